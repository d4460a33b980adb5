/*
 * Holds one plot scaling factor, default 1.0, and gives it the same reset, check, copy, swap,
 * import and export steps as the other settings parts.
 */
import java.io.PrintWriter;

import javax.swing.JFrame;
import javax.swing.JOptionPane;

class plotMenu implements DrawConstants
{
 double scale; // scaling factor

 plotMenu()
 {
  this.initialize();
 }

 void initialize()
 {
  scale = 1.0;
 }

 /**
  * Places no limit on scale, so zero or negative values are kept.
  */
 void check()
 {
 }

 static void move(plotMenu dest, plotMenu src)
 {
  dest.scale = src.scale;
 }

 static void swap(plotMenu a, plotMenu b)
 {
  double temp;

  temp    = a.scale;
  a.scale = b.scale;
  b.scale = temp;

  // Only swap calls this; move changes scale without it.
  MainWindow.setScaleItem();
 }

 void setValue(JFrame frame, String key, int idx, String val)
 {
  String errString = "Error parsing text to number";

  if(key.indexOf("scale") >= 0)
  {
   try
   {
    scale = Double.parseDouble(val);
   }
   catch(NumberFormatException e)
   {
    // After a parse failure scale keeps its previous value.
    JOptionPane.showMessageDialog(frame, errString, "Import plotMenu",
                    JOptionPane.PLAIN_MESSAGE);
   }
  }
 }

 void writeparam(PrintWriter fout)
 {
  fout.println("plotscale.scale = "+scale);
 }
}
