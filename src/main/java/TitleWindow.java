/*
 * Edits the title settings in PlotData.input.title. showWindow builds five rows, four titles and
 * the identification, each a 40-column text field with a draw check box, plus a time and date box,
 * all filled from the current values. actionPerformed sends the buttons to doSave, doRestore,
 * doApply or the formatting help. PutVariables writes all eleven values back and calls check().
 * showWindow must come first, since it creates the components the other two read.
 */
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Dialog for PlotData.input.title: the four title lines and the identification, each with its
 * draw flag, and the flag for the time and date.
 */
class TitleWindow extends BaseWindow implements ActionListener {
	JPanel pTitles;
	JLabel[] theLabels;
	/**
	 * Created empty here and filled by showWindow; index i of both arrays belongs to the same row.
	 */
	JTextField[] TitleText = new JTextField[5];
	JCheckBox[] DrawBox = new JCheckBox[5];
	JCheckBox TimeDateBox;

	void showWindow() {
		f.setTitle("Title");
		theLabels = new JLabel[6];
		pTitles = new JPanel();
		pTitles.setLayout(new GridBagLayout());
		theLabels[0] = new JLabel("Draw");
		theLabels[1] = new JLabel("Title 1:");
		theLabels[2] = new JLabel("Title 2:");
		theLabels[3] = new JLabel("Title 3:");
		theLabels[4] = new JLabel("Title 4:");
		theLabels[5] = new JLabel("Identification:");
		// Rows 0 to 3 are the titles and row 4 the identification.
		String[] text = { PlotData.input.title.title1, PlotData.input.title.title2,
						  PlotData.input.title.title3, PlotData.input.title.title4,
						  PlotData.input.title.ident };
		boolean[] draw = { PlotData.input.title.drawTitle1, PlotData.input.title.drawTitle2,
						   PlotData.input.title.drawTitle3, PlotData.input.title.drawTitle4,
						   PlotData.input.title.drawIdent };
		// 3 columns (label, text, Draw) and 7 rows: the header, five text rows and the time and
		// date box.
		setPanelSize(3, 7);
		addToPanel(pTitles, theLabels[0], 3, 1, 1, 1, spaces(0, 0, 3, 0), 0, 0);
		for (int i = 0; i < 5; i++) {
			TitleText[i] = new JTextField(40);
			TitleText[i].setText(text[i]);
			DrawBox[i] = new JCheckBox();
			DrawBox[i].setSelected(draw[i]);
			// Row i+2 leaves row 1 for the Draw header, and theLabels[i+1] skips that header
			// label: i = 4 puts "Identification:" in row 6.
			addToPanel(pTitles, theLabels[i+1], 1, i+2, 1, 1, spaces(3, 3, 5, 10), 0, 0);
			addToPanel(pTitles, TitleText[i], 2, i+2, 1, 1, spaces(0, 0, 5, 10), 0, 0);
			addToPanel(pTitles, DrawBox[i], 3, i+2, 1, 1, spaces(0, 0, 5, 0), 0, 0);
		}
		TimeDateBox = new JCheckBox("Draw Time and Date");
		TimeDateBox.setSelected(PlotData.input.title.drawTimeDate);
		// The box starts in column 2 and spans columns 2 and 3.
		addToPanel(pTitles, TimeDateBox, 2, 7, 2, 1, zero_all, 0, 0);
		makeButtonPanel();
		setPanelSize(1, 2);
		addToPanel(p, pTitles, 1, 1, 1, 1, std_spacing, 8, 8, 0);
		addToPanel(p, pButtons, 1, 2, 1, 1, std_spacing, 8, 8, 0);
		theHelpButton.addActionListener(this);
		theApplyButton.addActionListener(this);
		theCancelButton.addActionListener(this);
		theDoneButton.addActionListener(this);
		f.setLocation(175, 125);
		f.pack();
		f.setVisible(true);
	}
public
	void actionPerformed(ActionEvent e) {
		if (e.getSource() == theDoneButton) {
			MainWindow.trace("title done");
			doSave();
		} else if (e.getSource() == theCancelButton) {
			MainWindow.trace("title cancel");
			doRestore();
		} else if (e.getSource() == theApplyButton) {
			MainWindow.trace("title apply");
			doApply();
		} else if (e.getSource() == theHelpButton) {
			MainWindow.trace("title help");
			doHelp();
		}
	}
	/**
	 * Titles take the text formatting codes, so Help shows the formatting notes.
	 */
	void doHelp() {
		doHelpText.showNotes(f);
	}
	void PutVariables() {
		// Texts are stored as typed, with no parsing, so unlike GridWindow there is no error path.
		PlotData.input.title.title1 = TitleText[0].getText();
		PlotData.input.title.title2 = TitleText[1].getText();
		PlotData.input.title.title3 = TitleText[2].getText();
		PlotData.input.title.title4 = TitleText[3].getText();
		PlotData.input.title.ident = TitleText[4].getText();
		PlotData.input.title.drawTitle1 = DrawBox[0].isSelected();
		PlotData.input.title.drawTitle2 = DrawBox[1].isSelected();
		PlotData.input.title.drawTitle3 = DrawBox[2].isSelected();
		PlotData.input.title.drawTitle4 = DrawBox[3].isSelected();
		PlotData.input.title.drawIdent = DrawBox[4].isSelected();
		PlotData.input.title.drawTimeDate = TimeDateBox.isSelected();
		// check() runs only after all eleven values are stored.
		PlotData.input.title.check();
	}
}
