/*
 * Lets the user rotate, pan and zoom the plot view by editing the shared PlotData.input state,
 * then repainting MainWindow.f after each step. showWindow first calls SetMoveAmplitude to derive
 * the step amounts rot, shift and exp from the stored amplitude level. It then lays out the
 * rotate, size, shift and action panels and registers this object as the listener for every
 * control. actionPerformed dispatches on the event source. The size radio buttons store a new
 * level and rerun SetMoveAmplitude, so later steps use the new amounts. Done and Cancel hand off
 * to the inherited doSave and doRestore.
 */
import java.awt.Dimension;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

/**
 * A single listener instance serves every control, so the fields below must hold the exact button
 * objects that actionPerformed compares by identity.
 */
class MoveWindow extends BaseWindow implements ActionListener {

    JPanel pRotate;
    JPanel pSize;
    JPanel pShift;
    JPanel pButtons;

    JButton RotateCCW;
    JButton RotateCW;
    JButton RotateUp;
    JButton RotateLeft;
    JButton RotateRight;
    JButton RotateDown;

    JRadioButton SizeFine;
    JRadioButton SizeSmall;
    JRadioButton SizeLarge;

    JButton ShiftBig;
    JButton ShiftSmall;
    JButton ShiftUp;
    JButton ShiftLeft;
    JButton ShiftRight;
    JButton ShiftDown;

    JButton CenterHor;
    JButton CenterVert;
    JButton FillPlot;

    JButton theCancelButton;
    JButton theDoneButton;

    /**
     * Rotation step passed to ChangeOrientation; SetMoveAmplitude sets it and never leaves it at
     * zero.
     */
    double rot;
    /**
     * Pan distance in plot units, already converted from a percent of PlotData.plotExtent.
     */
    double shift;
    /**
     * Zoom factor above 1 whenever the configured percent is positive, for example 1.02 for 2
     * percent.
     */
    double exp;
    /**
     * halfRange and mid are scratch values reused by both zoom branches; they are recomputed per
     * axis on every click.
     */
    double halfRange;
    double mid;

