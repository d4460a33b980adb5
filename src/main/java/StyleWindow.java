/*
 * Builds a "Style" dialog that edits the shared PlotData.input style and move settings. It covers
 * the font name, style and size for titles, axis numbers and legend, the minimum border lengths
 * and spacing, the rotation, shift and expand step amplitudes, and three options used while
 * rotating. showWindow fills every control from the current PlotData.input values, lays them out
 * in nested GridBag panels through the inherited setPanelSize and addToPanel helpers, and
 * registers this object as listener. actionPerformed sends button presses to the base-class
 * doSave, doRestore, doApply and doHelp, and writes font-name picks into PlotData at once.
 * PutVariables copies every other control into PlotData, rebuilds the three Font objects and then
 * runs both check methods. showWindow must run before any event or PutVariables call, because
 * those read the controls it creates.
 */
import java.awt.Font;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

class StyleWindow extends BaseWindow implements ActionListener {
	JPanel pFont;
	JPanel pBorder;
	JPanel pMove;

	/**
	 * Sized to 21 in showWindow; indices 0 to 3 and 5 to 20 are filled there, each label belonging
	 * to one of the sub-panels.
	 */
	JLabel theLabels[];
	JComboBox TitleFontMenu;
	JComboBox TitleStyleMenu;
	JTextField TitleSizeText;
	JComboBox AxisNumberFontMenu;
	JComboBox AxisNumberStyleMenu;
	JTextField AxisNumberSizeText;
	JComboBox LegendFontMenu;
	JComboBox LegendStyleMenu;
	JTextField LegendSizeText;
	JTextField BorderXminText;
	JTextField BorderYminText;
	JTextField BorderDXminText;
	JTextField BorderDYminText;

	JPanel pmAmplitude;
	JPanel pmOption;
	JTextField RotFineText;
	JTextField RotSmallText;
	JTextField RotLargeText;
	JTextField ShiftFineText;
	JTextField ShiftSmallText;
	JTextField ShiftLargeText;
	JTextField ExpFineText;
	JTextField ExpSmallText;
	JTextField ExpLargeText;
	JCheckBox CentHorBox;
	JCheckBox CentVertBox;
	JCheckBox FillPlotBox;

	/**
	 * Scratch holder for a stored menu index; it is reassigned before each of the six
	 * setSelectedIndex calls and is not read anywhere else.
	 */
	int kind;


