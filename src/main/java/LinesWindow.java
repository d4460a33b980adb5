/*
 * Edits the legend text, data label, drawn flag and four lines (type, thickness, color) of one
 * plot object, chosen by theActiveObject, which counts from 1. Every per-object array in
 * PlotData.input.objects is read with index theActiveObject-1, and the line arrays are indexed
 * [line][object]. The next, previous, Points and Objects buttons first store the edits through
 * PutVariables, then dispose this frame and open a fresh window, so each window shows exactly one
 * object. A color menu selection is written into PlotData as soon as it is made, through
 * doColorChoice, while the other controls are stored only by PutVariables.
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

class LinesWindow extends BaseWindow implements ActionListener {

    JPanel pSelect, pLegend, pLine; 
    JLabel[] theLabels; 
    JCheckBox DrawObjectBox; 
    JTextField LabelText, LegendText;
    JButton NextButton, PrevButton,  PointsButton, ObjectsButton;
 
    /**
     * One control per line, indices 0 to 3 matching the first index of the lineType, lineThickness
     * and color arrays.
     */
    JComboBox[] LineTypeMenu=new JComboBox[4]; 
    JTextField[] LineThickText=new JTextField[4]; 
    JComboBox[] LineColorMenu=new JComboBox[4];
    
    /**
     * Scratch value for menu indices in showWindow; the color branches of actionPerformed declare
     * their own local kind instead.
     */
    int kind; 

    /**
     * Last Color known for each line of the active object; it is passed to doColorChoice as the
     * previous color and replaced by its result.
     */
    Color oldlineColor[]=new Color[4];

