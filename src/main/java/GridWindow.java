/*
 * Edits the grid settings in PlotData.input.grid. showWindow must run first: it builds every menu,
 * field and button from the current values and lays them out in a Lines panel, an Axis Size panel
 * and the button panel, inside the inherited frame f and panel p. actionPerformed sends the four
 * buttons to doSave, doRestore, doApply or the axis help note. PutVariables copies the dialog back
 * into PlotData.input.grid and ends with its check().
 */
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ButtonGroup;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;

/**
 * Dialog for PlotData.input.grid: line type and thickness of the border, the major and minor grid
 * lines and the axes, and how the axis lengths are found.
 */
class GridWindow extends BaseWindow implements ActionListener {
	JPanel pLines, pAxisSize;
	JLabel[] theLabels;
	/**
	 * Each menu index is the line type code: 0 none, 1 solid, and 2 to 12 the dash patterns of
	 * DrawConstants.linedist.
	 */
	JComboBox BorderTypeMenu, MajorgridTypeMenu, MinorgridTypeMenu, AxesTypeMenu;
	JTextField BorderThickText, MajorgridThickText, MinorgridThickText, AxesThickText;
	/**
	 * One ButtonGroup holds all three, so selecting one clears the others; they stand for
	 * axisRatiokind 0, 1 and 2.
	 */
	JRadioButton GoldenButton, RatioButton, YlengthButton;
	JTextField XlengthText, YlengthText, RatioText;