	//***************
	// Initialization
	//***************
	void showWindow() {
		f.setTitle("Style");

		theLabels = new JLabel[21];												// labels for all panels

		//*****
		// Font
		//*****
		pFont = new JPanel();
		pFont.setLayout(new GridBagLayout());

		theLabels[0] = new JLabel("Name");
		theLabels[1] = new JLabel("Style");
		theLabels[2] = new JLabel("Size (pt)");
		theLabels[3] = new JLabel("Titles:");
		theLabels[5] = new JLabel("Axis Numbers:");
		theLabels[6] = new JLabel("Legend:");

		// Slots 0, 1 and 2 of nfont, nstylefont and sizefont mean titles, axis numbers and legend
		// everywhere in this class. The stored index must lie between -1 and the choice count
		// minus one, or JComboBox.setSelectedIndex throws IllegalArgumentException.
		kind = PlotData.input.style.nfont[0];
		TitleFontMenu = new JComboBox(fontchoice);
		TitleFontMenu.setSelectedIndex(kind);
		// Limits the open drop-down to four visible entries before it scrolls.
		TitleFontMenu.setMaximumRowCount(4);

		kind = PlotData.input.style.nfont[1];
		AxisNumberFontMenu = new JComboBox(fontchoice);
		AxisNumberFontMenu.setSelectedIndex(kind);
		AxisNumberFontMenu.setMaximumRowCount(4);

		kind = PlotData.input.style.nfont[2];
		LegendFontMenu = new JComboBox(fontchoice);
		LegendFontMenu.setSelectedIndex(kind);
		LegendFontMenu.setMaximumRowCount(4);

		kind = PlotData.input.style.nstylefont[0];
		TitleStyleMenu = new JComboBox(stylechoice);
		TitleStyleMenu.setSelectedIndex(kind);
		TitleStyleMenu.setMaximumRowCount(4);

		kind = PlotData.input.style.nstylefont[1];
		AxisNumberStyleMenu = new JComboBox(stylechoice);
		AxisNumberStyleMenu.setSelectedIndex(kind);
		AxisNumberStyleMenu.setMaximumRowCount(4);

		kind = PlotData.input.style.nstylefont[2];
		LegendStyleMenu = new JComboBox(stylechoice);
		LegendStyleMenu.setSelectedIndex(kind);
		LegendStyleMenu.setMaximumRowCount(4);

		// The size fields are four columns wide and show the stored point size through
		// String.valueOf; PutVariables parses them back with Integer.parseInt, so a decimal such
		// as "12.5" will not be accepted there.
		TitleSizeText = new JTextField(4);
		TitleSizeText.setText(String.valueOf(PlotData.input.style.sizefont[0]));

		AxisNumberSizeText = new JTextField(4);
		AxisNumberSizeText.setText(String.valueOf(PlotData.input.style.sizefont[1]));

		LegendSizeText = new JTextField(4);
		LegendSizeText.setText(String.valueOf(PlotData.input.style.sizefont[2]));

		// Grid positions in the calls below are given column first, then row, both starting at 1:
		// row 1 holds the column headers and column 1 holds the row labels.
		setPanelSize(4, 4);
		addToPanel(pFont, theLabels[3], 1, 2, 1, 1, spaces(3, 3, 3, 5), 0, 0);
		addToPanel(pFont, theLabels[5], 1, 3, 1, 1, spaces(3, 3, 3, 5), 0, 0);
		addToPanel(pFont, theLabels[6], 1, 4, 1, 1, spaces(3, 3, 3, 5), 0, 0);

		addToPanel(pFont, theLabels[0], 2, 1, 1, 1, spaces(0, 0, 3, 10), 0, 0);
		addToPanel(pFont, TitleFontMenu, 2, 2, 1, 1, spaces(0, 0, 3, 10), 0, 0);
		addToPanel(pFont, AxisNumberFontMenu, 2, 3, 1, 1, spaces(0, 0, 3, 10), 0, 0);
		addToPanel(pFont, LegendFontMenu, 2, 4, 1, 1, spaces(0, 0, 0, 10), 0, 0);

		addToPanel(pFont, theLabels[1], 3, 1, 1, 1, spaces(0, 0, 3, 10), 0, 0);
		addToPanel(pFont, TitleStyleMenu, 3, 2, 1, 1, spaces(0, 0, 3, 10), 0, 0);
		addToPanel(pFont, AxisNumberStyleMenu, 3, 3, 1, 1, spaces(0, 0, 3, 10), 0, 0);
		addToPanel(pFont, LegendStyleMenu, 3, 4, 1, 1, spaces(0, 0, 0, 10), 0, 0);

		addToPanel(pFont, theLabels[2], 4, 1, 1, 1, spaces(0, 0, 3, 10), 0, 0);
		addToPanel(pFont, TitleSizeText, 4, 2, 1, 1, spaces(0, 0, 3, 10), 0, 0);
		addToPanel(pFont, AxisNumberSizeText, 4, 3, 1, 1, spaces(0, 0, 3, 10), 0, 0);
		addToPanel(pFont, LegendSizeText, 4, 4, 1, 1, spaces(0, 0, 0, 10), 0, 0);


		//*******
		// Border
		//*******
		pBorder = new JPanel();
		pBorder.setLayout(new GridBagLayout());

		theLabels[7] = new JLabel("Horizontal");
		theLabels[8] = new JLabel("Vertical");
		theLabels[9] = new JLabel("Current length (cm):");
		theLabels[10] = new JLabel("Minimum Length (cm):");
		theLabels[11] = new JLabel("Minimum Space (pt):");

		// Current border lengths are shown as read-only labels and are never written back. %5G
		// uses six significant digits with a minimum width of 5, so 12.5 shows as "12.5000".
		String labelX = String.format("%5G", MakePlot.borderX);
		theLabels[12] = new JLabel(labelX);
		String labelY = String.format("%5G", MakePlot.borderY);
		theLabels[13] = new JLabel(labelY);

		// The four minimum fields hold doubles; PutVariables reads them back with
		// Double.parseDouble.
		BorderXminText = new JTextField(8);
		BorderXminText.setText(String.valueOf(PlotData.input.style.borderXmin));

		BorderYminText = new JTextField(8);
		BorderYminText.setText(String.valueOf(PlotData.input.style.borderYmin));

		BorderDXminText = new JTextField(8);
		BorderDXminText.setText(String.valueOf(PlotData.input.style.borderDXmin));

		BorderDYminText = new JTextField(8);
		BorderDYminText.setText(String.valueOf(PlotData.input.style.borderDYmin));

		setPanelSize(3, 4);														// 3 columns, 4 rows in panel
		addToPanel(pBorder, theLabels[9], 1, 2, 1, 1, spaces(0, 3, 6, 15), 0, 0);
		addToPanel(pBorder, theLabels[10], 1, 3, 1, 1, spaces(3, 3, 3, 15), 0, 0);
		addToPanel(pBorder, theLabels[11], 1, 4, 1, 1, spaces(3, 3, 3, 15), 0, 0);

		addToPanel(pBorder, theLabels[7], 2, 1, 1, 1, spaces(0, 0, 6, 20), 0, 0);
		addToPanel(pBorder, theLabels[12], 2, 2, 1, 1, spaces(0, 0, 6, 20), 0, 0);
		addToPanel(pBorder, BorderXminText, 2, 3, 1, 1, spaces(0, 0, 3, 20), 0, 0);
		addToPanel(pBorder, BorderDXminText, 2, 4, 1, 1, spaces(0, 0, 0, 20), 0, 0);

		addToPanel(pBorder, theLabels[8], 3, 1, 1, 1, spaces(0, 0, 6, 10), 0, 0);
		addToPanel(pBorder, theLabels[13], 3, 2, 1, 1, spaces(0, 0, 6, 10), 0, 0);
		addToPanel(pBorder, BorderYminText, 3, 3, 1, 1, spaces(0, 0, 3, 10), 0, 0);
		addToPanel(pBorder, BorderDYminText, 3, 4, 1, 1, spaces(0, 0, 0, 10), 0, 0);


		//*****
		// Move
		//*****
		pMove = new JPanel();
		pMove.setLayout(new GridBagLayout());


		//********
		// Amplitude
		//********
		pmAmplitude = new JPanel();
		pmAmplitude.setLayout(new GridBagLayout());

		theLabels[14] = new JLabel("Fine");
		theLabels[15] = new JLabel("Small");
		theLabels[16] = new JLabel("Large");
		theLabels[17] = new JLabel("Rotation (deg):");
		theLabels[18] = new JLabel("Shift (% max):");
		theLabels[19] = new JLabel("Expand (%):");

		// Each amplitude field starts from its stored double, so an amplitude of 5 shows as "5.0".
		RotFineText = new JTextField(8);
		RotFineText.setText(String.valueOf(PlotData.input.move.rotFine));

		RotSmallText = new JTextField(8);
		RotSmallText.setText(String.valueOf(PlotData.input.move.rotSmall));

		RotLargeText = new JTextField(8);
		RotLargeText.setText(String.valueOf(PlotData.input.move.rotLarge));

		ShiftFineText = new JTextField(8);
		ShiftFineText.setText(String.valueOf(PlotData.input.move.shiftFine));

		ShiftSmallText = new JTextField(8);
		ShiftSmallText.setText(String.valueOf(PlotData.input.move.shiftSmall));

		ShiftLargeText = new JTextField(8);
		ShiftLargeText.setText(String.valueOf(PlotData.input.move.shiftLarge));

		ExpFineText = new JTextField(8);
		ExpFineText.setText(String.valueOf(PlotData.input.move.expFine));

		ExpSmallText = new JTextField(8);
		ExpSmallText.setText(String.valueOf(PlotData.input.move.expSmall));

		ExpLargeText = new JTextField(8);
		ExpLargeText.setText(String.valueOf(PlotData.input.move.expLarge));

		// Same four-by-four layout: a header row of Fine, Small and Large, then one row each for
		// rotation, shift and expand.
		setPanelSize(4, 4);														// 4 columns, 4 rows in panel
		addToPanel(pmAmplitude, theLabels[14], 2, 1, 1, 1, spaces(3, 3, 3, 5), 0, 0);
		addToPanel(pmAmplitude, theLabels[15], 3, 1, 1, 1, spaces(3, 3, 3, 5), 0, 0);
		addToPanel(pmAmplitude, theLabels[16], 4, 1, 1, 1, spaces(3, 3, 3, 5), 0, 0);

		addToPanel(pmAmplitude, theLabels[17], 1, 2, 1, 1, spaces(3, 3, 0, 10), 0, 0);
		addToPanel(pmAmplitude, RotFineText, 2, 2, 1, 1, spaces(0, 0, 3, 10), 0, 0);
		addToPanel(pmAmplitude, RotSmallText, 3, 2, 1, 1, spaces(0, 0, 3, 10), 0, 0);
		addToPanel(pmAmplitude, RotLargeText, 4, 2, 1, 1, spaces(0, 0, 3, 10), 0, 0);

		addToPanel(pmAmplitude, theLabels[18], 1, 3, 1, 1, spaces(3, 3, 0, 10), 0, 0);
		addToPanel(pmAmplitude, ShiftFineText, 2, 3, 1, 1, spaces(0, 0, 3, 10), 0, 0);
		addToPanel(pmAmplitude, ShiftSmallText, 3, 3, 1, 1, spaces(0, 0, 3, 10), 0, 0);
		addToPanel(pmAmplitude, ShiftLargeText, 4, 3, 1, 1, spaces(0, 0, 3, 10), 0, 0);

		addToPanel(pmAmplitude, theLabels[19], 1, 4, 1, 1, spaces(3, 3, 0, 10), 0, 0);
		addToPanel(pmAmplitude, ExpFineText, 2, 4, 1, 1, spaces(0, 0, 3, 10), 0, 0);
		addToPanel(pmAmplitude, ExpSmallText, 3, 4, 1, 1, spaces(0, 0, 3, 10), 0, 0);
		addToPanel(pmAmplitude, ExpLargeText, 4, 4, 1, 1, spaces(0, 0, 3, 10), 0, 0);


		//******
		// Option
		//******
		pmOption = new JPanel();
		pmOption.setLayout(new GridBagLayout());

		theLabels[20] = new JLabel("While Rotate:");

		// Each box starts from its stored flag and is read back only in PutVariables, as none of
		// them has a listener.
		CentHorBox = new JCheckBox("Center Horizontal");
		CentHorBox.setSelected(PlotData.input.move.centerHor);

		CentVertBox = new JCheckBox("Center Vertical");
		CentVertBox.setSelected(PlotData.input.move.centerVert);

		FillPlotBox = new JCheckBox("Fill Plot");
		FillPlotBox.setSelected(PlotData.input.move.fillPlot);

		setPanelSize(3, 2);														// 3 columns, 2 rows in panel
		// The "While Rotate:" label sits alone in row 1; the three boxes share row 2 across three
		// columns.
		addToPanel(pmOption, theLabels[20], 1, 1, 1, 1, spaces(0, 3, 0, 0), 0, 0);
		addToPanel(pmOption, CentHorBox, 1, 2, 1, 1, spaces(0, 10, 0, 20), 0, 0);
		addToPanel(pmOption, CentVertBox, 2, 2, 1, 1, spaces(0, 0, 0, 20), 0, 0);
		addToPanel(pmOption, FillPlotBox, 3, 2, 1, 1, spaces(0, 0, 0, 0), 0, 0);


		//*****
		// Move
		//*****
		setPanelSize(1, 2);														// 1 column, 2 rows in panel
		// Nests the amplitude grid above the option row; the 10 passed first in the second call
		// separates the two.
		addToPanel(pMove, pmAmplitude, 1, 1, 1, 1, spaces(0, 0, 0, 0), 0, 0);
		addToPanel(pMove, pmOption, 1, 2, 1, 1, spaces(10, 0, 0, 0), 0, 0);


		//**************
		// Window panels
		//**************
		makeButtonPanel();

		// Only rows 1, 2, 5 and 6 are filled. GridBagLayout gives the empty rows 3 and 4 no
		// height, so the four panels stack with no gap.
		setPanelSize(1, 6);														// 1 column, 6 rows in panel
		// The three content panels get a caption string ("Font", "Border", "Move") in this
		// overload; the button panel built by makeButtonPanel above does not.
		addToPanel(p, pFont, 1, 1, 1, 1, std_spacing, 8, 8, "Font", 0);
		addToPanel(p, pBorder, 1, 2, 1, 1, std_spacing, 8, 8, "Border", 0);
		addToPanel(p, pMove, 1, 5, 1, 1, std_spacing, 8, 8, "Move", 0);
		addToPanel(p, pButtons, 1, 6, 1, 1, std_spacing, 8, 8, 0);


		//****************
		// Add listeners
		//****************
		TitleFontMenu.addActionListener(this);
		TitleStyleMenu.addActionListener(this);
		AxisNumberFontMenu.addActionListener(this);
		AxisNumberStyleMenu.addActionListener(this);
		LegendFontMenu.addActionListener(this);
		LegendStyleMenu.addActionListener(this);

		// These buttons come from makeButtonPanel, which has to run before this point.
		theHelpButton.addActionListener(this);
		theApplyButton.addActionListener(this);
		theCancelButton.addActionListener(this);
		theDoneButton.addActionListener(this);

		//***********
		// Show panel
		//***********
		f.setLocation(175, 125);
		f.pack();
		f.setVisible(true);

	}