    void showWindow() {
	f.setTitle("Move");

	// Runs before any control exists, so rot, shift and exp are valid before the first click can
	// reach actionPerformed.
	SetMoveAmplitude();

        setPanelSize(10, 10);

	// rotate
	RotateCW = new JButton(new ImageIcon(getClass().getResource("cwarrow.gif")));
	// The shared button size is 8 pixels smaller than an arrow button's natural size in each
	// direction; all twelve rotate and shift buttons use it.
	dbutton = new Dimension(RotateCW.getPreferredSize().width - 8, RotateCW.getPreferredSize().height - 8);
	pRotate = new JPanel();
	pRotate.setLayout(new GridBagLayout());
	RotateCCW = new JButton(new ImageIcon(getClass().getResource("ccwarrow.gif")));
	RotateCCW.setPreferredSize(dbutton);
	RotateCW = new JButton(new ImageIcon(getClass().getResource("cwarrow.gif")));
	RotateCW.setPreferredSize(dbutton);
	RotateUp = new JButton(new ImageIcon(getClass().getResource("uparrow.gif")));
	RotateUp.setPreferredSize(dbutton);
	RotateLeft = new JButton(new ImageIcon(getClass().getResource("leftarrow.gif")));
	RotateLeft.setPreferredSize(dbutton);
	RotateRight = new JButton(new ImageIcon(getClass().getResource("rightarrow.gif")));
	RotateRight.setPreferredSize(dbutton);
	RotateDown = new JButton(new ImageIcon(getClass().getResource("downarrow.gif")));
	RotateDown.setPreferredSize(dbutton);
	addToPanel(pRotate, RotateLeft  , 1, 2, 1, 1, spaces(0, 0, 0, 0), 0, 0, 1);
	addToPanel(pRotate, RotateUp    , 2, 1, 1, 1, spaces(0, 0, 0, 0), 0, 0, 1);
	addToPanel(pRotate, RotateDown  , 2, 3, 1, 1, spaces(0, 0, 0, 0), 0, 0, 1);
	addToPanel(pRotate, RotateRight , 3, 2, 1, 1, spaces(0, 0, 0, 0), 0, 0, 1);
	addToPanel(pRotate, RotateCW    , 4, 1, 1, 1, spaces(0,10, 0, 0), 0, 0, 1);
	addToPanel(pRotate, RotateCCW   , 4, 3, 1, 1, spaces(0,10, 0, 0), 0, 0, 1);

	// set size
	pSize = new JPanel();
	pSize.setLayout(new GridBagLayout());

	ButtonGroup group = new ButtonGroup();
	SizeFine = new JRadioButton("Fine", false);
        group.add(SizeFine);
	SizeSmall = new JRadioButton("Small", false);
        group.add(SizeSmall);
	SizeLarge = new JRadioButton("Large", false);
        group.add(SizeLarge);
	// Level 1 or lower selects Fine, 2 selects Small and 3 selects Large. A stored level above 3
	// leaves no radio selected, yet SetMoveAmplitude still uses the large amounts for it.
	if (PlotData.input.move.amplitude <= 1) 
	    SizeFine.setSelected(true);
	else if (PlotData.input.move.amplitude == 2)
	    SizeSmall.setSelected(true);
	else if (PlotData.input.move.amplitude <= 3)
	    SizeLarge.setSelected(true);
	addToPanel(pSize, SizeFine  , 1, 1, 1, 1, spaces(0, 20, 0, 0), 0, 0);
	addToPanel(pSize, SizeSmall , 1, 2, 1, 1, spaces(0, 20, 0, 0), 0, 0);
	addToPanel(pSize, SizeLarge , 1, 3, 1, 1, spaces(0, 20, 0, 0), 0, 0);

	// shift
	pShift = new JPanel();
	pShift.setLayout(new GridBagLayout());
	ShiftBig = new JButton(new ImageIcon(getClass().getResource("bigsquare.gif")));
	ShiftBig.setPreferredSize(dbutton);
	ShiftSmall = new JButton(new ImageIcon(getClass().getResource("smallsquare.gif")));
	ShiftSmall.setPreferredSize(dbutton);
	ShiftUp = new JButton(new ImageIcon(getClass().getResource("uparrow.gif")));
	ShiftUp.setPreferredSize(dbutton);
	ShiftLeft = new JButton(new ImageIcon(getClass().getResource("leftarrow.gif")));
	ShiftLeft.setPreferredSize(dbutton);
	ShiftRight = new JButton(new ImageIcon(getClass().getResource("rightarrow.gif")));
	ShiftRight.setPreferredSize(dbutton);
	ShiftDown = new JButton(new ImageIcon(getClass().getResource("downarrow.gif")));
	ShiftDown.setPreferredSize(dbutton);
	addToPanel(pShift, ShiftLeft, 1, 2, 1, 1, spaces(0, 0, 0, 0), 0, 0, 1);
	addToPanel(pShift, ShiftUp,   2, 1, 1, 1, spaces(0, 0, 0, 0), 0, 0, 1);
	addToPanel(pShift, ShiftDown, 2, 3, 1, 1, spaces(0, 0, 0, 0), 0, 0, 1);
	addToPanel(pShift, ShiftRight,3, 2, 1, 1, spaces(0, 0, 0, 0), 0, 0, 1);
	addToPanel(pShift, ShiftBig  ,4, 1, 1, 1, spaces(0,10, 0, 0), 0, 0, 1);
	addToPanel(pShift, ShiftSmall,4, 3, 1, 1, spaces(0,10, 0, 0), 0, 0, 1);

	// buttons
	pButtons = new JPanel();
	pButtons.setLayout(new GridBagLayout());
	
	CenterHor = new JButton("Center Hor");
	CenterVert = new JButton("Center Vert");
	FillPlot = new JButton("Fill Plot");
        // The three view buttons take CenterVert's natural size, so they end up equal in width.
        dbutton = new Dimension(CenterVert.getPreferredSize().width, CenterVert.getPreferredSize().height);
	CenterHor.setPreferredSize(dbutton);
	CenterVert.setPreferredSize(dbutton);
	FillPlot.setPreferredSize(dbutton);

	theCancelButton = new JButton("Cancel");
	theDoneButton = new JButton("Done");
        // Cancel and Done take Cancel's natural size, so the two match.
        dbutton = new Dimension(theCancelButton.getPreferredSize().width, theCancelButton.getPreferredSize().height);
	theCancelButton.setPreferredSize(dbutton);
	theDoneButton.setPreferredSize(dbutton);

	addToPanel(pButtons, CenterHor,   1, 1, 1, 1, spaces(0, 2,  5, 0), 0, 0);
	addToPanel(pButtons, CenterVert,  1, 2, 1, 1, spaces(0, 2,  5, 0), 0, 0);
	addToPanel(pButtons, FillPlot,    1, 3, 1, 1, spaces(0, 2, 15, 0), 0, 0);
	addToPanel(pButtons, theCancelButton, 1, 4, 1, 1, spaces(0,14,10, 0), 0, 0);
	addToPanel(pButtons, theDoneButton  , 1, 5, 1, 1, spaces(0,14, 0, 0), 0, 0);

	// main window
        setPanelSize(10, 10);

	addToPanel(p, pRotate , 1, 1, 1, 1, spaces(10,5, 0,5), 5, 5, "Rotate", 1);
	addToPanel(p, pSize   , 1, 2, 1, 1, spaces(10,5, 0,5), 5, 5, 0);
	addToPanel(p, pShift  , 1, 3, 1, 1, spaces(10,5, 0,5), 5, 5, "Shift", 1);
	addToPanel(p, pButtons, 1, 4, 1, 1, spaces(10,5,10,5), 5, 5, 0);

        // Listeners are attached only after layout, so nothing can fire against a half-built
        // window.
        RotateCCW.addActionListener(this);
        RotateCW.addActionListener(this);
        RotateUp.addActionListener(this);
        RotateLeft.addActionListener(this);
        RotateRight.addActionListener(this);
        RotateDown.addActionListener(this);

        SizeFine.addActionListener(this);
        SizeSmall.addActionListener(this);
        SizeLarge.addActionListener(this);

        ShiftBig.addActionListener(this);
        ShiftSmall.addActionListener(this);
        ShiftUp.addActionListener(this);
        ShiftLeft.addActionListener(this);
        ShiftRight.addActionListener(this);
        ShiftDown.addActionListener(this);

        CenterHor.addActionListener(this);
        CenterVert.addActionListener(this);
        FillPlot.addActionListener(this);
        theCancelButton.addActionListener(this);
        theDoneButton.addActionListener(this);

	f.setLocation(20, 100);
	// pack sizes the frame from the preferred sizes set above before it is shown.
	f.pack();
	f.setVisible(true);
    }

