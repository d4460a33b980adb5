/*
 * Builds a legend settings dialog from PlotData.input.legend and writes the user's edits back into
 * it. showWindow fills the kind menu, the x and y position fields and a space-separated order
 * list, then registers this object as listener on the menu and the four buttons. showWindow must
 * run first, because it creates the controls that actionPerformed and PutVariables read.
 * actionPerformed sends each button to the inherited save, restore, apply or help handler.
 * PutVariables parses the fields back into the legend and ends by calling its check method.
 */
import java.awt.Color;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.StringTokenizer;

import javax.swing.BorderFactory;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.JTextField;

class LegendWindow extends BaseWindow implements ActionListener {

    JPanel pKindPos, pOrder;
    JLabel[] theLabels;
    JComboBox kindMenu; 
    JTextField xPosText, yPosText; 
    JTextArea orderText;
    
void showWindow() {
    int i, number, kind;
    String s="";
    f.setTitle("Legend");
    theLabels=new JLabel[4];
    pKindPos=new JPanel();
    pKindPos.setLayout(new GridBagLayout());
    theLabels[0]=new JLabel("Kind:");
    theLabels[1]=new JLabel("Position x (cm):");
    theLabels[2]=new JLabel("Position y (cm):");
    kind=PlotData.input.legend.kind;
    // The saved kind is used directly as the menu index, so it has to fall within the legendchoice
    // entries.
    kindMenu=new JComboBox<Object>(legendchoice);
    kindMenu.setSelectedIndex(kind);
    kindMenu.setMaximumRowCount(3);
    xPosText=new JTextField(4);
    xPosText.setText(String.valueOf(PlotData.input.legend.xPosition));
    yPosText=new JTextField(4);
    yPosText.setText(String.valueOf(PlotData.input.legend.yPosition));
    setPanelSize(3,3);
    addToPanel(pKindPos,theLabels[0], 1,1, 1,1, spaces(3,0,8,14), 0,0);
    addToPanel(pKindPos,theLabels[1], 1,2, 2,1, spaces(3,0,8, 10), 0,0);
    addToPanel(pKindPos,theLabels[2], 1,3, 2,1, spaces(3,0,0,10), 0,0);
    addToPanel(pKindPos,kindMenu, 2,1, 2,1, spaces(0,0,8,0), 0,0);
    addToPanel(pKindPos,xPosText, 3,2, 1,1, spaces(0,0,8,0), 0,0);
    addToPanel(pKindPos,yPosText, 3,3, 1,1, spaces(0,0,0,0), 0,0);
    pOrder=new JPanel();
    pOrder.setLayout(new GridBagLayout());
    theLabels[3]=new JLabel("Order of Objects:");
    orderText=new JTextArea(4,15);
    orderText.setLineWrap(true);
    orderText.setWrapStyleWord(true);
    orderText.setBorder(BorderFactory.createLineBorder(Color.gray, 1) ); 
    number=PlotData.input.legend.number;
    // Joins the first number order entries with single spaces; number 3 with order {2,5,1} gives
    // "2 5 1", and number 0 leaves the area empty.
    if(number >= 1) s=String.valueOf(PlotData.input.legend.order[0]);
    if(number > 1) {
        for(i=1; i<number; i++) s=s+" "+String.valueOf(PlotData.input.legend.order[i]);
    }
    orderText.setText(s);
    setPanelSize(1,2);
    addToPanel(pOrder,theLabels[3], 1,1, 1,1, spaces(0,0,5,0), 0,0);
    addToPanel(pOrder,orderText, 1,2, 1,1, zero_all, 0,0);
    makeButtonPanel();
    setPanelSize(2,2);
    addToPanel(p,pKindPos, 1,1, 1,1, std_spacing, 8,8,0);
    addToPanel(p,pOrder, 2,1, 1,1, std_spacing, 8,8,0);
    addToPanel(p,pButtons, 1,2, 2,1, std_spacing, 8,8,0);
    kindMenu.addActionListener(this);
    theHelpButton.addActionListener(this);
    theApplyButton.addActionListener(this);
    theCancelButton.addActionListener(this);
    theDoneButton.addActionListener(this);
    f.setLocation(175, 125);
    f.pack();
    f.setVisible(true);
}

/**
 * Only the four buttons are matched here; any other source, the kind menu included, falls through
 * without effect.
 */
public void actionPerformed(ActionEvent event) {

    if( event.getSource() == theDoneButton ) {
        MainWindow.trace("legend done"); 
        doSave(); 
    }
    else if( event.getSource() == theCancelButton ) { 
        MainWindow.trace("legend cancel");
        doRestore(); 
    }
    else if( event.getSource() == theApplyButton ) { 
        MainWindow.trace("legend apply");
        doApply(); 
    }
    else if( event.getSource() == theHelpButton ) { 
        MainWindow.trace("legend help");
        doHelp(); 
    }
}

void doHelp() {
    NoteWindow theNoteWindow = new NoteWindow();
    theNoteWindow.showWindow("Help", DrawNotes.helpLegend, 0);
}

@Override
void PutVariables() {
    int i=0, kind; 
    int number;
    double temp;
    kind=kindMenu.getSelectedIndex();
    PlotData.input.legend.kind=kind;
    // x is stored before y is parsed, so a bad y still keeps the new x, while a bad x skips both.
    try {
        temp=Double.parseDouble(xPosText.getText());
        PlotData.input.legend.xPosition=temp;
        temp=Double.parseDouble(yPosText.getText());
        PlotData.input.legend.yPosition=temp;
    } catch (NumberFormatException e) {
        JOptionPane.showMessageDialog(f, "Error parsing text to number", "Legend", JOptionPane.PLAIN_MESSAGE);
    }
    String s=orderText.getText(); 
    // The default delimiters split on spaces, tabs and line breaks, so "3 1\n 2" gives three
    // tokens whatever the line wrapping.
    StringTokenizer t=new StringTokenizer(s);
    number=t.countTokens();
    // at most 32 entries are taken from the order text
    number=Math.min(number,32); 
    // number is stored before parsing so the catch below can lower it to the count actually read.
    PlotData.input.legend.number=number;
    try {
        if(number > 0) {
            for(i=0; i<number; i++){
                // Example "4 x 2": order[0]=4, the parse fails at i=1, and number becomes 1.
                kind=Integer.parseInt(t.nextToken().trim());
                PlotData.input.legend.order[i]=kind;
            }
        }
    } catch (NumberFormatException e) {
        // only the entries read before the bad one count
        PlotData.input.legend.number=i;
        JOptionPane.showMessageDialog(f, "Error parsing order text to number", "Legend", JOptionPane.PLAIN_MESSAGE);
    }
    // Runs even after either parse error, on whatever values were stored.
    PlotData.input.legend.check();
}

}
