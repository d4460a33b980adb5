/*
 * Opens a new frame showing the given notes text in a scrolling, read-only text area, one frame
 * per call. codeNotes picks the layout: 1 gives unwrapped text in an area of 40 rows by 80
 * columns, and any other value gives word-wrapped text in 35 rows by 45 columns. codeNotes also
 * picks the font from DrawNotes.fontNotes.
 */
import java.awt.Container;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

class NoteWindow extends JComponent implements DrawConstants {

    JFrame frame;
    JTextArea textArea;

    void showWindow(String title, String whatNotes, int codeNotes) {

        frame = new JFrame(title);

        // Closing the window disposes the frame, so closed notes do not pile up.
        frame.addWindowListener(new WindowAdapter() {
	       public void windowClosing(WindowEvent event) {
	        frame.dispose();
	        }});

        Container contentPane = frame.getContentPane();

	// scrollable, read-only text area holding the notes

        textArea = new JTextArea();
        JScrollPane textPane = new JScrollPane(textArea);
        contentPane.add(textPane);
        textArea.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
	// Word-boundary wrapping only takes effect when line wrap is on, that is when codeNotes is not
	// 1.
	textArea.setWrapStyleWord(true);
        textArea.setEditable(false);

	if (codeNotes == 1) {
	    textArea.setLineWrap(false);
	    textArea.setRows(40);
	    textArea.setColumns(80);
	} else {
	    textArea.setLineWrap(true);
	    textArea.setRows(35);
	    textArea.setColumns(45);
        }

        textArea.setText(whatNotes);
        // codeNotes indexes DrawNotes.fontNotes directly, so it must be a valid index into that
        // array.
        textArea.setFont(DrawNotes.fontNotes[codeNotes]);

        frame.setLocation(175, 125);
        frame.pack();
        frame.setVisible(true);
    }
}
