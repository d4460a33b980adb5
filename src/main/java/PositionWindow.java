/*
 * Builds the window that sets the plot's initial orientation and its yaw, pitch and roll angles,
 * all stored in PlotData.input.position. Each of the axes "up" and "right" is a code from 1 to 6
 * meaning x, y, z, -x, -y, -z, shown as a group of six radio buttons. showWindow selects the
 * button that matches each stored code and fills three text fields with the angles. A radio click
 * writes its axis code immediately. PutVariables handles the angles: it parses them, runs check(),
 * and rebuilds the rotation matrix from them. actionPerformed runs check() after every event it
 * receives, including Done, Cancel, Apply and Help.
 */
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Locale;

import javax.swing.ButtonGroup;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;

/**
 ************************************************************************
 ** Set up the position parameter commands window                      **
 **                                                                    **
 ** Class:  PositionWindow                                             **
 ************************************************************************
 **/

class PositionWindow extends BaseWindow implements ActionListener {
    // local variables
    JPanel pOrientation, pAxisUp, pAxisRight, pRotation;
    
    /**
     * theLabels holds the captions for the two axis rows and the three angle fields.
     */
    JLabel theLabels[];
    /**
     * P and M stand for the positive and negative axis direction, matching the button captions x
     * and -x.
     */
    JRadioButton AxisUpPx, AxisUpPy, AxisUpPz, 
                 AxisUpMx, AxisUpMy, AxisUpMz;
    JRadioButton AxisRightPx, AxisRightPy, AxisRightPz, 
                 AxisRightMx, AxisRightMy, AxisRightMz;
    /**
     * These text fields hold angles in degrees; PutVariables reads them back as doubles.
     */
    JTextField YawText;
    JTextField PitchText;
    JTextField RollText;


    /**
     ********************************************************************
     **  showWindow
     **
     **  Create the position command setup window.
     *********************************************************************
     **/