	void showWindow() {
		f.setTitle("Grid");
		theLabels = new JLabel[10];
		//  Lines.
		pLines = new JPanel();
		pLines.setLayout(new GridBagLayout());
		theLabels[0] = new JLabel("Line Type");
		theLabels[1] = new JLabel("Thickness (pt)");
		theLabels[2] = new JLabel("Border:");
		theLabels[3] = new JLabel("Major Grid:");
		theLabels[4] = new JLabel("Minor Grid:");
		theLabels[5] = new JLabel("Axes:");
		// The stored types are kept in 0..12 by check(), so they are valid menu indices.
		BorderTypeMenu = new JComboBox<Object>(linechoice);
		BorderTypeMenu.setSelectedIndex(PlotData.input.grid.lineBorder);
		MajorgridTypeMenu = new JComboBox<Object>(linechoice);
		MajorgridTypeMenu.setSelectedIndex(PlotData.input.grid.lineMajorgrid);
		MinorgridTypeMenu = new JComboBox<Object>(linechoice);
		MinorgridTypeMenu.setSelectedIndex(PlotData.input.grid.lineMinorgrid);
		AxesTypeMenu = new JComboBox<Object>(linechoice);
		AxesTypeMenu.setSelectedIndex(PlotData.input.grid.lineAxes);
		// 13 rows show every entry of linechoice without a scroll bar.
		BorderTypeMenu.setMaximumRowCount(13);
		MajorgridTypeMenu.setMaximumRowCount(13);
		MinorgridTypeMenu.setMaximumRowCount(13);
		AxesTypeMenu.setMaximumRowCount(13);
		BorderThickText = new JTextField(6);
		BorderThickText.setText(String.valueOf(PlotData.input.grid.thicknessBorder));
		MajorgridThickText = new JTextField(6);
		MajorgridThickText.setText(String.valueOf(PlotData.input.grid.thicknessMajorgrid));
		MinorgridThickText = new JTextField(6);
		MinorgridThickText.setText(String.valueOf(PlotData.input.grid.thicknessMinorgrid));
		AxesThickText = new JTextField(6);
		AxesThickText.setText(String.valueOf(PlotData.input.grid.thicknessAxes));
		// setPanelSize gets the columns and rows of the panel filled next: here 3 columns (name,
		// type, thickness) and 5 rows (the header plus four lines).
		setPanelSize(3, 5);
		addToPanel(pLines, theLabels[0], 2, 1, 1, 1, spaces(0, 0, 3, 10), 0, 0);
		addToPanel(pLines, theLabels[1], 3, 1, 1, 1, spaces(0, 0, 3, 0), 0, 0);
		addToPanel(pLines, theLabels[2], 1, 2, 1, 1, spaces(3, 3, 3, 10), 0, 0);
		addToPanel(pLines, theLabels[3], 1, 3, 1, 1, spaces(3, 3, 3, 10), 0, 0);
		addToPanel(pLines, theLabels[4], 1, 4, 1, 1, spaces(3, 3, 3, 10), 0, 0);
		addToPanel(pLines, theLabels[5], 1, 5, 1, 1, spaces(3, 3, 0, 10), 0, 0);
		addToPanel(pLines, BorderTypeMenu, 2, 2, 1, 1, spaces(0, 0, 3, 10), 0, 0);
		addToPanel(pLines, MajorgridTypeMenu, 2, 3, 1, 1, spaces(0, 0, 3, 10), 0, 0);
		addToPanel(pLines, MinorgridTypeMenu, 2, 4, 1, 1, spaces(0, 0, 3, 10), 0, 0);
		addToPanel(pLines, AxesTypeMenu, 2, 5, 1, 1, zero_all, 0, 0);
		addToPanel(pLines, BorderThickText, 3, 2, 1, 1, spaces(0, 0, 3, 0), 0, 0);
		addToPanel(pLines, MajorgridThickText, 3, 3, 1, 1, spaces(0, 0, 3, 0), 0, 0);
		addToPanel(pLines, MinorgridThickText, 3, 4, 1, 1, spaces(0, 0, 3, 0), 0, 0);
		addToPanel(pLines, AxesThickText, 3, 5, 1, 1, zero_all, 0, 0);
		//  Axis size, kind 0 golden ratio, 1 ratio, 2 y length.
		pAxisSize = new JPanel();
		pAxisSize.setLayout(new GridBagLayout());
		theLabels[6] = new JLabel("X Length (cm):");
		theLabels[7] = new JLabel("Y Axis by:");
		ButtonGroup group = new ButtonGroup();
		GoldenButton = new JRadioButton("Golden Ratio");
		group.add(GoldenButton);
		RatioButton = new JRadioButton("Ratio Y/X:");
		group.add(RatioButton);
		YlengthButton = new JRadioButton("Y Length (cm):");
		group.add(YlengthButton);
		// The three tests cover every integer, so exactly one button starts selected even for a
		// value out of range: -1 selects Golden Ratio and 5 selects Y Length.
		GoldenButton.setSelected(PlotData.input.grid.axisRatiokind <= 0);
		RatioButton.setSelected(PlotData.input.grid.axisRatiokind == 1);
		YlengthButton.setSelected(PlotData.input.grid.axisRatiokind >= 2);
		XlengthText = new JTextField(6);
		// Numbers are shown through String.valueOf, so a stored 10 appears as "10.0", which
		// PutVariables parses back unchanged.
		XlengthText.setText(String.valueOf(PlotData.input.grid.axisXlength));
		RatioText = new JTextField(6);
		RatioText.setText(String.valueOf(PlotData.input.grid.axisRatio));
		YlengthText = new JTextField(6);
		YlengthText.setText(String.valueOf(PlotData.input.grid.axisYlength));
		setPanelSize(2, 5);
		addToPanel(pAxisSize, theLabels[6], 1, 1, 1, 1, spaces(3, 3, 10, 10), 0, 0);
		addToPanel(pAxisSize, XlengthText, 2, 1, 1, 1, spaces(0, 0, 10, 0), 0, 0);
		// The label and the Golden Ratio button span both columns, since neither has a text field
		// beside it.
		addToPanel(pAxisSize, theLabels[7], 1, 2, 2, 1, spaces(3, 3, 3, 0), 0, 0);
		addToPanel(pAxisSize, GoldenButton, 1, 3, 2, 1, spaces(0, 10, 3, 0), 0, 0);
		addToPanel(pAxisSize, RatioButton, 1, 4, 1, 1, spaces(0, 10, 3, 10), 0, 0);
		addToPanel(pAxisSize, RatioText, 2, 4, 1, 1, spaces(0, 0, 3, 0), 0, 0);
		addToPanel(pAxisSize, YlengthButton, 1, 5, 1, 1, spaces(0, 10, 0, 10), 0, 0);
		addToPanel(pAxisSize, YlengthText, 2, 5, 1, 1, zero_all, 0, 0);
		//  Button Panel.
		makeButtonPanel();
		//  Main Panel.
		setPanelSize(2, 2);
		// Lines goes in column 1, Axis Size in column 2, and the buttons in row 2 across both
		// columns.
		addToPanel(p, pLines, 1, 1, 1, 1, std_spacing, 8, 8, "Lines", 0);
		addToPanel(p, pAxisSize, 2, 1, 1, 1, std_spacing, 8, 8, "Axis Size", 0);
		addToPanel(p, pButtons, 1, 2, 2, 1, std_spacing, 8, 8, 0);
		// This dialog listens to all four buttons, so every click comes to actionPerformed.
		theHelpButton.addActionListener(this);
		theApplyButton.addActionListener(this);
		theCancelButton.addActionListener(this);
		theDoneButton.addActionListener(this);
		f.setLocation(175, 125);
		// pack sizes the frame to its panels before it is shown.
		f.pack();
		f.setVisible(true);
	}
public
	void actionPerformed(ActionEvent e) {
		// Buttons are told apart by the identity of the event source; any other source does
		// nothing.
		if (e.getSource() == theDoneButton) {
			MainWindow.trace("grid done");
			doSave();
		} else if (e.getSource() == theCancelButton) {
			MainWindow.trace("grid cancel");
			doRestore();
		} else if (e.getSource() == theApplyButton) {
			MainWindow.trace("grid apply");
			doApply();
		} else if (e.getSource() == theHelpButton) {
			MainWindow.trace("grid help");
			doHelp();
		}
	}
	void doHelp() {
		NoteWindow notewindow = new NoteWindow();
		// Code 0 shows helpAxis as wrapped paragraphs; that topic covers this dialog's fields
		// along with the axis settings.
		notewindow.showWindow("Help", DrawNotes.helpAxis, 0);
	}
	/**
	 * The menus and the axis size choice are stored first. The numbers are parsed in order and the
	 * first that fails ends the parsing, so it and the fields after it keep their old values.
	 */
	void PutVariables() {
		PlotData.input.grid.lineBorder = BorderTypeMenu.getSelectedIndex();
		PlotData.input.grid.lineMajorgrid = MajorgridTypeMenu.getSelectedIndex();
		PlotData.input.grid.lineMinorgrid = MinorgridTypeMenu.getSelectedIndex();
		PlotData.input.grid.lineAxes = AxesTypeMenu.getSelectedIndex();
		// showWindow selected one button and the group never lets all three be cleared, so exactly
		// one of these assignments runs.
		if (GoldenButton.isSelected()) PlotData.input.grid.axisRatiokind = 0;
		if (RatioButton.isSelected()) PlotData.input.grid.axisRatiokind = 1;
		if (YlengthButton.isSelected()) PlotData.input.grid.axisRatiokind = 2;
		try {
			double getValue;
			// With Border "0.5" and Major Grid "abc", thicknessBorder becomes 0.5, the next parse
			// throws, and Major Grid, Minor Grid, Axes and the three axis size numbers keep their
			// old values. An empty field throws the same way.
			getValue = Double.parseDouble(BorderThickText.getText());
				PlotData.input.grid.thicknessBorder = getValue;
			getValue = Double.parseDouble(MajorgridThickText.getText());
				PlotData.input.grid.thicknessMajorgrid = getValue;
			getValue = Double.parseDouble(MinorgridThickText.getText());
				PlotData.input.grid.thicknessMinorgrid = getValue;
			getValue = Double.parseDouble(AxesThickText.getText());
				PlotData.input.grid.thicknessAxes = getValue;
			getValue = Double.parseDouble(XlengthText.getText());
				PlotData.input.grid.axisXlength = getValue;
			getValue = Double.parseDouble(RatioText.getText());
				PlotData.input.grid.axisRatio = getValue;
			getValue = Double.parseDouble(YlengthText.getText());
				PlotData.input.grid.axisYlength = getValue;
		} catch (NumberFormatException e) {
				// One message covers any failing field without naming it; by then the menus and
				// the axis size kind are already stored.
				JOptionPane.showMessageDialog(f ,
											  "Error parsing text to number", 
											  "Grid", JOptionPane.PLAIN_MESSAGE);
		}
		// check() runs whether or not parsing failed, so it sees the new menu values and whatever
		// numbers were stored.
		PlotData.input.grid.check();
	}
}