void showWindow() {
    int i, j; 
    // Array index of the active object, so object 1 maps to index 0.
    i=theActiveObject-1;
    f.setTitle("Object Lines");
    theLabels=new JLabel[11]; 
    pSelect=new JPanel(); 
    pSelect.setLayout(new GridBagLayout());
    theLabels[0]=new JLabel("Object "+theActiveObject);
    theLabels[1]=new JLabel("Drawn");
    theLabels[2]=new JLabel("Data Label:");
    DrawObjectBox=new JCheckBox(); 
    DrawObjectBox.setSelected(PlotData.input.objects.drawObject[i]);
    LabelText=new JTextField(8);
    LabelText.setText(PlotData.input.objects.label[i]);
    NextButton=new JButton("Next Object");
    PrevButton=new JButton("Previous Object"); 
    PointsButton=new JButton("Points");
    ObjectsButton=new JButton("Objects");
    // All four navigation buttons take the preferred size of the one with the longest label, so
    // they line up at equal width.
    dbutton=new Dimension(PrevButton.getPreferredSize().width,PrevButton.getPreferredSize().height);
    NextButton.setPreferredSize(dbutton); 
    PrevButton.setPreferredSize(dbutton); 
    PointsButton.setPreferredSize(dbutton);
    ObjectsButton.setPreferredSize(dbutton);
    setPanelSize(6,2);
    addToPanel(pSelect,theLabels[0], 1,1, 2,1, spaces(6,0,0,40), 0,0);
    addToPanel(pSelect,theLabels[2], 1,2, 1,1, spaces(6,0,0,10), 0,0);
    addToPanel(pSelect,LabelText, 2,2, 3,1, spaces(3,0,0,60), 0,0);
    addToPanel(pSelect,DrawObjectBox, 3,1, 1,1, spaces(3,0,0,5), 0,0);
    addToPanel(pSelect,theLabels[1],  4,1, 1,1, spaces(6,0,0,20), 0,0);
    addToPanel(pSelect,NextButton,   5,1,  1,1, spaces(0,0,5,20), 0,0);
    addToPanel(pSelect,PrevButton,  5,2,  1,1, spaces(0,0,5,20), 0,0);
    addToPanel(pSelect,PointsButton, 6,1, 1,1, spaces(0,0,0,0), 0,0);
    addToPanel(pSelect,ObjectsButton,6,2, 1,1, spaces(0,0,0,0), 0,0);
    pLegend=new JPanel(); 
    pLegend.setLayout(new GridBagLayout());
    theLabels[3]=new JLabel("Legend:");
    LegendText=new JTextField(34);
    LegendText.setText(PlotData.input.objects.legend[i]);
    setPanelSize(2,1);
    addToPanel(pLegend,theLabels[3], 1,1, 1,1, spaces(3,0,0,10), 0,0);
    addToPanel(pLegend,LegendText,   2,1, 1,1, spaces(0,0,0,0),  0,0);
    pLine=new JPanel();
    pLine.setLayout(new GridBagLayout());
    theLabels[4]=new JLabel("Line Type:");
    theLabels[5]=new JLabel("Thickness:");
    theLabels[6]=new JLabel("Color:");
    theLabels[7]=new JLabel("Line 1:");
    theLabels[8]=new JLabel("Line 2:");
    theLabels[9]=new JLabel("Line 3:");
    theLabels[10]=new JLabel("Line 4:");
    for(j=0; j<4; j++) {
        // Stored type and color indices go straight into setSelectedIndex, so each must lie within
        // the linechoice or colorchoice entries.
        kind=PlotData.input.objects.lineType[j][i];
        LineTypeMenu[j]=new JComboBox<Object>(linechoice);
        LineTypeMenu[j].setSelectedIndex(kind);
        LineTypeMenu[j].setMaximumRowCount(13);
        LineThickText[j]=new JTextField(8);
        LineThickText[j].setText(String.valueOf(PlotData.input.objects.lineThickness[j][i]));
        kind=PlotData.input.objects.nlineColor[j][i];
        oldlineColor[j]=PlotData.input.objects.lineColor[j][i];
        LineColorMenu[j]=new JComboBox<Object>(colorchoice);
        LineColorMenu[j].setSelectedIndex(kind);
        LineColorMenu[j].setMaximumRowCount(13);
    }
    setPanelSize(4,5);
    addToPanel(pLine,theLabels[4], 2,1, 1,1, spaces(0,0,3,0), 0,0);
    addToPanel(pLine,theLabels[5], 3,1, 1,1, spaces(0,0,3,0), 0,0);
    addToPanel(pLine,theLabels[6], 4,1, 1,1, spaces(0,0,3,0), 0,0);
    addToPanel(pLine,theLabels[7],  1,2, 1,1, spaces(3,6,0,10), 0,0);
    addToPanel(pLine,LineTypeMenu[0],  2,2, 1,1, spaces(0,0,0,20), 0,0);
    addToPanel(pLine,LineThickText[0], 3,2, 1,1, spaces(0,0,0,20), 0,0);
    addToPanel(pLine,LineColorMenu[0], 4,2, 1,1, spaces(0,0,0,0), 0,0);
    addToPanel(pLine,theLabels[8],  1,3, 1,1, spaces(3,6,0,10), 0,0);
    addToPanel(pLine,LineTypeMenu[1],  2,3, 1,1, spaces(0,0,0,20), 0,0);
    addToPanel(pLine,LineThickText[1], 3,3, 1,1, spaces(0,0,0,20), 0,0);
    addToPanel(pLine,LineColorMenu[1], 4,3, 1,1, spaces(0,0,0,0), 0,0);
    addToPanel(pLine,theLabels[9],  1,4, 1,1, spaces(3,6,0,10), 0,0);
    addToPanel(pLine,LineTypeMenu[2],  2,4, 1,1, spaces(0,0,0,20), 0,0);
    addToPanel(pLine,LineThickText[2], 3,4, 1,1, spaces(0,0,0,20), 0,0);
    addToPanel(pLine,LineColorMenu[2], 4,4, 1,1, spaces(0,0,0,0), 0,0);
    addToPanel(pLine,theLabels[10],  1,5, 1,1, spaces(3,6,0,10), 0,0);
    addToPanel(pLine,LineTypeMenu[3],  2,5, 1,1, spaces(0,0,0,20), 0,0);
    addToPanel(pLine,LineThickText[3], 3,5, 1,1, spaces(0,0,0,20), 0,0);
    addToPanel(pLine,LineColorMenu[3], 4,5, 1,1, spaces(0,0,0,0), 0,0);
    makeButtonPanel();
    setPanelSize(1,4);
    addToPanel(p,pSelect, 1,1, 1,1, spaces(10,27,10,20), 8,8,0);
    addToPanel(p,pLegend, 1,2, 1,1, spaces(10,27,10,20), 8,8,0);
    addToPanel(p,pLine,   1,3, 1,1, std_spacing, 8,8,0);
    addToPanel(p,pButtons,1,4, 1,1, std_spacing, 8,8,0);
    // Listeners are added only after every control holds its stored value, so filling the menus
    // does not fire the handlers.
    NextButton.addActionListener(this);
    PrevButton.addActionListener(this);
    PointsButton.addActionListener(this);
    ObjectsButton.addActionListener(this);
    for(j=0; j<4; j++) {
        LineTypeMenu[j].addActionListener(this);
        LineColorMenu[j].addActionListener(this);
    }
    theHelpButton.addActionListener(this);
    theApplyButton.addActionListener(this);
    theCancelButton.addActionListener(this);
    theDoneButton.addActionListener(this);
    f.setLocation(175,125);
    f.pack(); 
    f.setVisible(true);
}

