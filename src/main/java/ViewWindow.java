import java.awt.Dimension;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Locale;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * View dialog for the x and y axis ranges. The four auto-range buttons update PlotData and then
 * refresh the text fields; the main buttons go through the BaseWindow save, restore and apply
 * handlers.
 */
class ViewWindow extends BaseWindow implements ActionListener {

	// window dialog components
	JPanel pyAxisRange; 
	JTextField yMinRangeText;
	JTextField yMaxRangeText;
	
	JPanel pyButtons;
	JButton ConsMaxButton;
	JButton CentVertButton;

	JPanel pxAxisRange;
	JTextField xMinRangeText;
	JTextField xMaxRangeText;

	JButton CentHorButton;
	JButton FillPlotButton;
	
	JPanel pxButtons;
	JLabel theLabels[];
	
	/**
	 * Builds all four panels on each call. theLabels slots 0-5 belong to the x panel and slots
	 * 6-11 to the y panel.
	 */
	void showWindow() {
		
		// set up the window
		f.setTitle("View");
	
			// allocate the labels	
			theLabels = new JLabel[12];
				
			// get update of plot range
			PlotData.getRange();
				
		// create x range panel 
		pxAxisRange = new JPanel();
		pxAxisRange.setLayout(new GridBagLayout() );
		{
			// allocate labels
			theLabels[0] = new JLabel("Data Range:");
			theLabels[1] = new JLabel("Axis Range:");
			theLabels[2] = new JLabel("Minimum");
			theLabels[3] = new JLabel("Maximum");
	
			// allocate plot range numbers
			String	str;
			
			// The data range labels read plotXmin/plotXmax after getRange() above has refreshed
			// them. SetMinMax never updates these labels, only the text fields.
			str = String.format("%5G", PlotData.plotXmin);
			theLabels[4] = new JLabel(str);
			str = String.format("%5G", PlotData.plotXmax);
			theLabels[5] = new JLabel(str);
			
			// allocate x axis range text
			str = String.format(Locale.ROOT, "%5G", PlotData.input.xAxis.maximum );
			// %5G keeps six significant digits, so 10.0 shows as "10.0000" and 1234567 as
			// "1.23457E+06". Apply re-parses the rounded text, which gives 1234570.
			xMaxRangeText = new JTextField( 8 );
			xMaxRangeText.setText( str );
			
			str = String.format(Locale.ROOT, "%5G", PlotData.input.xAxis.minimum );
			xMinRangeText = new JTextField( 8 );
			xMinRangeText.setText( str );
							
			// add to panel
			setPanelSize(3,3);
			addToPanel( pxAxisRange, theLabels[0], 1,2,1,1,(spaces(3,3,3,10)),0,0);
			addToPanel( pxAxisRange, theLabels[1], 1,3,1,1,(spaces(3,3,3,10)),0,0);
			addToPanel( pxAxisRange, theLabels[2], 2,1,1,1,(spaces(3,3,3,10)),0,0);
			addToPanel( pxAxisRange, theLabels[4], 2,2,1,1,(spaces(3,3,3,10)),0,0);
			addToPanel( pxAxisRange, xMinRangeText, 2,3,1,1,(spaces(0,0,3,20)) ,0,0);
			addToPanel( pxAxisRange, theLabels[3], 3,1,1,1,(spaces(3,3,3,10)),0,0);
			addToPanel( pxAxisRange, theLabels[5], 3,2,1,1,(spaces(3,3,3,10)),0,0);
			addToPanel( pxAxisRange, xMaxRangeText, 3,3,1,1,(spaces(0,0,3,10)) ,0,0);
		}
		
		// create x view button panel
		pxButtons = new JPanel();
		pxButtons.setLayout(new GridBagLayout());
		{ 
			// allocate buttons
			CentHorButton	= new JButton("Center Hor");
			FillPlotButton	= new JButton("Fill Plot");
						
			// set button sizes
			dbutton = new Dimension( CentHorButton.getPreferredSize().width, CentHorButton.getPreferredSize().height);
			CentHorButton.setPreferredSize(dbutton);
			FillPlotButton.setPreferredSize(dbutton);
					
			// add to panel
			setPanelSize(1,2);
			addToPanel( pxButtons, CentHorButton, 1,1,1,1,(spaces(20,0,0,20)),0,0);
			addToPanel( pxButtons, FillPlotButton, 1,2,1,1,(spaces(10,0,0,20)),0,0);
	}

	 // create y range panel
		pyAxisRange = new JPanel();
		pyAxisRange.setLayout(new GridBagLayout() );
		{
			// allocate labels
			theLabels[6] = new JLabel("Max:");
			theLabels[7] = new JLabel("Min:");
			theLabels[8] = new JLabel("Axis Range");
			theLabels[9] = new JLabel("Data Range");
	
			// allocate plot range numbers
			String	str;
			str = String.format("%5G", PlotData.plotYmax );
			theLabels[10] = new JLabel(str);
			str = String.format("%5G", PlotData.plotYmin );
			theLabels[11] = new JLabel(str);
			
			// allocate y axis range text
			str = String.format(Locale.ROOT, "%5G", PlotData.input.yAxis.maximum );
			yMaxRangeText = new JTextField( 8 );
			yMaxRangeText.setText( str );
			
			str = String.format(Locale.ROOT, "%5G", PlotData.input.yAxis.minimum );
			yMinRangeText = new JTextField( 8 );
			yMinRangeText.setText( str );
								
			// add to panel
			setPanelSize(3,3);
			addToPanel( pyAxisRange, theLabels[6], 1,2,1,1,(spaces(3,3,3,10)),0,0);
			addToPanel( pyAxisRange, theLabels[7], 1,3,1,1,(spaces(3,3,3,10)),0,0);
			addToPanel( pyAxisRange, theLabels[8], 2,1,1,1,(spaces(3,3,3,10)),0,0);
			addToPanel( pyAxisRange, yMaxRangeText, 2,2,1,1,(spaces(0,0,3,20)) ,0,0);
			addToPanel( pyAxisRange, yMinRangeText, 2,3,1,1,(spaces(0,0,3,20)) ,0,0);
			addToPanel( pyAxisRange, theLabels[9], 3,1,1,1,(spaces(3,3,3,10)),0,0);
			addToPanel( pyAxisRange, theLabels[10], 3,2,1,1,(spaces(3,3,3,10)),0,0);
			addToPanel( pyAxisRange, theLabels[11], 3,3,1,1,(spaces(3,3,3,10)),0,0);
		}
			
		
		// create y view button panel
		pyButtons = new JPanel();
		pyButtons.setLayout(new GridBagLayout());
		{ 
			// allocate buttons
			ConsMaxButton	= new JButton("Consistent Max");
			CentVertButton	= new JButton("Center Vertical");
						
			// set button sizes
			dbutton = new Dimension( CentVertButton.getPreferredSize().width, CentVertButton.getPreferredSize().height);
			ConsMaxButton.setPreferredSize(dbutton);
			CentVertButton.setPreferredSize(dbutton);
					
			// add to panel
			setPanelSize(1,2);
			addToPanel( pyButtons, ConsMaxButton, 1,1,1,1,(spaces(20,20,0,0)),0,0);
			addToPanel( pyButtons, CentVertButton, 1,2,1,1,(spaces(10,20,0,0)),0,0);
		}
		
		// create main button panel using super class method
		makeButtonPanel();

		// now create the view window panel
		// y panels in row 1, x panels in row 2
		// bottom row (main buttons) in row 3
		setPanelSize(3,3);
		addToPanel(p, pyAxisRange,	      1,1,2,1,(std_spacing),8,8,"Y Axis (Vertical)",0);
		addToPanel(p, pyButtons,	      3,1,1,1,(spaces(10,10,10,20)),8,8, 0); 
		addToPanel(p, pxButtons,      	  1,2,1,1,(spaces(10,30,10,10)),8,8, 0);    
		addToPanel(p, pxAxisRange,		  2,2,2,1,(std_spacing),8,8,"X Axis (Horizontal)",0);
		addToPanel(p, pButtons,           1,3,3,1,(std_spacing),8,8, 0);
		
		// action listeners: custom buttons
		ConsMaxButton.addActionListener(this);
		CentVertButton.addActionListener(this);
		CentHorButton.addActionListener(this);
		FillPlotButton.addActionListener(this);
		
			
		// action listeners: main buttons
		theHelpButton.addActionListener(this);
		theApplyButton.addActionListener(this);
		theCancelButton.addActionListener(this);
		theDoneButton.addActionListener(this);

		// locate window 
		f.setLocation(175,125);  
		
		// display window
		f.pack();
		// pack() runs before setVisible so the frame opens sized to its panels.
		f.setVisible(true);
		
	}
	
