/*
 * Builds the editing window for one plotted object's single-point settings: whether it is drawn,
 * its data label, and its symbol type, color, thickness and size. Every value lives in the
 * PlotData.input.objects arrays at index theActiveObject-1. showWindow copies those values into
 * the widgets, and PutVariables copies them back and then runs check(). actionPerformed sends
 * Done, Cancel, Apply and Help to the shared window actions. Before it moves to another object or
 * to the Lines or Objects window, it saves with PutVariables, disposes this frame and opens a
 * fresh window. A change in the color menu is written to the arrays at once.
 */
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 ************************************************************************
 ** Set up the individual-point object parameter commands window       **
 **                                                                    **
 ** Class:  PointsWindow                                               **
 ************************************************************************
 **/

class PointsWindow extends BaseWindow implements ActionListener {
    /**
     * pSelect holds the object selection and navigation controls; pSymbol holds the symbol
     * settings. Both are stacked inside p.
     */
    JPanel pSelect, pSymbol;

    JLabel theLabels[];
    JCheckBox DrawObjectBox;
    JTextField LabelText;
    JButton NextButton, PrevButton, LinesButton, ObjectsButton;
    /**
     * Its selected index is stored directly as symbolType, so the order of symbolchoice must match
     * the symbol type codes.
     */
    JComboBox SymbolTypeMenu;
    JTextField SymbolThickText;
    /**
     * Its selected index goes to nsymbolColor. The resolved Color is kept separately in
     * symbolColor.
     */
    JComboBox SymbolColorMenu;
    JTextField SymbolSizeText;
    
    // local variables
    int kind;
    /**
     * The object's current symbol Color. It is passed to doColorChoice together with a new menu
     * index, and the result replaces it.
     */
    Color oldsymbolColor;


    /**
     ********************************************************************
     **  showWindow
     **
     **  Create the pointsobject command setup window.
     *********************************************************************
     **/

