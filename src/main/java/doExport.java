import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;

import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;

class doExport {
    
    // show the export dialog
    static void showDialog( JFrame f ) {
        
        // allocate the dialog elements
        JCheckBox exportData = new JCheckBox("data",true);
        // The data box starts unticked when there are no objects to export.
        if (PlotData.numberObjects <= 0)
            exportData.setSelected(false) ;
        JCheckBox exportPar = new JCheckBox("parameters",true);
        
        // set up the dialog and locate it
        JComponent[] content =
        { new JLabel("Export plot to text file:"),
        exportData,
        exportPar };
        
        // display the dialog
        Object[] options = { "Export","Cancel" };
        int result = JOptionPane.showOptionDialog ( f,
            content, "Export", JOptionPane.YES_NO_OPTION,
            JOptionPane.PLAIN_MESSAGE, null,
            options, options[0] );
        
        // do on Export
        switch (result) {
        // Cancel and closing the dialog give other results and do nothing.
        case JOptionPane.YES_OPTION: // Export
            
            // Checked again after the dialog, so a ticked data box is ignored when there are no
            // objects.
            if (PlotData.numberObjects <= 0)
                exportData.setSelected(false) ;
            
            MainWindow.trace("data="+exportData.isSelected()+", parameters="+exportPar.isSelected());
            if ( (exportData.isSelected()) || (exportPar.isSelected()) ) {
                // File chooser
                
                // establish a new file chooser
                JFileChooser fc = new JFileChooser();
                fc.setCurrentDirectory(new File(System.getProperty("user.dir")));
                fc.setFileSelectionMode(JFileChooser.FILES_ONLY);
                String title = "Export Data and Parameters" ;
                // With both boxes ticked the combined title stays; unticking one switches the
                // title to the other.
                if (!exportData.isSelected()) title = "Export Parameters" ;
                if (!exportPar.isSelected()) title = "Export Data" ;
                fc.setDialogTitle(title);
                
                // show dialog for user choice
                int returnValue = fc.showDialog(f,"Export");
                if (returnValue == JFileChooser.APPROVE_OPTION) {
                    
                    // file selected
                    File file = fc.getSelectedFile();
                    
                    boolean write = true;
                    if (file.exists()) {
                        // ask before replacing an existing file; closing the question is a no
                        int resv = JOptionPane.showConfirmDialog(f, "Replace existing file?", "Export", JOptionPane.YES_NO_OPTION, JOptionPane.PLAIN_MESSAGE);
                        if (resv!=JOptionPane.YES_OPTION) {
                            write = false;
                        }
                    }
                    
                    // write to the file
                    if (write) {
                        try {
                            
                            // write the file
                            PrintWriter pw =
                                new PrintWriter( new BufferedWriter(new FileWriter( file ) ) ) ;
                            PlotData.write( pw, exportData.isSelected(), exportPar.isSelected() ) ;
                            // close() flushes the buffer. PrintWriter does not throw on write
                            // errors, so the catch only sees failures from opening the file, and
                            // checkError tells of the others.
                            pw.close() ;
                            if (pw.checkError())
                                JOptionPane.showMessageDialog ( f,
                                    "File write error\nFile incomplete",
                                    "Save", JOptionPane.PLAIN_MESSAGE);
                        }
                        catch (IOException e) {
                            JOptionPane.showMessageDialog ( f,
                                "File open error\n(IOexception: "+e+")\nNothing Written",
                                "Save", JOptionPane.PLAIN_MESSAGE);
                        }
                    }
                }
            }
            
            break;
            
        }
    return ;
    }

}