	// deal with the main buttons and the custom view buttons
	public void actionPerformed(ActionEvent event) {
		
		if (event.getSource() == theDoneButton) {
			MainWindow.trace("view done");
			doSave(); 
		}
		else if (event.getSource() == theCancelButton) {
			MainWindow.trace("view cancel");
			doRestore();
		}
		else if (event.getSource() == theApplyButton) {
			MainWindow.trace("yaxis apply");
			doApply();
		}
		else if (event.getSource() == theHelpButton) {
			MainWindow.trace("yaxis help");
			doHelp();
		}
		else if (event.getSource() == CentHorButton) {
			MainWindow.trace("center horizontal");
			// Each auto-range button sets exactly one flag. SetMinMax then shows the resulting
			// input axis limits in all four fields.
			PlotData.SetViewAxisRange(true, false, false, false);
			SetMinMax();
		}
		else if (event.getSource() == CentVertButton) {
			MainWindow.trace("center vertical");
			PlotData.SetViewAxisRange(false, true, false, false);
			SetMinMax();
		}
		else if (event.getSource() == FillPlotButton) {
			MainWindow.trace("fill plot");
			PlotData.SetViewAxisRange(false, false, true, false);
			SetMinMax();
		}
		else if (event.getSource() == ConsMaxButton) {
			MainWindow.trace("consistent max");
			PlotData.SetViewAxisRange(false, false, false, true);
			SetMinMax();
		}

	}
	
