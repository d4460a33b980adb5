import javax.swing.JFrame;

/**
 * Shows the header and the move notes, separated by a blank line.
 */
class doHelpMove implements DrawConstants {
    // show the move help notes
    static void showNotes( JFrame f ) {
        
        
        // notes window
         new NoteWindow().showWindow( "Help",
            DrawNotes.helpHeader+"\n\n"+
            DrawNotes.helpMove, 0);
        
        return ;
    }
    
}
