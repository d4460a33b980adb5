/*
 * Opens a help notes window joining the header with the general, text, Greek and math formatting
 * notes, each pair parted by a blank line.
 */
import javax.swing.JFrame;

class doHelpText implements DrawConstants {
    // show the text formatting help notes
    static void showNotes( JFrame f ) {
        
        
        // notes window
        new NoteWindow().showWindow( "Help",
            DrawNotes.helpHeader+"\n\n"+
            DrawNotes.helpFormatGeneral+"\n\n"+
            DrawNotes.helpFormatText+"\n\n"+
            DrawNotes.helpFormatGreek+"\n\n"+
            DrawNotes.helpFormatMath, 1);
        
        return ;
    }
    
}
