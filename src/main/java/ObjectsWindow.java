/*
 * Runs a dialog that moves each loaded object between a drawn list and a not-drawn list, picks how
 * objects are labelled, and opens the lines or points editor for the selected object. showWindow
 * builds three sub-panels plus the button panel, fills both lists through makeListModels, and
 * registers this window as listener for every button. actionPerformed then writes
 * PlotData.input.objects.drawObject and displaymode directly, rebuilding the lists when the label
 * mode changes. ObjectLabel is shared state: makeListModels fills it, and the Draw and Not
 * handlers and getSelectedObject map a list entry back to its object by matching that text.
 */
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ButtonGroup;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

class ObjectsWindow extends BaseWindow implements ActionListener
{
	JPanel  pTop, pObjects, pLabel;
	JLabel  theLabels[];

	JButton LinesButton, PointsButton;
	JList DrawnList, NotDrawnList;
	JScrollPane DrawnScroll, NotDrawnScroll;
	DefaultListModel DrawnModel, NotDrawnModel;
	JButton DrawButton, NotButton;
	JRadioButton DataLabelButton, LegendButton, ObjectNumButton;

	/**
	 * One display text per object index, 32 slots; only makeListModels fills it, so it must run
	 * before any handler reads it, and slots at or past numberObjects keep the plain "Object n"
	 * text.
	 */
	String ObjectLabel[] = new String[32];

void showWindow()
{
	f.setTitle("Objects Drawn");
	theLabels = new JLabel[3];

	// Top panel
	pTop = new JPanel();
	pTop.setLayout(new GridBagLayout());
	theLabels[0] = new JLabel("No Objects Loaded");
	// Header text by count: 0 gives "No Objects Loaded", 1 gives "1 Object Loaded", 5 gives "5
	// Objects Loaded".
	if(PlotData.numberObjects == 1)
		theLabels[0].setText("1 Object Loaded");
	if(PlotData.numberObjects > 1)
		theLabels[0].setText(PlotData.numberObjects + " Objects Loaded");
	LinesButton = new JButton("Lines");
	PointsButton = new JButton("Points");
	// Both buttons take the Points button's preferred size so the pair is equal in width.
	dbutton = new Dimension(PointsButton.getPreferredSize().width,PointsButton.getPreferredSize().height);
	LinesButton.setPreferredSize(dbutton);
	PointsButton.setPreferredSize(dbutton);
	setPanelSize(3,1);
	addToPanel(pTop, theLabels[0],	1,1,1,1, spaces(6,0,0,60), 0,0);
	addToPanel(pTop, LinesButton,	2,1,1,1, spaces(0,30,0,20), 0,0);
	addToPanel(pTop, PointsButton,	3,1,1,1, zero_all, 0,0);

	// Objects panel
	pObjects = new JPanel();
	pObjects.setLayout(new GridBagLayout());
	theLabels[1] = new JLabel("Objects Drawn");
	theLabels[2] = new JLabel("Objects Not Drawn");
	DrawnModel = new DefaultListModel();
	NotDrawnModel = new DefaultListModel();
	// The models are filled before the JLists are built on them, and this call also sets
	// ObjectLabel, which the handlers depend on.
	makeListModels();
	DrawnList = new JList(DrawnModel);
	DrawnList.setFont(new Font("Monospaced", Font.PLAIN, 12));
	DrawnList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
	DrawnList.setSelectedIndex(0);
	DrawnList.setVisibleRowCount(10);
	DrawnList.setFixedCellHeight(15);
	DrawnList.setFixedCellWidth(120);
	// After setup each list opens with nothing selected, so getSelectedObject falls back to 1
	// until the user picks an entry.
	DrawnList.clearSelection();
	DrawnScroll = new JScrollPane(DrawnList);
	NotDrawnList = new JList(NotDrawnModel);
	NotDrawnList.setFont(new Font("Monospaced", Font.PLAIN, 12));
	NotDrawnList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
	NotDrawnList.setSelectedIndex(0);
	NotDrawnList.setVisibleRowCount(10);
	NotDrawnList.setFixedCellHeight(15);
	NotDrawnList.setFixedCellWidth(120);
	NotDrawnList.clearSelection();
	NotDrawnScroll = new JScrollPane(NotDrawnList);
	DrawButton = new JButton("<< Draw");
	NotButton = new JButton("Not >>");
	dbutton = new Dimension(
	DrawButton.getPreferredSize().width,
	DrawButton.getPreferredSize().height);
	DrawButton.setPreferredSize(dbutton);
	NotButton.setPreferredSize(dbutton);
	setPanelSize(3,3);
	addToPanel(pObjects, theLabels[1],
		1,1,1,1, spaces(0,0,3,10), 0,0);
	addToPanel(pObjects, DrawnScroll,
		1,2,1,2, spaces(0,0,0,20), 0,0);
	addToPanel(pObjects, DrawButton,
		2,2,1,1, spaces(20,0,0,20), 0,0);
	addToPanel(pObjects, NotButton,
		2,3,1,1, spaces(5,0,0,20), 0,0);
	addToPanel(pObjects, theLabels[2],
		3,1,1,1, spaces(0,0,3,0), 0,0);
	addToPanel(pObjects, NotDrawnScroll,
		3,2,1,2, spaces(0,0,0,0), 0,0);

	// Label panel
	pLabel = new JPanel();
	pLabel.setLayout(new GridBagLayout());
	ButtonGroup group = new ButtonGroup();
	DataLabelButton = new JRadioButton("Data Label");
	group.add(DataLabelButton);
	LegendButton = new JRadioButton("Legend");
	group.add(LegendButton);
	ObjectNumButton = new JRadioButton("Object Number");
	group.add(ObjectNumButton);
	// Mode 0 or below selects Data Label, 1 selects Legend, and 2 or above selects Object Number,
	// so an out-of-range mode still checks exactly one button.
	if(PlotData.input.objects.displaymode <= 0)
		DataLabelButton.setSelected(true);
	if(PlotData.input.objects.displaymode == 1)
		LegendButton.setSelected(true);
	if(PlotData.input.objects.displaymode >= 2)
		ObjectNumButton.setSelected(true);
	setPanelSize(2,1);
	addToPanel(pLabel, DataLabelButton,		1,1,1,1, spaces(0,0,0,10), 0,0);
	addToPanel(pLabel, LegendButton,		2,1,1,1, spaces(0,0,0,10), 0,0);
	addToPanel(pLabel, ObjectNumButton,		3,1,1,1, zero_all, 0,0);

	makeButtonPanel();
	setPanelSize(1,4);
	addToPanel(p, pTop,		1,1,1,1, std_spacing, 8,8, 0);
	addToPanel(p, pObjects,	1,2,1,1, std_spacing, 8,8, 0);
	addToPanel(p, pLabel,	1,3,1,1, spaces(10,60,10,20), 8,8, 0);
	addToPanel(p, pButtons,	1,4,1,1, std_spacing, 8,8, 0);

	LinesButton.addActionListener(this);
	PointsButton.addActionListener(this);
	DrawButton.addActionListener(this);
	NotButton.addActionListener(this);
	DataLabelButton.addActionListener(this);
	LegendButton.addActionListener(this);
	ObjectNumButton.addActionListener(this);
	theHelpButton.addActionListener(this);
	theApplyButton.addActionListener(this);
	theCancelButton.addActionListener(this);
	theDoneButton.addActionListener(this);

	// clear the other of the two choices lists when either is activated; a list that was just
	// cleared leaves the other alone
	DrawnList.addListSelectionListener(new ListSelectionListener(){
		public void valueChanged(ListSelectionEvent e) {
			if( !DrawnList.isSelectionEmpty() ) NotDrawnList.clearSelection();	}
		}
	);
	NotDrawnList.addListSelectionListener(new ListSelectionListener(){
		public void valueChanged(ListSelectionEvent e) {
			if( !NotDrawnList.isSelectionEmpty() ) DrawnList.clearSelection();	}
		}
	);

	// pack sizes the frame from the preferred sizes set above before it is shown.
	f.setLocation(175,125);
	f.pack();
	f.setVisible(true);
}

public void actionPerformed(ActionEvent e)
{
	if(e.getSource() == theDoneButton)
	{
		MainWindow.trace("objects done");
		doSave();
	}
	else
	if(e.getSource() == theCancelButton)
	{
		MainWindow.trace("objects cancel");
		doRestore();
	}
	else
	if( e.getSource() == theApplyButton)
	{
		MainWindow.trace("objects apply");
		doApply();
	}
	else
	if(e.getSource() == theHelpButton)
	{
		MainWindow.trace("objects help");
		doHelp();
	}
	else
	if(e.getSource() == LinesButton)
	{
		MainWindow.trace("objects lines");
		// The 1-based object number is stored before the frame is disposed, because the selection
		// lists go away with it.
		theActiveObject = getSelectedObject();
		f.dispose();
		new LinesWindow().showWindow();
	}
	else
	if(e.getSource() == PointsButton)
	{
		MainWindow.trace("objects points");
		theActiveObject = getSelectedObject();
		f.dispose();
		new PointsWindow().showWindow();
	}
	else
	if(e.getSource() == DataLabelButton)
	{
		MainWindow.trace("objects data label");
		// makeListModels rebuilds ObjectLabel and both lists in the new mode, which also drops any
		// current selection.
		PlotData.input.objects.displaymode = 0;
		makeListModels();
	}
	else
	if(e.getSource() == LegendButton)
	{
		MainWindow.trace("objects legend");
		PlotData.input.objects.displaymode = 1;
		makeListModels();
	}
	else
	if(e.getSource() == ObjectNumButton)
	{
		MainWindow.trace("objects object number");
		PlotData.input.objects.displaymode = 2;
		makeListModels();
	}
	else
	// Draw button
	if(e.getSource() == DrawButton)
	{
		MainWindow.trace("objects draw");
		// see if any items in not draw list selected
		if( !NotDrawnList.isSelectionEmpty() )
		{
			// k is a position in the list model, not an object number; the entry text is mapped
			// back to an index through ObjectLabel.
			int k = NotDrawnList.getSelectedIndex();
			String s = (String)NotDrawnModel.elementAt(k);
			// find the object number for this choice
			for(int i=0; i<32; i++)
			{
				// Objects are matched by label text, so the first object not drawn whose label
				// equals the entry is the one switched on; removeElement likewise removes the first
				// equal entry.
				if( ObjectLabel[i].equals(s) && !PlotData.input.objects.drawObject[i] )
				{
					PlotData.input.objects.drawObject[i] = true;
					NotDrawnModel.removeElement(s);
					DrawnModel.addElement(s);
					// Returning after the first match changes one object per click; when no object
					// matches, neither list nor drawObject changes.
					return;
				}
			}
		}
	}
	else
	// Not button
	if(e.getSource() == NotButton)
	{
		MainWindow.trace("objects not draw");
		if( !DrawnList.isSelectionEmpty() )
		{
			int k = DrawnList.getSelectedIndex();
			String s = (String)DrawnModel.elementAt(k);
			// Same label lookup as Draw: the first matching object drawn is switched off.
			for(int i=0; i<32; i++)
			{
				if( ObjectLabel[i].equals(s) && PlotData.input.objects.drawObject[i] )
				{
					PlotData.input.objects.drawObject[i] = false;
					DrawnModel.removeElement(s);
					NotDrawnModel.addElement(s);
					return;
				}
			}
		}
	}
}

void doHelp()
{
	// Shows the DrawNotes.helpObjects text in a NoteWindow titled "Help".
	new NoteWindow().showWindow(
			"Help", DrawNotes.helpObjects, 0);
}

/**
 * Rebuilds ObjectLabel and both list models from PlotData: each index starts as "Object i+1", and
 * for loaded objects mode 0 swaps in the label and mode 1 the legend when that text is not blank,
 * while mode 2 keeps the number. For example, index 2 with a blank legend in mode 1 shows "Object
 * 3". Only the first numberObjects indexes are added to a list, each to the drawn or not-drawn
 * list by drawObject, in index order.
 */
void makeListModels()
{
	int i;
	DrawnModel.clear();
	NotDrawnModel.clear();

	for(i=0; i<32; i++)
	{
		ObjectLabel[i] = "Object " + (i+1);

		if(i < PlotData.numberObjects)
		{
			if(PlotData.input.objects.displaymode == 0)
			{
				String s = PlotData.input.objects.label[i];
				// A label of only spaces counts as blank and leaves the numbered text in place.
				if( s.trim().length() > 0 )
					ObjectLabel[i] = s;
			}
			else
			if(PlotData.input.objects.displaymode == 1)
			{
				String s = PlotData.input.objects.legend[i];
				if( s.trim().length() > 0 )
					ObjectLabel[i] = s;
			}
			if(PlotData.input.objects.drawObject[i])
				DrawnModel.addElement(ObjectLabel[i]);
			else
				NotDrawnModel.addElement(ObjectLabel[i]);
		}
	}
}

/**
 * Returns the 1-based number of the object behind the selected entry, searching only loaded
 * objects and requiring its drawn state to match the list it was picked from. The drawn list is
 * checked first, though the selection listeners keep at most one list selected.
 */
int getSelectedObject()
{
	if( !DrawnList.isSelectionEmpty() )
	{
		int k = DrawnList.getSelectedIndex();
		String s = (String)DrawnModel.elementAt(k);
		// see if this is an existing object, get index
		for(int i=0; i<PlotData.numberObjects; i++)
		{
			if( ObjectLabel[i].equals(s) && PlotData.input.objects.drawObject[i] )
				return i+1;
		}
	}
	else
	if( !NotDrawnList.isSelectionEmpty() )
	{
		int k = NotDrawnList.getSelectedIndex();
		String s = (String)NotDrawnModel.elementAt(k);
		// see if this is an existing object, get index
		for(int i=0; i<PlotData.numberObjects; i++)
		{
			if( ObjectLabel[i].equals(s) && !PlotData.input.objects.drawObject[i] )
				return i+1;
		}
	}
	// Reached when neither list has a selection or no loaded object matches, so callers always get
	// object 1 by default.
	return 1;
}

}
