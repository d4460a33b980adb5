import java.io.PrintWriter;

import javax.swing.JFrame;
import javax.swing.JOptionPane;

/**
 * Settings for one plot axis. check() normalizes them; move and swap cover all seven fields;
 * setValue and writeparam handle the text file form.
 */
class axisDialog implements DrawConstants {
    
    // the data
    double       minimum ;             // minimum value
    double       maximum ;             // maximum value (set to 10 if min=max=0, else 2*min if min=max)
    
    int          majorInterval ;       // major interval (minimum = 1)
    int          minorInterval ;       // minor interval (minimum = 1)
    
    boolean      drawNumbers ;         // true => draw numbers
    int          decimalplace ;        // number of decimal places (-1 to 9)
    int          exponent ;            // axis exponent
    
    
    // constructor
    axisDialog() {
        
        // initialize the values
        initialize() ;
        
        return ;
        
    }
    
    
    // initialize values
    void initialize() {
        
        // These defaults already satisfy check(), so a fresh object passes through it unchanged.
        minimum      = 0. ;
        maximum      = 10. ;
        
        majorInterval   = 10 ;
        minorInterval   = 1 ;
        
        drawNumbers    = false ;
        decimalplace   = 1 ;
        exponent       = 0 ;
        
        return ;
    }
    
    
    // check for logical errors
    void check() {
        
        // check min, max
        if ( minimum==maximum )
            if ( minimum==0. )
                maximum = 10. ;
            else
                maximum = 2.*minimum ;
        
        // check major interval
        if (majorInterval < 1) majorInterval = 1 ;
        
        // check minor interval
        if (minorInterval < 1) minorInterval = 1 ;
        
        // check decimal places
        if (decimalplace < -1) decimalplace = -1 ;
        // decimalplace is clamped into -1..9, so 12 becomes 9 and -3 becomes -1.
        if (decimalplace >  9) decimalplace = 9 ;
        
        // On return, equal limits have been split (0,0 gives max 10; 3,3 gives max 6) and both
        // intervals are at least 1.
        return ;
    }
    
    
    // move information from source to dest
    static void move( axisDialog dest, axisDialog source ) {
        
        // move all the data
        dest.minimum      = source.minimum ;
        dest.maximum      = source.maximum ;
        
        dest.majorInterval   = source.majorInterval ;
        dest.minorInterval   = source.minorInterval ;
        
        dest.drawNumbers    = source.drawNumbers ;
        dest.decimalplace   = source.decimalplace ;
        dest.exponent       = source.exponent ;
        
        // Every field is copied. A new field must also be added here, in swap, setValue and
        // writeparam.
        return ;
    }
    
    
    // swap information from one to the other
    static void swap( axisDialog ad1, axisDialog ad2 ) {
        
        // One temporary per field type. Swapping an object with itself leaves it unchanged.
        double       temp_d ;
        int          temp_i ;
        boolean      temp_b ;
        
        
        // swap all the data
        temp_d = ad1.minimum ;
        ad1.minimum = ad2.minimum ;
        ad2.minimum = temp_d ;
        
        temp_d = ad1.maximum ;
        ad1.maximum = ad2.maximum ;
        ad2.maximum = temp_d ;
        
        temp_i = ad1.majorInterval ;
        ad1.majorInterval = ad2.majorInterval ;
        ad2.majorInterval = temp_i ;
        
        temp_i = ad1.minorInterval ;
        ad1.minorInterval = ad2.minorInterval ;
        ad2.minorInterval = temp_i ;
        
        temp_b = ad1.drawNumbers ;
        ad1.drawNumbers = ad2.drawNumbers ;
        ad2.drawNumbers = temp_b ;
        
        temp_i = ad1.decimalplace ;
        ad1.decimalplace = ad2.decimalplace ;
        ad2.decimalplace = temp_i ;
        
        temp_i = ad1.exponent ;
        ad1.exponent = ad2.exponent ;
        ad2.exponent = temp_i ;
        
        return ;
    }
    
    
    // set one value read from an imported file
    void setValue( JFrame f, String str, int num, String val ) {
        
        // error occurred
        String errtext = "Error parsing text to number" ;
        
        // match the key -- values may come in any order
        if ( str.indexOf("minimum") >= 0 ) { // axis minimum
            // Keys match by lowercase substring and the first matching branch wins. str must
            // already be lowercase for the mixed-case names that writeparam writes to match. A
            // value that fails to parse leaves the field unchanged.
            try {
                minimum = Double.parseDouble( val ) ;
            } catch (NumberFormatException e) {
                JOptionPane.showMessageDialog ( f, errtext, "Import axisDialog", JOptionPane.PLAIN_MESSAGE);
            }
        } // set axis minimum
        else if ( str.indexOf("maximum") >= 0 ) { // axis maximum
            try {
                maximum = Double.parseDouble( val ) ;
            } catch (NumberFormatException e) {
                JOptionPane.showMessageDialog ( f, errtext, "Import axisDialog", JOptionPane.PLAIN_MESSAGE);
            }
        } // set axis maximum
        else if ( str.indexOf("majorinterval") >= 0 ) { // axis major interval
            try {
                majorInterval = Integer.parseInt( val ) ;
            } catch (NumberFormatException e) {
                JOptionPane.showMessageDialog ( f, errtext, "Import axisDialog", JOptionPane.PLAIN_MESSAGE);
            }
        } // set axis major interval
        else if ( str.indexOf("minorinterval") >= 0) { // axis minor interval
            try {
                minorInterval = Integer.parseInt( val ) ;
            } catch (NumberFormatException e) {
                JOptionPane.showMessageDialog ( f, errtext, "Import axisDialog", JOptionPane.PLAIN_MESSAGE);
            }
        } // set axis minor interval
        else if ( str.indexOf("drawnumbers") >= 0 ) { // axis draw numbers boolean
            // Any value without "false" in it, in any case, sets true; "no" gives true.
            drawNumbers = true ;
            if ( val.toLowerCase().indexOf("false") >= 0)
                drawNumbers = false ;
        } // set axis draw numbers
        else if ( str.indexOf("decimalplace") >= 0 ) { // axis decimal place
            try {
                decimalplace = Integer.parseInt( val ) ;
            } catch (NumberFormatException e) {
                JOptionPane.showMessageDialog ( f, errtext, "Import axisDialog", JOptionPane.PLAIN_MESSAGE);
            }
        } // set axis decimal place
        else if ( str.indexOf("exponent") >= 0) { // axis exponent
            try {
                exponent = Integer.parseInt( val ) ;
            } catch (NumberFormatException e) {
                JOptionPane.showMessageDialog ( f, errtext, "Import axisDialog", JOptionPane.PLAIN_MESSAGE);
            }
        } // set axis exponent
        
        return ;
    }
    
    // write the parameter file
    void writeparam( PrintWriter pw, String str ) {
        
        // With str "x" this writes lines like "x.minimum = 0.0". Doubles print in full so
        // parseDouble reads back the same value.
        pw.println( str + ".minimum = "+minimum ) ;
        pw.println( str + ".maximum = "+maximum ) ;
        pw.println( str + ".majorInterval = "+majorInterval ) ;
        pw.println( str + ".minorInterval = "+minorInterval ) ;
        pw.println( str + ".drawNumbers = "+drawNumbers ) ;
        pw.println( str + ".decimalplace = "+decimalplace ) ;
        pw.println( str + ".exponent = "+exponent ) ;
        
        return ;
    }
    
    
}
