import javax.swing.JFrame;

/**
 * Shows the header and the import/export notes, separated by a blank line.
 */
class doHelpImportExport implements DrawConstants {
    // show the import/export help notes
    static void showNotes( JFrame f ) {
        
        // notes window
        new NoteWindow().showWindow( "Help",
            DrawNotes.helpHeader+"\n\n"+
            DrawNotes.helpImportExport, 0);
       
        return ;
    }
    
}