public void actionPerformed(ActionEvent event) {

    if( event.getSource() == theDoneButton ){ 
        MainWindow.trace("lines done");
        doSave(); 
    }
    else if( event.getSource() == theCancelButton ) { 
        MainWindow.trace("lines cancel");
        doRestore(); 
    }
    else if( event.getSource() == theApplyButton ) { 
        MainWindow.trace("lines apply");
        doApply(); 
    } 
    else if( event.getSource() == theHelpButton ) { 
        MainWindow.trace("lines help");
        doHelp(); 
    }
    else if( event.getSource() == NextButton ) { 
        MainWindow.trace("lines next object");
        // Edits are stored before dispose, because the new window reads only PlotData and the old
        // controls are gone once the frame closes.
        PutVariables(); 
        f.dispose(); 
        // Clamped to 1 to 32; at 32, Next saves and reopens object 32, since min(33,32)=32, and
        // Previous at 1 likewise stays on 1.
        theActiveObject=Math.min(theActiveObject+1,32); 
        // The new window takes its object from theActiveObject as changed on the line above.
        new LinesWindow().showWindow();
    }
    else if( event.getSource() == PrevButton ) { 
        MainWindow.trace("lines previous object");
        PutVariables(); 
        f.dispose(); 
        theActiveObject=Math.max(theActiveObject-1,1); 
        new LinesWindow().showWindow();
    }
    else if( event.getSource() == PointsButton ) { 
        MainWindow.trace("lines points");
        PutVariables(); 
        f.dispose(); 
        new PointsWindow().showWindow(); 
    }
    else if( event.getSource() == ObjectsButton ) { 
        MainWindow.trace("lines objects");
        PutVariables(); 
        f.dispose(); 
        new ObjectsWindow().showWindow(); 
    }
    else if( event.getSource() == LineColorMenu[0] ) {
        int i, kind; 
        Color temp;
        i=theActiveObject-1;
        kind=LineColorMenu[0].getSelectedIndex(); 
        PlotData.input.objects.nlineColor[0][i]=kind;
        // The result is kept both in PlotData and in oldlineColor[0], so the next choice for this
        // line starts from it.
        temp=doColorChoice(kind,oldlineColor[0]); 
        PlotData.input.objects.lineColor[0][i]=temp;
        oldlineColor[0]=temp;
    }
    else if( event.getSource() == LineColorMenu[1] ) {
        int i, kind; 
        Color temp;
        i=theActiveObject-1;
        kind=LineColorMenu[1].getSelectedIndex(); 
        PlotData.input.objects.nlineColor[1][i]=kind;
        temp=doColorChoice(kind,oldlineColor[1]); 
        PlotData.input.objects.lineColor[1][i]=temp;
        oldlineColor[1]=temp;
    }
    else if( event.getSource() == LineColorMenu[2] ) {
        int i, kind; 
        Color temp;
        i=theActiveObject-1;
        kind=LineColorMenu[2].getSelectedIndex(); 
        PlotData.input.objects.nlineColor[2][i]=kind;
        temp=doColorChoice(kind,oldlineColor[2]); 
        PlotData.input.objects.lineColor[2][i]=temp;
        oldlineColor[2]=temp;
    }
    else if( event.getSource() == LineColorMenu[3] ) {
        int i, kind; 
        Color temp;
        i=theActiveObject-1;
        kind=LineColorMenu[3].getSelectedIndex();  
        PlotData.input.objects.nlineColor[3][i]=kind;
        temp=doColorChoice(kind,oldlineColor[3]); 
        PlotData.input.objects.lineColor[3][i]=temp;
        oldlineColor[3]=temp;
    }
}

/**
 * Opens the objects help text, the same topic the objects dialog uses, rather than a page of its
 * own.
 */
void doHelp() {
    NoteWindow theNoteWindow = new NoteWindow();
    theNoteWindow.showWindow("Help", DrawNotes.helpObjects, 0);
}

@Override
void PutVariables() {
    int i,j; 
    int kind; 
    double width;
    String s;
    i=theActiveObject-1;
    PlotData.input.objects.drawObject[i]=DrawObjectBox.isSelected();
    s=LabelText.getText();
    PlotData.input.objects.label[i]=s;
    s=LegendText.getText();
    PlotData.input.objects.legend[i]=s;
    // Only the color index is stored here; the Color itself changes only in the color menu
    // handlers of actionPerformed.
    for(j=0; j<4; j++) {
        kind=LineTypeMenu[j].getSelectedIndex();  
        PlotData.input.objects.lineType[j][i]=kind;
        kind=LineColorMenu[j].getSelectedIndex(); 
        PlotData.input.objects.nlineColor[j][i]=kind;
    }
    try {
        for(j=0; j<4; j++) {
            width=Double.parseDouble(LineThickText[j].getText()); 
            PlotData.input.objects.lineThickness[j][i]=width;
        }
    } catch (NumberFormatException e) {
        JOptionPane.showMessageDialog(f, "Error parsing text to number", "Lines", JOptionPane.PLAIN_MESSAGE);
    }
    // Runs even after a thickness parse error, after the flag, label, legend, types and color
    // indices are already stored.
    PlotData.input.objects.check();
}


}