    void showWindow() {
        // preliminary set up
        f.setTitle("Object Points");
        // theActiveObject counts from 1, but the data arrays are indexed from 0. Object 1
        // therefore reads slot 0.
        int nObject = theActiveObject-1;
        
        // Create the UI elements
        theLabels = new JLabel[11];

        pSelect = new JPanel();
        pSelect.setLayout(new GridBagLayout());
        theLabels[0] = new JLabel("Object " + theActiveObject);
        theLabels[1] = new JLabel("Drawn");
        theLabels[2] = new JLabel("Data Label:");
        DrawObjectBox = new JCheckBox();
        // The widgets start from the stored values, so an unchanged field is saved back with the
        // same value.
        DrawObjectBox.setSelected(PlotData.input.objects.drawObject[nObject]);
        LabelText = new JTextField(8);
        LabelText.setText(PlotData.input.objects.label[nObject]);
        NextButton = new JButton("Next Object");
        PrevButton = new JButton("Previous Object");
        LinesButton = new JButton("Lines");
        ObjectsButton = new JButton("Objects");
        // All four navigation buttons take the preferred size of the Previous Object button, so
        // they line up in the grid.
        dbutton = new Dimension(PrevButton.getPreferredSize().width,
                                PrevButton.getPreferredSize().height);
        NextButton.setPreferredSize(dbutton);
        PrevButton.setPreferredSize(dbutton);
        LinesButton.setPreferredSize(dbutton);
        ObjectsButton.setPreferredSize(dbutton);
        
        setPanelSize(6,2);
        addToPanel(pSelect, theLabels[0],   1,1, 2,1, spaces(6,0,0,40), 0,0);
        addToPanel(pSelect, theLabels[2],   1,2, 1,1, spaces(6,0,0,10), 0,0);
        addToPanel(pSelect, LabelText,      2,2, 3,1, spaces(3,0,0,60), 0,0);
        addToPanel(pSelect, DrawObjectBox,  3,1, 1,1, spaces(3,0,0, 5), 0,0);
        addToPanel(pSelect, theLabels[1],   4,1, 1,1, spaces(6,0,0,20), 0,0);
        addToPanel(pSelect, NextButton,     5,1, 1,1, spaces(0,0,5,20), 0,0);
        addToPanel(pSelect, PrevButton,     5,2, 1,1, spaces(0,0,5,20), 0,0);
        addToPanel(pSelect, LinesButton,    6,1, 1,1, spaces(0,0,0, 0), 0,0);
        addToPanel(pSelect, ObjectsButton,  6,2, 1,1, spaces(0,0,0, 0), 0,0);

        pSymbol = new JPanel();
        pSymbol.setLayout(new GridBagLayout());
        theLabels[7] = new JLabel("Type:");
        theLabels[8] = new JLabel("Thickness:");
        theLabels[9] = new JLabel("Color:");
        theLabels[10] = new JLabel("Size Factor:");
        // kind first carries the symbol type index; it is reused for the color index below.
        kind = PlotData.input.objects.symbolType[nObject];
        SymbolTypeMenu = new JComboBox<>(symbolchoice);
        SymbolTypeMenu.setSelectedIndex(kind);
        SymbolTypeMenu.setMaximumRowCount(13);
        SymbolThickText = new JTextField(8);
        SymbolThickText.setText(String.valueOf(PlotData.input.objects.symbolThickness[nObject]));
        kind = PlotData.input.objects.nsymbolColor[nObject];
        // The current color is captured here so that a later menu change can pass it to
        // doColorChoice.
        oldsymbolColor = PlotData.input.objects.symbolColor[nObject];
        SymbolColorMenu = new JComboBox<>(colorchoice);
        SymbolColorMenu.setSelectedIndex(kind);
        SymbolColorMenu.setMaximumRowCount(13);
        SymbolSizeText = new JTextField(6);
        SymbolSizeText.setText(String.valueOf(PlotData.input.objects.symbolSize[nObject]));

        setPanelSize(6,2);
        addToPanel(pSymbol, theLabels[7],           1,1, 1,1, spaces(3,3,3,5),  0,0);
        addToPanel(pSymbol, SymbolTypeMenu,         2,1, 2,1, spaces(0,0,3,0),  0,0);
        addToPanel(pSymbol, theLabels[9],           4,1, 1,1, spaces(3,3,3,5),  0,0);
        addToPanel(pSymbol, SymbolColorMenu,        5,1, 2,1, spaces(0,0,3,0),  0,0);
        addToPanel(pSymbol, theLabels[8],           1,2, 2,1, spaces(3,3,3,15), 0,0);
        addToPanel(pSymbol, SymbolThickText,        3,2, 1,1, spaces(0,0,3,0),  0,0);
        addToPanel(pSymbol, theLabels[10],          4,2, 2,1, spaces(3,3,0,15), 0,0);
        addToPanel(pSymbol, SymbolSizeText,         6,2, 1,1, zero_all,         0,0);

        makeButtonPanel();

        setPanelSize(1,3);
        addToPanel(p, pSelect, 1,1, 1,1, spaces(10,27,5,20), 8,8, 0);
        addToPanel(p, pSymbol, 1,2, 1,1, std_spacing, 8,8, "Symbols for Single Points", 0);
        addToPanel(p, pButtons, 1,3, 1,1, std_spacing, 8,8, 0);

        // Listeners are added only after the menus have their starting selections. The
        // setSelectedIndex calls above therefore do not trigger actionPerformed and write to the
        // arrays.
        NextButton.addActionListener(this);
        PrevButton.addActionListener(this);
        LinesButton.addActionListener(this);
        ObjectsButton.addActionListener(this);
        SymbolTypeMenu.addActionListener(this);
        SymbolColorMenu.addActionListener(this);
        theHelpButton.addActionListener(this);
        theApplyButton.addActionListener(this);
        theCancelButton.addActionListener(this);
        theDoneButton.addActionListener(this);

        // pack up and show the window
        f.setLocation(175,125);
        // pack sizes the frame from the preferred sizes of the nested panels before it is shown.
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
        int nObject;
        // Each event is matched by source identity against the widgets this window created. At
        // most one branch runs.
        if (ev.getSource() == theDoneButton) {
            MainWindow.trace("points done");
            doSave();
        } else 
        if (ev.getSource() == theCancelButton) {
            MainWindow.trace("points cancel");
            doRestore();
        } else
        if (ev.getSource() == theApplyButton) {
            MainWindow.trace("points apply");
            doApply();
        } else
        if (ev.getSource() == theHelpButton) {
            MainWindow.trace("points help");
            doHelp();
        } else
        if (ev.getSource() == NextButton) {
            MainWindow.trace("points next object");
            // The current object's fields are saved before the index changes; afterwards they
            // would be written into the neighbouring object's slot.
            PutVariables();
            f.dispose();
            // The index is clamped to the range 1..32. With object 32 active, Next gives min(33,
            // 32) = 32, so the same object reopens. Likewise Previous at object 1 gives max(0, 1)
            // = 1.
            theActiveObject = Math.min(theActiveObject+1, 32);
            new PointsWindow().showWindow();
        } else 
        if (ev.getSource() == PrevButton) {
            MainWindow.trace("points previous object");
            PutVariables();
            f.dispose();
            theActiveObject = Math.max(theActiveObject-1, 1);
            new PointsWindow().showWindow();
        } else 
        if (ev.getSource() == LinesButton) {
            MainWindow.trace("points lines");
            PutVariables();
            f.dispose();
            // Leaving for another window follows the same order: save the fields, dispose the
            // frame, then open the new window.
            new LinesWindow().showWindow();
        } else 
        if (ev.getSource() == ObjectsButton) {
            MainWindow.trace("points objects");
            PutVariables();
            f.dispose();
            new ObjectsWindow().showWindow();
        } else
        if (ev.getSource() ==  SymbolColorMenu) {
            // A color choice is written to the arrays straight away instead of waiting for
            // PutVariables.
            nObject = theActiveObject-1;
            int colorval = SymbolColorMenu.getSelectedIndex();
            PlotData.input.objects.nsymbolColor[nObject] = colorval;
            // doColorChoice receives the new index and the previous Color. Its result becomes both
            // the remembered color and the stored symbolColor.
            oldsymbolColor = doColorChoice(colorval, oldsymbolColor);
            PlotData.input.objects.symbolColor[nObject] = oldsymbolColor;
        }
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
        hw.showWindow("Help", DrawNotes.helpObjects, 0);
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
        int nObject = theActiveObject-1;
        // The checkbox, label and menu indices are copied unconditionally. They cannot fail to
        // parse.
        boolean boolval = DrawObjectBox.isSelected();
        PlotData.input.objects.drawObject[nObject] = boolval;
        String strval = LabelText.getText();
        PlotData.input.objects.label[nObject] = strval;
        int intval = SymbolTypeMenu.getSelectedIndex();
        PlotData.input.objects.symbolType[nObject] = intval;
        intval = SymbolColorMenu.getSelectedIndex();
        PlotData.input.objects.nsymbolColor[nObject] = intval;

        // Thickness is parsed before size. If thickness fails, size is not read and both keep
        // their previous values. If only size fails, the new thickness is kept.
        try {
            double val = Double.parseDouble(SymbolThickText.getText());
            PlotData.input.objects.symbolThickness[nObject] = val;
            val = Double.parseDouble(SymbolSizeText.getText());
            PlotData.input.objects.symbolSize[nObject] = val;
        }
        catch (NumberFormatException e) {
            // After a parse error the dialog is shown, and check() below still runs on whatever
            // values were stored.
            JOptionPane.showMessageDialog(f, 
                    "Error parsing text to number",
                    "Points", JOptionPane.PLAIN_MESSAGE );
        }

        // check the input and fix errors
        PlotData.input.objects.check();

    }


} // end of PointsWindow()
