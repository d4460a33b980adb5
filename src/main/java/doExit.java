import javax.swing.JFrame;
import javax.swing.JOptionPane;

/**
 * Asks before the program ends; File > Exit and the main window's close box exit only on yes.
 */
class doExit {
    
    // ask the user to confirm the exit
    static boolean exit( JFrame f ) {
        
        // pop up the dialog; no and closing it both keep the program going
        int result = JOptionPane.showConfirmDialog ( f,
            "Exit Draw?", "Exit", JOptionPane.YES_NO_OPTION,
            JOptionPane.PLAIN_MESSAGE );
        
        return ( result == JOptionPane.YES_OPTION ) ;
    }
    
}
