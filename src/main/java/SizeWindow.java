/*
 * Shows the plot's spacing and size factors from PlotData.input as editable text boxes in a window
 * titled "Size and Space", and writes edited values back into the same shared object. showWindow
 * fills every text field from PlotData.input.spacing or PlotData.input.size, arranges them in
 * grid-bag panels nested inside the inherited panel p, and registers this object on the four
 * inherited buttons. actionPerformed sends each button press to a trace call and then to an
 * inherited or local handler, with Help opening a NoteWindow. PutVariables parses each field as a
 * double, stores it back in a fixed order, and then runs the check methods on both groups.
 * showWindow must run before PutVariables, because the text fields exist only once showWindow has
 * created them.
 */
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * One actionPerformed serves all four buttons, and they are told apart by comparing each event's
 * source.
 */
class SizeWindow extends BaseWindow implements ActionListener{

	//===============
	// components for the window
	//===============

	// panels on the size and space window

	JPanel pSpacing;
	JPanel pSize;
	/**
	 * Allocated with 20 slots in showWindow. Indexes 3, 18 and 19 are never assigned, so only the
	 * filled slots are ever added to a panel.
	 */
	JLabel theLabels [];

	// the spacing panel

	JTextField AxnumHorText;
	/**
	 * Each of these fields mirrors one field of PlotData.input.spacing. PutVariables reads them
	 * back in the order they are declared here.
	 */
	JTextField AxnumVertText;
	JTextField LegHorText;
	JTextField LegVertText;
	JTextField LegcolHorText;
	JTextField IdentVertText;
	JTextField TitlePlotText;
	JTextField Title12Text;
	JTextField Title23Text;
	JTextField Title34Text;

	// the size panel

	JPanel spTick;
	/**
	 * Sub-panels nested inside pSize, each with its own GridBagLayout, so their rows line up
	 * independently of the spacing grid.
	 */
	JPanel spPen;
	JPanel spLegend;

	/**
	 * Each of these fields mirrors one field of PlotData.input.size. PutVariables parses them
	 * after all the spacing fields.
	 */
	JTextField MJxTickText;
	JTextField MJyTickText;
	JTextField MNxTickText;
	JTextField MNyTickText;
	JTextField PendownText;
	JTextField PenupText;
	JTextField LegendLenText;

	// build and show the window