	//**************
	// Button Events
	//**************
	public void actionPerformed(ActionEvent event) {
		int selectedIndex;
		String s;

		// Each branch compares the event source by reference with a stored component, so an event
		// from any other control matches no branch and is ignored.
		if (event.getSource() == theDoneButton) {
			MainWindow.trace("style done");
			doSave();
		} else if (event.getSource() == theCancelButton) {
			MainWindow.trace("style cancel");
			doRestore();
		} else if (event.getSource() == theApplyButton) {
			MainWindow.trace("style apply");
			doApply();
		} else if (event.getSource() == theHelpButton) {
			MainWindow.trace("style help");
			doHelp();
		} else if (event.getSource() == TitleFontMenu) {
			// Stores the menu index in nfont, which showWindow uses to reselect it next time.
			// doFontNameChoice turns the index and the previous name into the name kept in
			// namefont. The Font object itself is rebuilt only in PutVariables.
			selectedIndex = TitleFontMenu.getSelectedIndex();
			PlotData.input.style.nfont[0] = selectedIndex;
			s = doFontNameChoice(TitleFontMenu.getSelectedIndex(), PlotData.input.style.namefont[0]);
			PlotData.input.style.namefont[0] = s;
		} else if (event.getSource() == AxisNumberFontMenu) {
			selectedIndex = AxisNumberFontMenu.getSelectedIndex();
			PlotData.input.style.nfont[1] = selectedIndex;
			s = doFontNameChoice(AxisNumberFontMenu.getSelectedIndex(), PlotData.input.style.namefont[1]);
			PlotData.input.style.namefont[1] = s;
		} else if (event.getSource() == LegendFontMenu) {
			selectedIndex = LegendFontMenu.getSelectedIndex();
			PlotData.input.style.nfont[2] = selectedIndex;
			s = doFontNameChoice(LegendFontMenu.getSelectedIndex(), PlotData.input.style.namefont[2]);
			PlotData.input.style.namefont[2] = s;
		}
	}