    /**
     * Each branch logs through MainWindow.trace, changes PlotData state and then repaints the main
     * frame. Done and Cancel are the only branches that do not repaint.
     */
    public void actionPerformed(ActionEvent event) {
        if (event.getSource() == theDoneButton) {
	    MainWindow.trace("move done"); 
	    doSave();
        } else if (event.getSource() == theCancelButton) {
	    MainWindow.trace("move cancel"); 
	    doRestore();
        } else if (event.getSource() == RotateCCW) {
	    MainWindow.trace("move rotate ccw");
	    // Opposite buttons pass opposite codes with the same step: up 1 and down -1, left 2 and
	    // right -2, CCW 3 and CW -3.
	    PlotData.input.position.ChangeOrientation(3, rot);
	    // Called after every orientation change and before the repaint, so the repaint shows the
	    // state after both steps.
	    PlotData.ShiftWhileRotate();
	    MainWindow.f.repaint();
        } else if (event.getSource() == RotateCW) {
	    MainWindow.trace("move rotate cw");
	    PlotData.input.position.ChangeOrientation(-3, rot);
	    PlotData.ShiftWhileRotate();
	    MainWindow.f.repaint();
        } else if (event.getSource() == RotateUp) {
	    MainWindow.trace("move rotate up"); 
	    PlotData.input.position.ChangeOrientation(1, rot);
	    PlotData.ShiftWhileRotate();
	    MainWindow.f.repaint();
        } else if (event.getSource() == RotateLeft) {
	    MainWindow.trace("move rotate left"); 
	    PlotData.input.position.ChangeOrientation(2, rot);
	    PlotData.ShiftWhileRotate();
	    MainWindow.f.repaint();
        } else if (event.getSource() == RotateRight) {
	    MainWindow.trace("move rotate right"); 
	    PlotData.input.position.ChangeOrientation(-2, rot);
	    PlotData.ShiftWhileRotate();
	    MainWindow.f.repaint();
        } else if (event.getSource() == RotateDown) {
	    MainWindow.trace("move rotate down"); 
	    PlotData.input.position.ChangeOrientation(-1, rot);
	    PlotData.ShiftWhileRotate();
	    MainWindow.f.repaint();
        } else if (event.getSource() == ShiftBig) {
	    MainWindow.trace("move shift big"); 
	    // x
	    mid = 0.5 * (PlotData.input.xAxis.maximum + PlotData.input.xAxis.minimum);
	    halfRange = 0.5 * (PlotData.input.xAxis.maximum - PlotData.input.xAxis.minimum);
	    // Dividing the half range by exp narrows the range about its midpoint, so the drawing
	    // looks larger. For example, x from 0 to 10 with exp 1.02 gives mid 5 and halfRange 5, so
	    // the new range is about 0.098 to 9.902.
	    PlotData.input.xAxis.minimum = mid - halfRange / exp;
	    PlotData.input.xAxis.maximum = mid + halfRange / exp;
	    // y
	    mid = 0.5 * (PlotData.input.yAxis.maximum + PlotData.input.yAxis.minimum);
	    halfRange = 0.5 * (PlotData.input.yAxis.maximum - PlotData.input.yAxis.minimum);
	    PlotData.input.yAxis.minimum = mid - halfRange / exp;
	    PlotData.input.yAxis.maximum = mid + halfRange / exp;
	    MainWindow.f.repaint();
        } else if (event.getSource() == ShiftSmall) {
	    MainWindow.trace("move shift small"); 
	    // x
	    mid = 0.5 * (PlotData.input.xAxis.maximum + PlotData.input.xAxis.minimum);
	    halfRange = 0.5 * (PlotData.input.xAxis.maximum - PlotData.input.xAxis.minimum);
	    // Multiplying by exp widens the range, so x from 0 to 10 with exp 1.02 becomes -0.1 to
	    // 10.1. One big step followed by one small step restores the range up to rounding.
	    PlotData.input.xAxis.minimum = mid - halfRange * exp;
	    PlotData.input.xAxis.maximum = mid + halfRange * exp;
	    // y
	    mid = 0.5 * (PlotData.input.yAxis.maximum + PlotData.input.yAxis.minimum);
	    halfRange = 0.5 * (PlotData.input.yAxis.maximum - PlotData.input.yAxis.minimum);
	    PlotData.input.yAxis.minimum = mid - halfRange * exp;
	    PlotData.input.yAxis.maximum = mid + halfRange * exp;
	    MainWindow.f.repaint();
        } else if (event.getSource() == ShiftUp) {
	    MainWindow.trace("move shift up"); 
	    // Both bounds move by the same shift, so the range width is unchanged and only the view
	    // slides.
	    PlotData.input.yAxis.minimum += shift;
	    PlotData.input.yAxis.maximum += shift;
	    MainWindow.f.repaint();
        } else if (event.getSource() == ShiftLeft) {
	    MainWindow.trace("move shift left"); 
	    PlotData.input.xAxis.minimum -= shift;
	    PlotData.input.xAxis.maximum -= shift;
	    MainWindow.f.repaint();
        } else if (event.getSource() == ShiftRight) {
	    MainWindow.trace("move shift right"); 
	    PlotData.input.xAxis.minimum += shift;
	    PlotData.input.xAxis.maximum += shift;
	    MainWindow.f.repaint();
        } else if (event.getSource() == ShiftDown) {
	    MainWindow.trace("move shift down"); 
	    PlotData.input.yAxis.minimum -= shift;
	    PlotData.input.yAxis.maximum -= shift;
	    MainWindow.f.repaint();
        } else if (event.getSource() == CenterHor) {
	    MainWindow.trace("move center hor"); 
	    // Each of the three view buttons sets exactly one of the first three flags; the fourth
	    // flag is always false here.
	    PlotData.SetViewAxisRange(true, false, false, false);
	    MainWindow.f.repaint();
        } else if (event.getSource() == CenterVert) {
	    MainWindow.trace("move center vert");
	    PlotData.SetViewAxisRange(false, true, false, false);
	    MainWindow.f.repaint();
        } else if (event.getSource() == FillPlot) {
	    MainWindow.trace("move fill plot"); 
	    PlotData.SetViewAxisRange(false, false, true, false);
	    MainWindow.f.repaint();
        } else if (event.getSource() == SizeFine ||
		   event.getSource() == SizeSmall || 
		   event.getSource() == SizeLarge) {
	    MainWindow.trace("move size");
	    int level;
	    // The selection is read after the click. Because the ButtonGroup allows only one selected
	    // button, the final else stands for Large.
	    if (SizeFine.isSelected())
		level = 1;
	    else if (SizeSmall.isSelected())
		level = 2;
	    else
		level = 3;
	    PlotData.input.move.amplitude = level;
	    // Recomputes rot, shift and exp at once, so the very next rotate or shift click uses the
	    // new level.
	    SetMoveAmplitude();
	    MainWindow.f.repaint();
	}
    }

