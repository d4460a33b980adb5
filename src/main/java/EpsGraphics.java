import java.io.IOException;
import java.io.OutputStream;

import net.sf.epsgraphics.ColorMode;

/**
 * The postscript graphics of File > Save: net.sf.epsgraphics.EpsGraphics in RGB colour, with the
 * bounding box from (minX, minY) to (maxX, maxY).
 */
class EpsGraphics extends net.sf.epsgraphics.EpsGraphics {
    
    EpsGraphics( OutputStream out, int minX, int minY, int maxX, int maxY ) throws IOException {
        super( "Draw", out, minX, minY, maxX, maxY, ColorMode.COLOR_RGB );
    }
    
}
