import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;

class doNew {
    
    // show the new plot dialog
    static void showDialog( JFrame f ) {
        
        // allocate the dialog elements
        JCheckBox newData = new JCheckBox("data",true);
        // The data box starts unticked when there are no objects, but the user can still tick it.
        if ( PlotData.numberObjects <= 0 ) newData.setSelected(false) ;
        JCheckBox newPar = new JCheckBox("parameters",true);
        
        // set up the dialog and locate it
        JComponent[] content =
        { new JLabel("Clear information for new plot:"),
        newData,
        newPar };
        
        // display the dialog
        Object[] options = { "Clear","Cancel" };
        int result = JOptionPane.showOptionDialog ( f,
            content, "New Plot", JOptionPane.YES_NO_OPTION,
            JOptionPane.PLAIN_MESSAGE, null,
            options, options[0] );
        
        // do on Clear
        switch (result) {
        case JOptionPane.YES_OPTION: // Clear
            
            MainWindow.trace("data="+newData.isSelected()+", parameters="+newPar.isSelected());
            // Data and parameters are cleared independently; with both unticked, Clear changes
            // nothing.
            if ( newData.isSelected() ) {
                PlotData.initdata() ;
            }
            if ( newPar.isSelected() ) {
                PlotData.initparam() ;
            }
            // show the cleared plot, and its scale in the Draw menu
            MainWindow.setScaleItem() ;
            f.repaint() ;
                
            break;
            
        }
        
        return ;
    }
    
}