    void showWindow() {
        // preliminary set up
        f.setTitle("Position");

        // Create the UI elements
        theLabels = new JLabel[5];
        pOrientation = new JPanel();
        pOrientation.setLayout(new GridBagLayout());
        theLabels[0] = new JLabel("Axis Up:");
        theLabels[1] = new JLabel("Axis Right:");

        pAxisUp = new JPanel();
        pAxisUp.setLayout(new GridBagLayout());
        // The ButtonGroup allows only one of the six "up" buttons to be selected at a time.
        ButtonGroup AxisUpVal = new ButtonGroup();
        AxisUpPx = new JRadioButton("x", false);
        AxisUpVal.add(AxisUpPx);
        AxisUpPy = new JRadioButton("y", false);
        AxisUpVal.add(AxisUpPy);
        AxisUpPz = new JRadioButton("z", false);
        AxisUpVal.add(AxisUpPz);
        AxisUpMx = new JRadioButton("-x", false);
        AxisUpVal.add(AxisUpMx);
        AxisUpMy = new JRadioButton("-y", false);
        AxisUpVal.add(AxisUpMy);
        AxisUpMz = new JRadioButton("-z", false);
        AxisUpVal.add(AxisUpMz);
        // Codes 1 to 6 map to x, y, z, -x, -y, -z in that order. A stored value outside 1..6
        // leaves no button selected.
        if (PlotData.input.position.axisUp == 1) AxisUpPx.setSelected(true);
        if (PlotData.input.position.axisUp == 2) AxisUpPy.setSelected(true);
        if (PlotData.input.position.axisUp == 3) AxisUpPz.setSelected(true);
        if (PlotData.input.position.axisUp == 4) AxisUpMx.setSelected(true);
        if (PlotData.input.position.axisUp == 5) AxisUpMy.setSelected(true);
        if (PlotData.input.position.axisUp == 6) AxisUpMz.setSelected(true);
        // The six buttons sit in one row of six columns. The last one gets less right padding
        // because nothing follows it.
        setPanelSize(6,1);
        addToPanel(pAxisUp, AxisUpPx, 1,1, 1,1, spaces(0,0,0,20), 0,0);
        addToPanel(pAxisUp, AxisUpPy, 2,1, 1,1, spaces(0,0,0,20), 0,0);
        addToPanel(pAxisUp, AxisUpPz, 3,1, 1,1, spaces(0,0,0,20), 0,0);
        addToPanel(pAxisUp, AxisUpMx, 4,1, 1,1, spaces(0,0,0,20), 0,0);
        addToPanel(pAxisUp, AxisUpMy, 5,1, 1,1, spaces(0,0,0,20), 0,0);
        addToPanel(pAxisUp, AxisUpMz, 6,1, 1,1, spaces(0,0,0,10), 0,0);

        pAxisRight = new JPanel();
        pAxisRight.setLayout(new GridBagLayout());
        // This group is separate from the "up" group, so the right axis is chosen independently.
        // The two groups can even name the same axis; it is left to check() to deal with that.
        ButtonGroup AxisRightVal = new ButtonGroup();
        AxisRightPx = new JRadioButton("x", false);
        AxisRightVal.add(AxisRightPx);
        AxisRightPy = new JRadioButton("y", false);
        AxisRightVal.add(AxisRightPy);
        AxisRightPz = new JRadioButton("z", false);
        AxisRightVal.add(AxisRightPz);
        AxisRightMx = new JRadioButton("-x", false);
        AxisRightVal.add(AxisRightMx);
        AxisRightMy = new JRadioButton("-y", false);
        AxisRightVal.add(AxisRightMy);
        AxisRightMz = new JRadioButton("-z", false);
        AxisRightVal.add(AxisRightMz);
        // The "right" axis uses the same 1..6 code mapping as the "up" axis.
        if (PlotData.input.position.axisRight == 1) AxisRightPx.setSelected(true);
        if (PlotData.input.position.axisRight == 2) AxisRightPy.setSelected(true);
        if (PlotData.input.position.axisRight == 3) AxisRightPz.setSelected(true);
        if (PlotData.input.position.axisRight == 4) AxisRightMx.setSelected(true);
        if (PlotData.input.position.axisRight == 5) AxisRightMy.setSelected(true);
        if (PlotData.input.position.axisRight == 6) AxisRightMz.setSelected(true);
        setPanelSize(6,1);
        addToPanel(pAxisRight, AxisRightPx, 1,1, 1,1, spaces(0,0,0,20), 0,0);
        addToPanel(pAxisRight, AxisRightPy, 2,1, 1,1, spaces(0,0,0,20), 0,0);
        addToPanel(pAxisRight, AxisRightPz, 3,1, 1,1, spaces(0,0,0,20), 0,0);
        addToPanel(pAxisRight, AxisRightMx, 4,1, 1,1, spaces(0,0,0,20), 0,0);
        addToPanel(pAxisRight, AxisRightMy, 5,1, 1,1, spaces(0,0,0,20), 0,0);
        addToPanel(pAxisRight, AxisRightMz, 6,1, 1,1, spaces(0,0,0,10), 0,0);

        // pOrientation is a 2×2 grid with each caption beside its row of radio buttons.
        setPanelSize(2,2);
        addToPanel(pOrientation, theLabels[0], 1,1, 1,1, spaces(3,3,5,10), 0,0);
        addToPanel(pOrientation, pAxisUp,      2,1, 1,1, spaces(0,0,5,0),  0,0);
        addToPanel(pOrientation, theLabels[1], 1,2, 1,1, spaces(3,3,0,10), 0,0);
        addToPanel(pOrientation, pAxisRight,   2,2, 1,1, spaces(0,0,0,0),  0,0);

        pRotation = new JPanel();
        pRotation.setLayout(new GridBagLayout());
        theLabels[2] = new JLabel("Yaw:");
        theLabels[3] = new JLabel("Pitch:");
        theLabels[4] = new JLabel("Roll:");
        // Locale.ROOT keeps '.' as the decimal separator, so Double.parseDouble can read the text
        // back under any default locale. %5G gives six significant digits, so 30.0 is shown as
        // "30.0000" and 0.00001 as "1.00000E-05".
        String strng = String.format(Locale.ROOT, "%5G", PlotData.input.position.yaw);
        YawText = new JTextField(6);
        YawText.setText(strng);
        strng = String.format(Locale.ROOT, "%5G", PlotData.input.position.pitch);
        PitchText = new JTextField(6);
        PitchText.setText(strng);
        strng = String.format(Locale.ROOT, "%5G", PlotData.input.position.roll);
        RollText = new JTextField(6);
        RollText.setText(strng);
        setPanelSize(6,1);
        addToPanel(pRotation, theLabels[2], 1,1, 1,1, spaces(3,3,5,10), 0,0);
        addToPanel(pRotation, YawText,      2,1, 1,1, spaces(3,0,0,20), 0,0);
        addToPanel(pRotation, theLabels[3], 3,1, 1,1, spaces(3,0,5,10), 0,0);
        addToPanel(pRotation, PitchText,    4,1, 1,1, spaces(3,0,0,20), 0,0);
        addToPanel(pRotation, theLabels[4], 5,1, 1,1, spaces(3,0,5,10), 0,0);
        addToPanel(pRotation, RollText,     6,1, 1,1, spaces(3,0,0,10), 0,0);

        // The shared Help, Apply, Cancel and Done buttons placed in pButtons below get their
        // listeners further down.
        makeButtonPanel();

        setPanelSize(1,3);
        addToPanel(p, pOrientation, 1,1, 1,1, std_spacing, 8,8, "Initial Orientation", 0);
        addToPanel(p, pRotation,    1,2, 1,1, std_spacing, 8,8, "Rotation Angles (deg)", 0);
        addToPanel(p, pButtons,     1,3, 1,1, std_spacing, 8,8, 0);

        // Listeners are attached after the starting selections are set, so the setSelected calls
        // above do not trigger actionPerformed.
        AxisUpPx.addActionListener(this);
        AxisUpPy.addActionListener(this);
        AxisUpPz.addActionListener(this);
        AxisUpMx.addActionListener(this);
        AxisUpMy.addActionListener(this);
        AxisUpMz.addActionListener(this);
        AxisRightPx.addActionListener(this);
        AxisRightPy.addActionListener(this);
        AxisRightPz.addActionListener(this);
        AxisRightMx.addActionListener(this);
        AxisRightMy.addActionListener(this);
        AxisRightMz.addActionListener(this);
        theHelpButton.addActionListener(this);
        theApplyButton.addActionListener(this);
        theCancelButton.addActionListener(this);
        theDoneButton.addActionListener(this);

        // pack up and show the window
        f.setLocation(175,125);
        // pack sizes the frame from the nested panels before it is made visible.
        f.pack();
        f.setVisible(true);  // show input menu
    }


