import java.awt.Graphics2D;
import java.awt.Toolkit;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.awt.image.BufferedImage;

import javax.swing.JFrame;
import javax.swing.JOptionPane;

/**
 * Puts an image of the plot, of the size Save gives its "image" choice, on the system clipboard.
 */
class doCopy {
    
    // draw the plot and hand it to the clipboard
    static void putImage( JFrame f ) {
        
        // draw the plot into an image
        final BufferedImage image = new BufferedImage ( PlotData.iwidth - 2,
            PlotData.iheight, BufferedImage.TYPE_INT_RGB );
        Graphics2D g2 = image.createGraphics();
        new MakePlot().create( g2, false );
        g2.dispose();
        
        // the clipboard offers the image as its one flavor
        Transferable content = new Transferable() {
            public DataFlavor[] getTransferDataFlavors() {
                return new DataFlavor[] { DataFlavor.imageFlavor };
            }
            public boolean isDataFlavorSupported( DataFlavor flavor ) {
                return DataFlavor.imageFlavor.equals( flavor );
            }
            public Object getTransferData( DataFlavor flavor ) throws UnsupportedFlavorException {
                if ( !isDataFlavorSupported( flavor ) )
                    throw new UnsupportedFlavorException( flavor );
                return image;
            }
        };
        
        try {
            Toolkit.getDefaultToolkit().getSystemClipboard().setContents( content, null );
        }
        catch (IllegalStateException e) {
            // another program holds the clipboard
            JOptionPane.showMessageDialog ( f,
                "Clipboard not available\n(IllegalStateException: "+e+")\nNothing Copied",
                "Copy", JOptionPane.PLAIN_MESSAGE );
        }
        
        return ;
    }
    
}