	void showWindow() {

		// main Frame

		f.setTitle("Size and Space");

		// the labels

		theLabels = new JLabel [20];

		///////// spacing panel


		pSpacing = new JPanel();
		// In the addToPanel calls below, the two numbers after the component are the column and
		// the row, as the column headings in this method show.
		pSpacing.setLayout( new GridBagLayout() );

		// text labels

		theLabels [0] = new JLabel ("Horizontal");
		theLabels [1] = new JLabel ("Vertical");
		theLabels [2] = new JLabel ("Axis Number:");
		theLabels [4] = new JLabel ("Legend:");
		theLabels [5] = new JLabel ("Legend Columns:");
		theLabels [6] = new JLabel ("Identification from Titles:");
		theLabels [7] = new JLabel ("Titles from Plot:");
		theLabels [8] = new JLabel ("Between Titles, 1 to 2:");
		theLabels [9] = new JLabel ("2 to 3:");
		theLabels [10] = new JLabel ("3 to 4:");

		// text boxes

		AxnumHorText = new JTextField ( 8 );
		// The spacing values are doubles, since PutVariables assigns parsed doubles to them.
		// String.valueOf therefore always shows a decimal part, for example 2.0 rather than 2.
		AxnumHorText.setText ( String.valueOf ( PlotData.input.spacing.horAxisnumber ) );
		AxnumVertText = new JTextField ( 8 );
		AxnumVertText.setText ( String.valueOf ( PlotData.input.spacing.vertAxisnumber ) );
		LegHorText = new JTextField ( 8 );
		LegHorText.setText ( String.valueOf ( PlotData.input.spacing.horLegend ) );
		LegVertText = new JTextField ( 8 );
		LegVertText.setText ( String.valueOf ( PlotData.input.spacing.vertLegend ) );
		LegcolHorText = new JTextField ( 8 );
		LegcolHorText.setText ( String.valueOf ( PlotData.input.spacing.horLegendcolumn ) );
		IdentVertText = new JTextField ( 8 );
		IdentVertText.setText ( String.valueOf ( PlotData.input.spacing.vertIdent ) );
		TitlePlotText = new JTextField ( 8 );
		TitlePlotText.setText ( String.valueOf ( PlotData.input.spacing.vertTitleplot ) );
		Title12Text = new JTextField ( 8 );
		Title12Text.setText ( String.valueOf ( PlotData.input.spacing.vertTitle12 ) );
		Title23Text = new JTextField ( 8 );
		Title23Text.setText ( String.valueOf ( PlotData.input.spacing.vertTitle23 ) );
		Title34Text = new JTextField ( 8 );
		Title34Text.setText ( String.valueOf ( PlotData.input.spacing.vertTitle34 ) );

		// positions (column 1)

		setPanelSize (3 , 8);

		// Column 1 holds the row captions for rows 2 to 7. Row 1 is left free for the Horizontal
		// and Vertical headings in columns 2 and 3. The row-7 caption gets a top inset of 9
		// instead of 3, which sets the title gaps apart from the rows above.
		addToPanel ( pSpacing , theLabels [2] , 1 , 2 , 1 , 1 , 
			spaces ( 3 , 3 , 3 , 10) , 0 , 0 );
		addToPanel ( pSpacing , theLabels [4] , 1 , 3 , 1 , 1 , 
			spaces ( 3 , 3 , 3 , 10) , 0 , 0 );
		addToPanel ( pSpacing , theLabels [5] , 1 , 4 , 1 , 1 , 
			spaces ( 3 , 3 , 3 , 10) , 0 , 0 );
		addToPanel ( pSpacing , theLabels [6] , 1 , 5 , 1 , 1 , 
			spaces ( 3 , 3 , 3 , 10) , 0 , 0 );
		addToPanel ( pSpacing , theLabels [7] , 1 , 6 , 1 , 1 , 
			spaces ( 3 , 3 , 3 , 10) , 0 , 0 );
		addToPanel ( pSpacing , theLabels [8] , 1 , 7 , 1 , 1 , 
			spaces ( 9 , 3 , 3 , 10) , 0 , 0 );
		// Title12Text is placed in column 1 of row 8, under its caption. The three title gaps
		// therefore read left to right as 1 to 2, 2 to 3 and 3 to 4, not as horizontal and
		// vertical values.
		addToPanel ( pSpacing , Title12Text , 1 , 8 , 1 , 1 , 
			spaces ( 0 , 50 , 0 , 20) , 0 , 0 );

		// column 2

		addToPanel ( pSpacing , theLabels [0] , 2 , 1 , 1 , 1 , 
			spaces ( 0 , 0 , 6 , 20) , 0 , 0 );
		addToPanel ( pSpacing , AxnumHorText , 2 , 2 , 1 , 1 , 
			spaces ( 0 , 0 , 3 , 20) , 0 , 0 );
		addToPanel ( pSpacing , LegHorText , 2 , 3 , 1 , 1 , 
			spaces ( 0 , 0 , 3 , 20) , 0 , 0 );
		// Only rows 2 to 4 have a horizontal box. Rows 5 and 6 have a box only in column 3, so
		// those grid cells stay empty.
		addToPanel ( pSpacing , LegcolHorText , 2 , 4 , 1 , 1 , 
			spaces ( 0 , 0 , 3 , 20) , 0 , 0 );
		addToPanel ( pSpacing , theLabels [9] , 2 , 7 , 1 , 1 , 
			spaces ( 9 , 0 , 3 , 20) , 0 , 0 );
		addToPanel ( pSpacing , Title23Text , 2 , 8 , 1 , 1 , 
			spaces ( 0 , 0 , 0 , 20) , 0 , 0 );

		// column 3

		addToPanel ( pSpacing , theLabels [1] , 3 , 1 , 1 , 1 , 
			spaces ( 0 , 0 , 6 , 10) , 0 , 0 );
		addToPanel ( pSpacing , AxnumVertText , 3 , 2 , 1 , 1 , 
			spaces ( 0 , 0 , 3 , 10) , 0 , 0 );
		addToPanel ( pSpacing , LegVertText , 3 , 3 , 1 , 1 , 
			spaces ( 0 , 0 , 3 , 10) , 0 , 0 );
		// Row 4 has no vertical box, which pairs Legend Columns with a horizontal value only.
		addToPanel ( pSpacing , IdentVertText , 3 , 5 , 1 , 1 , 
			spaces ( 0 , 0 , 3 , 10) , 0 , 0 );
		addToPanel ( pSpacing , TitlePlotText , 3 , 6 , 1 , 1 , 
			spaces ( 0 , 0 , 3 , 10) , 0 , 0 );
		addToPanel ( pSpacing , theLabels [10] , 3 , 7 , 1 , 1 , 
			spaces ( 9 , 0 , 3 , 10) , 0 , 0 );
		addToPanel ( pSpacing , Title34Text , 3 , 8 , 1 , 1 , 
			spaces ( 0 , 0 , 0 , 0 ) , 0 , 0 );

		////////////// size panel

		pSize = new JPanel();
		pSize.setLayout( new GridBagLayout() );

		/// sub panel ticks

		spTick = new JPanel();
		spTick.setLayout( new GridBagLayout() );

		theLabels [11] = new JLabel ("Major x Axis:");
		theLabels [12] = new JLabel ("Major y Axis:");
		theLabels [13] = new JLabel ("Minor x Axis:");
		theLabels [14] = new JLabel ("Minor y Axis:");

		MJxTickText = new JTextField ( 6 );
		MJxTickText.setText ( String.valueOf ( PlotData.input.size.tickMajorx ) );
		MJyTickText = new JTextField ( 6 );
		MJyTickText.setText ( String.valueOf ( PlotData.input.size.tickMajory ) );
		MNxTickText = new JTextField ( 6 );
		MNxTickText.setText ( String.valueOf ( PlotData.input.size.tickMinorx ) );
		MNyTickText = new JTextField ( 6 );
		MNyTickText.setText ( String.valueOf ( PlotData.input.size.tickMinory ) );

		setPanelSize ( 1 , 4 );

		addToPanel ( spTick , theLabels [11] , 1 , 1 , 1 , 1 , 
		spaces ( 3 , 3 , 3 , 10) , 0 , 0 );
		addToPanel ( spTick , theLabels [12] , 1 , 2 , 1 , 1 , 
		spaces ( 3 , 3 , 3 , 10) , 0 , 0 );
		addToPanel ( spTick , theLabels [13] , 1 , 3 , 1 , 1 , 
		spaces ( 3 , 3 , 3 , 10) , 0 , 0 );
		addToPanel ( spTick , theLabels [14] , 1 , 4 , 1 , 1 , 
		spaces ( 3 , 3 , 0 , 10) , 0 , 0 );
		addToPanel ( spTick , MJxTickText , 2 , 1 , 1 , 1 , 
		spaces ( 0 , 0 , 3 , 10) , 0 , 0 );
		addToPanel ( spTick , MJyTickText , 2 , 2 , 1 , 1 , 
		spaces ( 0 , 0 , 3 , 10) , 0 , 0 );
		addToPanel ( spTick , MNxTickText , 2 , 3 , 1 , 1 , 
		spaces ( 0 , 0 , 3 , 10) , 0 , 0 );
		addToPanel ( spTick , MNyTickText , 2 , 4 , 1 , 1 , 
		spaces ( 0 , 0 , 0 , 0 ) , 0 , 0 );

		/// sub panel pens

		spPen = new JPanel();
		spPen.setLayout( new GridBagLayout() );

		theLabels [15] = new JLabel ("Pen Down:");
		theLabels [16] = new JLabel ("Pen Up:");

		PendownText = new JTextField ( 6 );
		PendownText.setText ( String.valueOf ( PlotData.input.size.linePenDown ) );
		PenupText = new JTextField ( 6 );
		PenupText.setText ( String.valueOf ( PlotData.input.size.linePenUp ) );

		setPanelSize ( 2 , 2 );

		addToPanel ( spPen , theLabels [15] , 1 , 1 , 1 , 1 , 
		spaces ( 3 , 3 , 3 , 10) , 0 , 0 );
		addToPanel ( spPen , theLabels [16] , 1 , 2 , 1 , 1 , 
		spaces ( 3 , 3 , 0 , 10) , 0 , 0 );
		addToPanel ( spPen , PendownText , 2 , 1 , 1 , 1 , 
		spaces ( 0 , 0 , 0 , 10) , 0 , 0 );
		addToPanel ( spPen , PenupText , 2 , 2 , 1 , 1 , 
		spaces ( 0 , 0 , 0 , 0 ) , 0 , 0 );

		/// sub panel legend

		spLegend = new JPanel();
		spLegend.setLayout( new GridBagLayout() );

		theLabels [17] = new JLabel ("Legend Line Length:");

		LegendLenText = new JTextField ( 12 );
		LegendLenText.setText ( String.valueOf ( PlotData.input.size.lineLegend ) );

		setPanelSize ( 1 , 2 );

		addToPanel ( spLegend , theLabels [17] , 1 , 1 , 1 , 1 , 
		spaces ( 3 , 3 , 0 , 0 ) , 0 , 0 );
		addToPanel ( spLegend , LegendLenText , 1 , 2 , 1 , 1 , 
		spaces ( 3 , 0 , 0 , 0 ) , 0 , 0 );


		// subpanels together for size

		setPanelSize ( 2 , 2 );

		// spTick spans two rows of pSize, so the pen and legend sub-panels stack above each other
		// in column 2 beside it. This overload takes a caption string, "Tick Length", after the
		// two 8 arguments.
		addToPanel ( pSize , spTick , 1 , 1 , 1 , 2 , 
		spaces ( 0 , 10 , 0 , 20 ) , 
		8 , 8 ,
		"Tick Length" , 0 );

		addToPanel ( pSize , spPen , 2 , 1 , 1 , 1 , 
		spaces ( 0 , 0 , 0 , 0 ) , 
		8 , 8 ,
		"Line Type" , 0 );

		addToPanel ( pSize , spLegend , 2 , 2 , 1 , 1 , 
		spaces ( 5 , 0 , 0 , 10 ) , 0 , 0 );

		// buttons

		makeButtonPanel ();

		// place everything

		setPanelSize ( 1 , 6 );

		// Only rows 3, 4 and 6 of p receive components in this method.
		addToPanel ( p , pSpacing , 1 , 3 , 1 , 1 , std_spacing , 8 , 8 , "Spacing Factors" , 0 );

		addToPanel ( p , pSize , 1 , 4 , 1 , 1 , spaces ( 0 , 20 , 0 , 20 ) , 
			8 , 8 , "Size Factors" , 0 );

		addToPanel ( p , pButtons , 1 , 6 , 1 , 1 , std_spacing , 8 , 8 , 0 );

		theHelpButton.addActionListener ( this );
		theApplyButton.addActionListener ( this );
		theCancelButton.addActionListener ( this );
		theDoneButton.addActionListener ( this );

		// pack sizes the window to the preferred sizes of the nested grids, so the fixed location
		// only sets where it appears.
		f.setLocation ( 175 , 125 );
		f.pack();
		f.setVisible ( true );

	}