    /**
     ********************************************************************
     **  actionPerformed
     **
     **  If Done request, save variables to common and exit.
     **  If one of the other buttons is requested, call that window.
     *********************************************************************
     **/

    public void actionPerformed(ActionEvent ev) {

        // Each source is compared by identity. The final check() runs whichever branch was taken,
        // including none.
        if (ev.getSource() == theDoneButton) {
            MainWindow.trace("position done");
            doSave();
        } else 
        if (ev.getSource() == theCancelButton) {
            MainWindow.trace("position cancel");
            doRestore();
        } else
        if (ev.getSource() == theApplyButton) {
            MainWindow.trace("position apply");
            doApply();
        } else
        if (ev.getSource() == theHelpButton) {
            MainWindow.trace("position help");
            doHelp();
        } else

        if (ev.getSource() == AxisUpPx || ev.getSource() == AxisUpPy 
                                       || ev.getSource() == AxisUpPz
         || ev.getSource() == AxisUpMx || ev.getSource() == AxisUpMy 
                                       || ev.getSource() == AxisUpMz) {
            // ButtonGroup ensures that at most one button is selected, so at most one assignment
            // below takes effect. Clicking -y, for example, stores 5.
            MainWindow.trace("axis up");
            if (AxisUpPx.isSelected()) PlotData.input.position.axisUp = 1;
            if (AxisUpPy.isSelected()) PlotData.input.position.axisUp = 2;
            if (AxisUpPz.isSelected()) PlotData.input.position.axisUp = 3;
            if (AxisUpMx.isSelected()) PlotData.input.position.axisUp = 4;
            if (AxisUpMy.isSelected()) PlotData.input.position.axisUp = 5;
            if (AxisUpMz.isSelected()) PlotData.input.position.axisUp = 6;
        } else
        if (ev.getSource() == AxisRightPx || ev.getSource() == AxisRightPy 
                                          || ev.getSource() == AxisRightPz
         || ev.getSource() == AxisRightMx || ev.getSource() == AxisRightMy 
                                          || ev.getSource() == AxisRightMz) {
            // The "right" axis uses the same 1..6 code mapping as the "up" axis.
            MainWindow.trace("axis right");
            if (AxisRightPx.isSelected()) PlotData.input.position.axisRight = 1;
            if (AxisRightPy.isSelected()) PlotData.input.position.axisRight = 2;
            if (AxisRightPz.isSelected()) PlotData.input.position.axisRight = 3;
            if (AxisRightMx.isSelected()) PlotData.input.position.axisRight = 4;
            if (AxisRightMy.isSelected()) PlotData.input.position.axisRight = 5;
            if (AxisRightMz.isSelected()) PlotData.input.position.axisRight = 6;
        } 

        // check() runs for every event: after Done, Cancel, Apply and Help as well as after an
        // axis click.
        PlotData.input.position.check();
    }


    /**
     ********************************************************************
     **  doHelp
     **
     **  Set up the help menu
     *********************************************************************
     **/

    void doHelp() {
        NoteWindow hw = new NoteWindow();
        hw.showWindow("Help", DrawNotes.helpMove, 0);
    }


    /**
     ********************************************************************
     **  PutVariables
     **
     **  Transfer the values entered into the arrays in the
     **  common blocks and check the values.
     *********************************************************************
     **/

    @Override
    void PutVariables() {

        // get variables from the GUI and into the common blocks
        // Yaw angle in degrees
        try {
            // The angles are parsed in the order yaw, pitch, roll. The first bad field stops the
            // remaining parses, so those fields keep their old values; angles already parsed are
            // kept.
            double val = Double.parseDouble(YawText.getText());
            PlotData.input.position.yaw = val;
            // Pitch angle in degrees
            val = Double.parseDouble(PitchText.getText());
            PlotData.input.position.pitch = val;
            // Roll angle in degrees
            val = Double.parseDouble(RollText.getText());
            PlotData.input.position.roll = val;
        }
        catch (NumberFormatException e) {
            // The error is only reported. check() and the rotation matrix update below still run
            // on the stored values.
            JOptionPane.showMessageDialog(f, 
                    "Error parsing text to number",
                    "Position", JOptionPane.PLAIN_MESSAGE );
        }

        // check the input and fix errors
        PlotData.input.position.check();

        // The rotation matrix is rebuilt after check(), so it is derived from the checked angles
        // and axis codes rather than from the raw text.
        PlotData.input.position.RotMatrixFromAngles();

    }


} // end of PositionWindow()