	//**********
	// Show help
	//**********
	void doHelp() {
		// Shows the style and move help texts together in one note, separated by a blank line.
		new NoteWindow().showWindow("Help", DrawNotes.helpStyle + "\n\n" + DrawNotes.helpMove, 0);
	}


	//********************************************************
	// Adjust plot data using current values of all parameters
	//********************************************************
	@Override
	void PutVariables() {
		int selectedIndex;
		boolean selected;

		// nstylefont keeps the raw menu index for reselecting the menu when the window is shown
		// again. stylefont gets the value from doFontStyleChoice, which becomes the style argument
		// of new Font in the loop below.
		selectedIndex = TitleStyleMenu.getSelectedIndex();
		PlotData.input.style.nstylefont[0] = selectedIndex;
		selectedIndex = AxisNumberStyleMenu.getSelectedIndex();
		PlotData.input.style.nstylefont[1] = selectedIndex;
		selectedIndex = LegendStyleMenu.getSelectedIndex();
		PlotData.input.style.nstylefont[2] = selectedIndex;

		selectedIndex = doFontStyleChoice(TitleStyleMenu.getSelectedIndex());
		PlotData.input.style.stylefont[0] = selectedIndex;
		selectedIndex = doFontStyleChoice(AxisNumberStyleMenu.getSelectedIndex());
		PlotData.input.style.stylefont[1] = selectedIndex;
		selectedIndex = doFontStyleChoice(LegendStyleMenu.getSelectedIndex());
		PlotData.input.style.stylefont[2] = selectedIndex;

		// The check boxes are copied before any parsing, so their state is stored even when a text
		// field later fails to parse.
		selected = CentHorBox.isSelected();
		PlotData.input.move.centerHor = selected;
		selected = CentVertBox.isSelected();
		PlotData.input.move.centerVert = selected;
		selected = FillPlotBox.isSelected();
		PlotData.input.move.fillPlot = selected;

		// Parsing stops at the first bad field. Fields earlier in this sequence keep their new
		// values and later ones keep their old values. For example, if AxisNumberSizeText holds
		// "12.5", sizefont[0] is updated but sizefont[1], sizefont[2], all four border minimums
		// and all nine amplitudes stay as they were.
		try {
			selectedIndex = Integer.parseInt(TitleSizeText.getText());
			PlotData.input.style.sizefont[0] = selectedIndex;
			selectedIndex = Integer.parseInt(AxisNumberSizeText.getText());
			PlotData.input.style.sizefont[1] = selectedIndex;
			selectedIndex = Integer.parseInt(LegendSizeText.getText());
			PlotData.input.style.sizefont[2] = selectedIndex;

			double value = Double.parseDouble(BorderXminText.getText());
			PlotData.input.style.borderXmin = value;
			value = Double.parseDouble(BorderYminText.getText());
			PlotData.input.style.borderYmin = value;
			value = Double.parseDouble(BorderDXminText.getText());
			PlotData.input.style.borderDXmin = value;
			value = Double.parseDouble(BorderDYminText.getText());
			PlotData.input.style.borderDYmin = value;

			PlotData.input.move.rotFine = Double.parseDouble(RotFineText.getText());
			PlotData.input.move.rotSmall = Double.parseDouble(RotSmallText.getText());
			PlotData.input.move.rotLarge = Double.parseDouble(RotLargeText.getText());
			PlotData.input.move.shiftFine = Double.parseDouble(ShiftFineText.getText());
			PlotData.input.move.shiftSmall = Double.parseDouble(ShiftSmallText.getText());
			PlotData.input.move.shiftLarge = Double.parseDouble(ShiftLargeText.getText());
			PlotData.input.move.expFine = Double.parseDouble(ExpFineText.getText());
			PlotData.input.move.expSmall = Double.parseDouble(ExpSmallText.getText());
			PlotData.input.move.expLarge = Double.parseDouble(ExpLargeText.getText());
		}
		catch (NumberFormatException e) {
			// Only reports the failure: the method does not return, so the font rebuild and both
			// check calls still run on the partly updated data.
			JOptionPane.showMessageDialog(f, "Error parsing text to number", "Style", JOptionPane.PLAIN_MESSAGE);
		}

		String s;
		int fontStyle, fontSize;
		Font font;
		// Rebuilds the Font for each of the three slots from its stored name, style constant and
		// integer point size. After a parse error it uses whatever sizes were stored before.
		for (int i = 0; i < 3; i++) {
			s = PlotData.input.style.namefont[i];
			fontStyle = PlotData.input.style.stylefont[i];
			fontSize = PlotData.input.style.sizefont[i];
			font = new Font(s, fontStyle, fontSize);
			PlotData.input.style.font[i] = font;
		}

		// Both checks run only after every field has been written, so they see the whole new set
		// of values.
		PlotData.input.style.check();
		PlotData.input.move.check();
	}
}
