/*
 * Builds the Axes dialog, which edits the major and minor intervals, number drawing, decimal
 * places and exponent of the x and y axes held in PlotData.input.xAxis and PlotData.input.yAxis.
 * The base constructor snapshots the input before showWindow fills the fields from the current
 * values. Help, Apply, Cancel and Done are routed to the inherited doHelp, doApply, doRestore and
 * doSave. Apply and Done reach the PutVariables override, which writes the fields back and then
 * calls check on each axis.
 */
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

class AxesWindow extends BaseWindow implements ActionListener {
	JPanel pxIntervals, pxNumbers;
	JPanel pyIntervals, pyNumbers;
	/**
	 * Indices 0 and 1 hold the section headings, 2 to 6 the x axis labels and 7 to 11 the y axis
	 * labels, so the array size of 12 must grow with any new label.
	 */
	JLabel[] theLabels;
	JTextField xMajorIntText, xMinorIntText;
	JCheckBox xDrawNumbersBox;
	JTextField xDecPlaceText, xExponentText;
	JTextField yMajorIntText, yMinorIntText;
	JCheckBox yDrawNumbersBox;
	JTextField yDecPlaceText, yExponentText;
	
	/**
	 * Each of the four sub panels gets its own setPanelSize call first, because addToPanel reads
	 * the shared pWidth and pHeight to decide which cells stretch.
	 */
	void showWindow() {
		f.setTitle("Axes");
		//  Labels.
		theLabels = new JLabel[12];
		theLabels[0]  = new JLabel("X Axis:");
		theLabels[1]  = new JLabel("Y Axis:");
		//  X Axis.
		pxIntervals  = new JPanel();
		pxIntervals .setLayout(new GridBagLayout());
		theLabels[2]  = new JLabel("Major:");
		theLabels[3]  = new JLabel("Minor:");
		xMajorIntText = new JTextField(4);
		xMajorIntText.setText(String.valueOf(PlotData.input.xAxis.majorInterval));
		xMinorIntText = new JTextField(4);
		xMinorIntText.setText(String.valueOf(PlotData.input.xAxis.minorInterval));
		// A 2x2 grid puts labels in column 1 and fields in column 2, so the fields at gx 2 and the
		// row at gy 2 get weight 1.0.
		setPanelSize(2, 2);
		addToPanel(pxIntervals , theLabels[2] , 1, 1, 1, 1, spaces(3, 3, 8, 10), 0, 0);
		addToPanel(pxIntervals , theLabels[3] , 1, 2, 1, 1, spaces(3, 3, 0, 10), 0, 0);
		addToPanel(pxIntervals , xMajorIntText , 2, 1, 1, 1, spaces(0, 0, 8, 0), 0, 0);
		addToPanel(pxIntervals , xMinorIntText , 2, 2, 1, 1, zero_all, 0, 0);
		pxNumbers  = new JPanel();
		pxNumbers .setLayout(new GridBagLayout());
		theLabels[4]  = new JLabel("Draw");
		theLabels[5]  = new JLabel("Decimal Places:");
		theLabels[6]  = new JLabel("Exponent:");
		xDrawNumbersBox = new JCheckBox();
		xDrawNumbersBox.setSelected(PlotData.input.xAxis.drawNumbers);
		xDecPlaceText = new JTextField(4);
 		xDecPlaceText.setText(String.valueOf(PlotData.input.xAxis.decimalplace));
		xExponentText = new JTextField(4);
 		xExponentText.setText(String.valueOf(PlotData.input.xAxis.exponent));
		// Three columns: the "Draw" label sits above its checkbox in column 1, the labels are in
		// column 2 and the text fields are in column 3.
		setPanelSize(3, 2);
		addToPanel(pxNumbers , theLabels[4] , 1, 1, 1, 1, spaces(6, 3, 0, 20), 0, 0);
		addToPanel(pxNumbers , xDrawNumbersBox , 1, 2, 1, 1, spaces(0, 10, 0, 0), 0, 0);
		addToPanel(pxNumbers , theLabels[5] , 2, 1, 1, 1, spaces(3, 0, 0, 10), 0, 0);
		addToPanel(pxNumbers , theLabels[6] , 2, 2, 1, 1, spaces(8, 0, 0, 10), 0, 0);
		addToPanel(pxNumbers , xDecPlaceText , 3, 1, 1, 1, spaces(0, 0, 0, 0), 0, 0);
		addToPanel(pxNumbers , xExponentText , 3, 2, 1, 1, spaces(8, 0, 0, 0), 0, 0);
		//  Y Axis.
		pyIntervals  = new JPanel();
		pyIntervals .setLayout(new GridBagLayout());
		theLabels[7]  = new JLabel("Major:");
		theLabels[8]  = new JLabel("Minor:");
		yMajorIntText = new JTextField(4);
		yMajorIntText.setText(String.valueOf(PlotData.input.yAxis.majorInterval));
		yMinorIntText = new JTextField(4);
		yMinorIntText.setText(String.valueOf(PlotData.input.yAxis.minorInterval));
		setPanelSize(2, 2);
		addToPanel(pyIntervals , theLabels[7] , 1, 1, 1, 1, spaces(3, 3, 8, 10), 0, 0);
		addToPanel(pyIntervals , theLabels[8] , 1, 2, 1, 1, spaces(3, 3, 0, 10), 0, 0);
		addToPanel(pyIntervals , yMajorIntText , 2, 1, 1, 1, spaces(0, 0, 8, 0), 0, 0);
		addToPanel(pyIntervals , yMinorIntText , 2, 2, 1, 1, zero_all, 0, 0);
		pyNumbers  = new JPanel();
		pyNumbers .setLayout(new GridBagLayout());
		theLabels[9]  = new JLabel("Draw");
		theLabels[10]  = new JLabel("Decimal Places:");
		theLabels[11]  = new JLabel("Exponent:");
		yDrawNumbersBox = new JCheckBox();
		yDrawNumbersBox.setSelected(PlotData.input.yAxis.drawNumbers);
		yDecPlaceText = new JTextField(4); 
 		yDecPlaceText.setText(String.valueOf(PlotData.input.yAxis.decimalplace));
		yExponentText = new JTextField(4); 
 		yExponentText.setText(String.valueOf(PlotData.input.yAxis.exponent));
		setPanelSize(3, 2);
		addToPanel(pyNumbers , theLabels[9] , 1, 1, 1, 1, spaces(6, 3, 0, 20), 0, 0);
		addToPanel(pyNumbers , yDrawNumbersBox , 1, 2, 1, 1, spaces(0, 10, 0, 0), 0, 0);
		addToPanel(pyNumbers , theLabels[10] , 2, 1, 1, 1, spaces(3, 0, 0, 10), 0, 0);
		addToPanel(pyNumbers , theLabels[11] , 2, 2, 1, 1, spaces(8, 0, 0, 10), 0, 0);
		addToPanel(pyNumbers , yDecPlaceText , 3, 1, 1, 1, spaces(0, 0, 0, 0), 0, 0);
		addToPanel(pyNumbers , yExponentText , 3, 2, 1, 1, spaces(8, 0, 0, 0), 0, 0);
		//  Button Panel.
		makeButtonPanel();
		//  Main Panel.
		setPanelSize(2,5);
		// The main grid size is set only after makeButtonPanel, which leaves it at 4x1. Rows 1 and
		// 3 hold headings spanning three columns, rows 2 and 4 hold the axis panels, and row 5
		// holds the buttons. A trailing int 0 selects the BORDER_none overload.
		addToPanel(p  ,theLabels[0]  , 1, 1, 3, 1, spaces(10, 10, 0, 0), 8, 8, 0);
		// A String argument selects the titled-border overload, which needs a JPanel; its final 0
		// places the title on the left.
		addToPanel(p  ,pxIntervals  , 1, 2, 1, 1, spaces(5, 20, 10, 20), 8, 8, "Intervals", 0);
		addToPanel(p  ,pxNumbers  , 2, 2, 2, 1, spaces(5, 20, 10, 20), 8, 8, "Axis Numbers", 0);
		addToPanel(p  ,theLabels[1]  , 1, 3, 3, 1, spaces(10, 10, 0, 0), 8, 8, 0);
		addToPanel(p  ,pyIntervals  , 1, 4, 1, 1, spaces(5, 20, 10, 20), 8, 8, "Intervals", 0);
		addToPanel(p  ,pyNumbers  , 2, 4, 2, 1, spaces(5, 20, 10, 20), 8, 8, "Axis Numbers", 0);
		addToPanel(p  ,pButtons  , 1, 5, 3, 1, std_spacing, 8, 8, 0);
		// Listeners are attached only now because makeButtonPanel is what creates the buttons.
		theHelpButton.addActionListener(this);
		theApplyButton.addActionListener(this);
		theCancelButton.addActionListener(this);
		theDoneButton.addActionListener(this);
		f.setLocation(175,125);
		// The frame is packed after every component is added, so its size fits the finished
		// layout.
		f.pack();
		f.setVisible(true);
	}
public
	void actionPerformed(ActionEvent e) {
		if (e.getSource() == theDoneButton) {
			MainWindow.trace("axes done");
			doSave();
		} else if (e.getSource() == theCancelButton) {
			MainWindow.trace("axes cancel");
			doRestore();
		} else if (e.getSource() == theApplyButton) {
			MainWindow.trace("axes apply");
			doApply();
		} else if (e.getSource() == theHelpButton) {
			MainWindow.trace("axes help");
			doHelp();
		}
	}
	void doHelp() {
		NoteWindow notewindow = new NoteWindow();
		notewindow.showWindow("Help", DrawNotes.helpAxis, 0);
	}
	/**
	 * Both checkbox values are stored before any parsing, so they are saved even when a number is
	 * bad. Parsing runs in order and stops at the first failure. For example, with bad text in
	 * xDecPlaceText the x intervals are kept and the later fields stay unchanged. On Done, doSave
	 * still closes the window after the message.
	 */
	void PutVariables() {
		//  Save.
		boolean TFgetChoice;
		TFgetChoice = xDrawNumbersBox.isSelected();
			PlotData.input.xAxis.drawNumbers = TFgetChoice;
		TFgetChoice = yDrawNumbersBox.isSelected();
			PlotData.input.yAxis.drawNumbers = TFgetChoice;
		try {
			int getValue;
			// Integer.parseInt throws on empty text, on decimals and on surrounding spaces, such
			// as " 5".
			getValue = Integer.parseInt(xMajorIntText.getText());
				PlotData.input.xAxis.majorInterval = getValue;
			getValue = Integer.parseInt(xMinorIntText.getText());
				PlotData.input.xAxis.minorInterval = getValue;
			getValue = Integer.parseInt(xDecPlaceText.getText());
				PlotData.input.xAxis.decimalplace = getValue;
			getValue = Integer.parseInt(xExponentText.getText());
				PlotData.input.xAxis.exponent = getValue;

			getValue = Integer.parseInt(yMajorIntText.getText());
				PlotData.input.yAxis.majorInterval = getValue;
			getValue = Integer.parseInt(yMinorIntText.getText());
				PlotData.input.yAxis.minorInterval = getValue;
			getValue = Integer.parseInt(yDecPlaceText.getText());
				PlotData.input.yAxis.decimalplace = getValue;
			getValue = Integer.parseInt(yExponentText.getText());
				PlotData.input.yAxis.exponent = getValue;
		} catch (NumberFormatException e) {
				JOptionPane.showMessageDialog(f ,
											  "Error parsing text to number", 
											  "Axes", JOptionPane.PLAIN_MESSAGE);
				
		}
		// Both axes are checked whether or not parsing failed.
		PlotData.input.xAxis.check();
		PlotData.input.yAxis.check();
	}
}
