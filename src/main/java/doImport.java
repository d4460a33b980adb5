/*
 * Runs the import command: a dialog asks whether to import data, parameters or both, a file
 * chooser picks a file, and the file is checked to be an existing, readable regular file. The file
 * is then read in two passes through PlotData, readtocount and then read, each on its own fresh
 * reader and given the same two checkbox choices.
 */
import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;

import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;

class doImport {
    
    // show the import dialog
    static void showDialog( JFrame f ) {
        
        // allocate the dialog elements
        JCheckBox importData = new JCheckBox("data",true);
        // Both boxes start checked, whatever the current plot holds.
        JCheckBox importPar = new JCheckBox("parameters",true);
        
        // set up the dialog and locate it
        JComponent[] content =
        { new JLabel("Import plot from text file:"),
        importData,
        importPar };
        
        // display the dialog
        Object[] options = { "Import","Cancel" };
        // showOptionDialog returns the index of the chosen option: Import gives 0, Cancel 1, and
        // closing the dialog -1.
        int result = JOptionPane.showOptionDialog ( f,
            content, "Import", JOptionPane.YES_NO_OPTION,
            JOptionPane.PLAIN_MESSAGE, null,
            options, options[0] );
        
        // do on Import
        switch (result) {
        // YES_OPTION is 0, the Import index; Cancel and a closed dialog match no case and do
        // nothing.
        case JOptionPane.YES_OPTION: // Import
            
            MainWindow.trace("data="+importData.isSelected()+", parameters="+importPar.isSelected());
            // With both boxes cleared there is nothing to import, so no file chooser opens.
            if ( (importData.isSelected()) || (importPar.isSelected()) ) {
                // File chooser
                
                // establish a new file chooser
                JFileChooser fc = new JFileChooser();
                fc.setCurrentDirectory(new File(System.getProperty("user.dir")));
                fc.setFileSelectionMode(JFileChooser.FILES_ONLY);
                String title = "Import Data and Parameters" ;
                // The later test wins: only data checked gives Import Data, only parameters gives
                // Import Parameters, both keep the joined title.
                if (!importData.isSelected()) title = "Import Parameters" ;
                if (!importPar.isSelected()) title = "Import Data" ;
                fc.setDialogTitle(title);
                
                // show dialog for user choice
                int returnValue = fc.showDialog(f,"Import");
                if (returnValue == JFileChooser.APPROVE_OPTION) {
                    
                    // file selected
                    File file = fc.getSelectedFile();
                    
                    // Set false below when the chosen path is missing, is not a regular file, or
                    // cannot be read.
                    boolean doImport = true;
                    
                    // can't read if it doesn't exist, isn't a file or isn't readable
                    if ( (!file.exists()) || (!file.isFile()) || (!file.canRead()) )
                        doImport = false ;
                    
                    if (!doImport) {
                        // tell user and stop
                        JOptionPane.showMessageDialog(f, "Can not read this file:\n"+file.toString(),
                            "Import", JOptionPane.PLAIN_MESSAGE);
                    }
                    
                    else {
                        // read the file: TWICE
                        try {
                            
                            // first pass: count the entries
                            BufferedReader br =
                                new BufferedReader( new FileReader( file ) ) ;
                            PlotData.readtocount( f, br, importData.isSelected(), importPar.isSelected() ) ;
                            br.close() ;
                            
                            // A new reader starts again at the top of the file, since the first
                            // pass has already moved the old one forward.
                            br =
                                new BufferedReader( new FileReader( file ) ) ;
                            
                            PlotData.read( f, br, importData.isSelected(), importPar.isSelected() ) ;
                            br.close() ;
                            
                        }
                        catch (IOException e) {
                            // An IOException from opening or reading in either pass ends the
                            // import with this message.
                            JOptionPane.showMessageDialog ( f,
                                "File open error\n(IOexception: "+e+")\nNothing Read",
                                "Import", JOptionPane.PLAIN_MESSAGE);
                        }
                    }
                }
            }
            break;
            
        }
        
        return ;
    }
    
}
