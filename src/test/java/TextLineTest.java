import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JFrame;
import javax.swing.JTextArea;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;

/**
 * Formatted plot text, and the help notes that list its codes.
 */
public class TextLineTest {

    @Rule
    public TestRule eventThread = Gui.onEventThread();

    Graphics2D g = new BufferedImage(10, 10, BufferedImage.TYPE_INT_RGB).createGraphics();
    Font font = new Font("Serif", Font.PLAIN, 10);

    TextLine line(String text) {
        TextLine line = new TextLine();
        line.translate(text, font, 2.0, g);
        return line;
    }

    double cm(String text, Font f) {
        return g.getFontMetrics(f).getStringBounds(text, g).getWidth() / 28.346456692913385;
    }

    @Test
    public void translateMeasuresTheFormattedText() {
        Font scaled = font.deriveFont(20f);
        TextLine plain = line("x10");
        assertEquals(3, plain.ltxt);
        assertEquals(cm("x10", scaled), plain.width, 1e-9);
        assertEquals(20 / 28.346456692913385, plain.height, 1e-9);

        // a superscript is smaller and raises the height
        TextLine power = line("x10^{3}");
        assertEquals(cm("x10", scaled) + cm("3", font.deriveFont(14f)), power.width, 1e-9);
        assertEquals((0.4 * 20 + 14) / 28.346456692913385, power.height, 1e-9);
        // a subscript of one character needs no braces and keeps the height
        assertEquals(plain.height, line("C_T").height, 1e-9);

        // codes give their symbols, escapes their characters, unknown words stay as typed
        assertEquals(cm("\u03c3\u03a9\u00b0", scaled), line("\\sigma\\Omega\\deg").width, 1e-9);
        assertEquals(cm("{\\}", scaled), line("\\{\\\\\\}").width, 1e-9);
        assertEquals(cm("\\foo", scaled), line("\\foo").width, 1e-9);
        assertEquals(cm("ab", scaled.deriveFont(Font.BOLD)), line("\\b{ab}").width, 1e-9);

        // each call starts afresh; an empty text has length 0
        TextLine reused = line("long text");
        reused.translate("", font, 2.0, g);
        assertEquals(0, reused.ltxt);
        assertEquals(0.0, reused.width, 0.0);
    }

    @Test
    public void helpMenuOpensTheNotes() throws Exception {
        Gui.start();
        List<String> messages = new ArrayList<String>();
        Gui.answer(() -> MainWindow.AboutItem.doClick(), Gui.read(messages));
        assertEquals(DrawNotes.helpHeader, messages.get(0));

        MainWindow.HelpTextItem.doClick();
        JTextArea notes = null;
        for (java.awt.Window w : java.awt.Window.getWindows())
            if (w.isShowing() && w instanceof JFrame && "Help".equals(((JFrame) w).getTitle()))
                notes = Gui.find((JFrame) w, JTextArea.class);
        assertTrue(notes.getText().contains("\\alpha ... \\omega"));
        assertEquals(DrawNotes.fontNotes[1], notes.getFont());
        // the notes are shown unwrapped, 80 columns wide: no line may be cut off
        for (String row : notes.getText().split("\n"))
            assertTrue(row, row.length() <= notes.getColumns());
    }
}
