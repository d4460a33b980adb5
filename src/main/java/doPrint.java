import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;

import javax.swing.JFrame;
import javax.swing.JOptionPane;

/**
 * Prints the plot on one page through the system's print services.
 */
class doPrint {
    
    // draws the plot on page 0, moved to the imageable area and scaled down to fit it
    static final Printable plot = new Printable() {
        public int print( Graphics g, PageFormat pf, int page ) {
            if ( page > 0 ) return NO_SUCH_PAGE ;
            Graphics2D g2 = (Graphics2D) g;
            g2.translate( pf.getImageableX(), pf.getImageableY() );
            double fit = Math.min( pf.getImageableWidth() / PlotData.iwidth,
                pf.getImageableHeight() / PlotData.iheight );
            if ( fit < 1. ) g2.scale( fit, fit );
            new MakePlot().create( g2, false );
            return PAGE_EXISTS ;
        }
    };
    
    // show the print dialog and print
    static void showDialog( JFrame f ) {
        
        PrinterJob job = PrinterJob.getPrinterJob();
        job.setPrintable( plot );
        
        // the job's own dialog; cancel prints nothing
        if ( job.printDialog() ) {
            try {
                job.print();
            }
            catch (PrinterException e) {
                JOptionPane.showMessageDialog ( f,
                    "Print error\n(PrinterException: "+e+")\nNothing Printed",
                    "Print", JOptionPane.PLAIN_MESSAGE );
            }
        }
        
        return ;
    }
    
}