	void doHelp() {
		// move help
		new NoteWindow()
		.showWindow("Help", DrawNotes.helpMove,0);
	}

	
	// Toss the textfields into the variables
	@Override
	void PutVariables() {
		String        str;
	
		// parse all four values; the first failure stops the rest
		try {
		    // parse x axis min
		    str = xMinRangeText.getText();
		    // Each value is stored as soon as it parses. A bad x max leaves the new x min in
		    // place, while the y values keep their old settings.
		    double temp = Double.parseDouble(str);
		    PlotData.input.xAxis.minimum = temp;
		
		    // parse x axis max 
		    str = xMaxRangeText.getText();
		    temp = Double.parseDouble(str);
		    PlotData.input.xAxis.maximum = temp;
		
		    // parse y axis min
		    str = yMinRangeText.getText();
		    temp = Double.parseDouble(str);
		    PlotData.input.yAxis.minimum = temp;
		
		    // parse y axis max 
		    str = yMaxRangeText.getText();
		    temp = Double.parseDouble(str);
		    PlotData.input.yAxis.maximum = temp;
		}
		catch (NumberFormatException e) {
		    // The message does not end the method; the y axis check below still runs.
		    JOptionPane.showMessageDialog (
		        f, "Error parsing text to number", "View", JOptionPane.PLAIN_MESSAGE);
		}
		
		// check
		PlotData.input.yAxis.check();
	}
	
	// new range has been calculated automatically: set values in text boxes
	void SetMinMax(){
		
		// x max
		String str = String.format(Locale.ROOT, "%5G", PlotData.input.xAxis.maximum);
		// All four fields are rewritten, so any unapplied edits in the other axis's fields are
		// replaced.
		xMaxRangeText.setText(str);
	
		// x min
		str = String.format(Locale.ROOT, "%5G", PlotData.input.xAxis.minimum);
		xMinRangeText.setText(str);
		
		// y max
		str = String.format(Locale.ROOT, "%5G", PlotData.input.yAxis.maximum);
		yMaxRangeText.setText(str);
		
		// y min
		str = String.format(Locale.ROOT, "%5G", PlotData.input.yAxis.minimum);
		yMinRangeText.setText(str);	
		
		return;
	}
}