    /**
     * Stores the level from the radio buttons with the same mapping as the size handler, but it
     * does not recompute the step amounts.
     */
    void PutVariables() {
	int level;
	if (SizeFine.isSelected())
	    level = 1;
	else if (SizeSmall.isSelected())
	    level = 2;
	else
	    level = 3;
	PlotData.input.move.amplitude = level;
    }

    void SetMoveAmplitude() {

	// Level 1 or lower takes the fine values and exactly 2 the small ones; anything else,
	// including 3 and above, takes the large ones.
	if (PlotData.input.move.amplitude <= 1) {
	    rot = PlotData.input.move.rotFine;
	    shift = PlotData.input.move.shiftFine;
	    exp = PlotData.input.move.expFine;
	} else if (PlotData.input.move.amplitude == 2) {
	    rot = PlotData.input.move.rotSmall;
	    shift = PlotData.input.move.shiftSmall;
	    exp = PlotData.input.move.expSmall;
	} else {
	    rot = PlotData.input.move.rotLarge;
	    shift = PlotData.input.move.shiftLarge;
	    exp = PlotData.input.move.expLarge;
	}
	// A zero step falls back to 1.0, and a zero or negative zoom percent falls back to 2.0; a
	// negative rot or shift is kept as given.
	if (rot == 0)
	    rot = 1.0;
	if (shift == 0)
	    shift = 1.0;
	if (exp <= 0)
	    exp = 2.0;
	// shift and exp are given in percent of the plot extent
	shift = shift * 0.01 * PlotData.plotExtent;
	exp = 1.0 + 0.01 * exp;
    }
}
