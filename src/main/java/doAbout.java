import javax.swing.JFrame;
import javax.swing.JOptionPane;

/**
 * Shows DrawNotes.helpHeader in a modal box and returns once it is closed.
 */
class doAbout implements DrawConstants {
    
    
    // show the about dialog
    static void showDialog( JFrame f ) {
        
        // pop up the dialog
        JOptionPane.showMessageDialog ( f, DrawNotes.helpHeader,
            "About", JOptionPane.PLAIN_MESSAGE );
        
        return ;
    }
    
}