	//==================
	// respond to buttons, etc
	//==================

	public void actionPerformed (ActionEvent theEvent) {

		// The event source is compared by identity with each button. An event from any other
		// source falls through every branch and does nothing.
		if ( theEvent.getSource() == theDoneButton ) {
			MainWindow.trace ( "size done" );
			doSave ();
		}
		else if ( theEvent.getSource() == theCancelButton ) {
			MainWindow.trace ( "size cancel" );
			doRestore ();
		}
		else if ( theEvent.getSource() == theApplyButton ) {
			MainWindow.trace ( "size apply" );
			doApply ();		
		}
		else if ( theEvent.getSource() == theHelpButton ) {
			MainWindow.trace ( "size help" );
			doHelp ();
		}
	}

	//==================
	// what each button does
	//==================

	void doHelp () {
		// A new NoteWindow is created on every Help press, so repeated presses open separate
		// windows.
		new NoteWindow ()
			.showWindow ( "Help" , DrawNotes.helpStyle , 0 );
	}

	//==================
	// put variables from the window
	//==================

	@Override
	void PutVariables () {

		// handle exceptions

		try {

			// One shared temporary holds each parsed value. It is assigned only after parseDouble
			// succeeds, so a failed parse never writes a value.
			double tempDouble;

			// Fields are parsed in sequence, so the first bad entry stops the rest. For example,
			// if LegHorText holds "abc", the two axis-number values are stored, and LegHorText
			// plus the 14 fields after it keep their old values. Empty text also throws here.
			// Surrounding blanks, exponents such as "1e-2", "NaN" and "Infinity" all parse.
			tempDouble = Double.parseDouble ( AxnumHorText.getText() );
			PlotData.input.spacing.horAxisnumber = tempDouble;

			tempDouble = Double.parseDouble ( AxnumVertText.getText() );
			PlotData.input.spacing.vertAxisnumber = tempDouble;

			tempDouble = Double.parseDouble ( LegHorText.getText() );
			PlotData.input.spacing.horLegend = tempDouble;

			tempDouble = Double.parseDouble ( LegVertText.getText() );
			PlotData.input.spacing.vertLegend = tempDouble;

			tempDouble = Double.parseDouble ( LegcolHorText.getText() );
			PlotData.input.spacing.horLegendcolumn = tempDouble;

			tempDouble = Double.parseDouble ( IdentVertText.getText() );
			PlotData.input.spacing.vertIdent = tempDouble;

			tempDouble = Double.parseDouble ( TitlePlotText.getText() );
			PlotData.input.spacing.vertTitleplot = tempDouble;

			tempDouble = Double.parseDouble ( Title12Text.getText() );
			PlotData.input.spacing.vertTitle12 = tempDouble;

			tempDouble = Double.parseDouble ( Title23Text.getText() );
			PlotData.input.spacing.vertTitle23 = tempDouble;

			tempDouble = Double.parseDouble ( Title34Text.getText() );
			PlotData.input.spacing.vertTitle34 = tempDouble;

			// The size values come after all ten spacing values. A bad entry in any spacing box
			// therefore leaves all seven size values unchanged.
			tempDouble = Double.parseDouble ( MJxTickText.getText() );
			PlotData.input.size.tickMajorx = tempDouble;

			tempDouble = Double.parseDouble ( MJyTickText.getText() );
			PlotData.input.size.tickMajory = tempDouble;

			tempDouble = Double.parseDouble ( MNxTickText.getText() );
			PlotData.input.size.tickMinorx = tempDouble;

			tempDouble = Double.parseDouble ( MNyTickText.getText() );
			PlotData.input.size.tickMinory = tempDouble;

			tempDouble = Double.parseDouble ( PendownText.getText() );
			PlotData.input.size.linePenDown = tempDouble;

			tempDouble = Double.parseDouble ( PenupText.getText() );
			PlotData.input.size.linePenUp = tempDouble;

			tempDouble = Double.parseDouble ( LegendLenText.getText() );
			PlotData.input.size.lineLegend = tempDouble;

		} catch (NumberFormatException exc) {

			// show an error message dialog if text box was junk 
			// so that parseDouble would throw exception

			JOptionPane.showMessageDialog
			(f, "Error parsing text to number", "Size and Space", 
				- 1);	

		}

		// validate the values, including any set before a parse error

		PlotData.input.spacing.check ();
		// Both checks run whether or not parsing failed. In the failure case they run after the
		// user dismisses the modal error dialog, whose message type of -1 is
		// JOptionPane.PLAIN_MESSAGE, so it shows no icon.
		PlotData.input.size.check ();

	}
}
