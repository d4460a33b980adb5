/*
 * Holds seven sizes: major and minor ticks on each axis, and three kinds of line. All default to
 * 1.0, with the same reset, check, copy, swap, import and export steps as the other settings
 * parts. setValue stores values without checking them, and only check brings non-positive ones
 * back to 1.0.
 */
import java.io.PrintWriter;

import javax.swing.JFrame;
import javax.swing.JOptionPane;

class sizeDialog implements DrawConstants
{
 double tickMajorx;  // major ticks at x-axis
 double tickMinorx;  // minor ticks at x-axis
 double tickMajory;  // major ticks at y-axis
 double tickMinory;  // minor ticks at y-axis
 double linePenDown; // line segments with pen down
 double linePenUp;   // line segments with pen up
 double lineLegend;  // lines and boxes in legend

 sizeDialog()
 {
  this.initialize();
 }

 void initialize()
 {
  this.tickMajorx = 1.0;
  this.tickMinorx = 1.0;
  this.tickMajory = 1.0;
  this.tickMinory = 1.0;
  this.linePenDown = 1.0;
  this.linePenUp = 1.0;
  this.lineLegend = 1.0;
 }

 void check()
 {
  // Zero or negative sizes go back to the 1.0 default rather than to a small positive value; for
  // example, an imported 0 becomes 1.0 here.
  if(this.tickMajorx <= 0.0)
   this.tickMajorx = 1.0;
  if(this.tickMinorx <= 0.0)
   this.tickMinorx = 1.0;
  if(this.tickMajory <= 0.0)
   this.tickMajory = 1.0;
  if(this.tickMinory <= 0.0)
   this.tickMinory = 1.0;
  if(this.linePenDown <= 0.0)
   this.linePenDown = 1.0;
  if(this.linePenUp <= 0.0)
   this.linePenUp = 1.0;
  if(this.lineLegend <= 0.0)
   this.lineLegend = 1.0;
 }

 /**
  * Copies all seven values; dest and src remain separate objects.
  */
 static void move(sizeDialog dest, sizeDialog src)
 {
  dest.tickMajorx = src.tickMajorx;
  dest.tickMinorx = src.tickMinorx;
  dest.tickMajory = src.tickMajory;
  dest.tickMinory = src.tickMinory;
  dest.linePenDown = src.linePenDown;
  dest.linePenUp = src.linePenUp;
  dest.lineLegend = src.lineLegend;
 }

 static void swap(sizeDialog a, sizeDialog b)
 {
  double temp;

  temp = a.tickMajorx;
  a.tickMajorx = b.tickMajorx;
  b.tickMajorx = temp;
  temp = a.tickMinorx;
  a.tickMinorx = b.tickMinorx;
  b.tickMinorx = temp;
  temp = a.tickMajory;
  a.tickMajory = b.tickMajory;
  b.tickMajory = temp;
  temp = a.tickMinory;
  a.tickMinory = b.tickMinory;
  b.tickMinory = temp;
  temp = a.linePenDown;
  a.linePenDown = b.linePenDown;
  b.linePenDown = temp;
  temp = a.linePenUp;
  a.linePenUp = b.linePenUp;
  b.linePenUp = temp;
  temp = a.lineLegend;
  a.lineLegend = b.lineLegend;
  b.lineLegend = temp;
 }

 /**
  * Parses val before looking at key, so a bad number shows the message even when key names no
  * field, and a failure leaves every field unchanged. The first matching name wins, and the value
  * is stored without a range check.
  */
 void setValue(JFrame frame, String key, int idx, String val)
 {
  double temp;
  String errString = "Error parsing text to number";

  try
  {
   temp = Double.parseDouble(val);
   if(key.indexOf("tickmajorx") >= 0)
    this.tickMajorx = temp;
   else if(key.indexOf("tickminorx") >= 0)
    this.tickMinorx = temp;
   else if(key.indexOf("tickmajory") >= 0)
    this.tickMajory = temp;
   else if(key.indexOf("tickminory") >= 0)
    this.tickMinory = temp;
   else if(key.indexOf("linependown") >= 0)
    this.linePenDown = temp;
   else if(key.indexOf("linepenup") >= 0)
    this.linePenUp = temp;
   else if(key.indexOf("linelegend") >= 0)
    this.lineLegend = temp;
  }
  catch(NumberFormatException e)
  {
   JOptionPane.showMessageDialog(frame, errString, "Import sizeDialog",
                   JOptionPane.PLAIN_MESSAGE);
  }
 }

 /**
  * Writes one "size.<field> = <value>" line per field, in declaration order.
  */
 void writeparam(PrintWriter fout)
 {
  fout.println("size.tickMajorx = "+this.tickMajorx);
  fout.println("size.tickMinorx = "+this.tickMinorx);
  fout.println("size.tickMajory = "+this.tickMajory);
  fout.println("size.tickMinory = "+this.tickMinory);
  fout.println("size.linePenDown = "+this.linePenDown);
  fout.println("size.linePenUp = "+this.linePenUp);
  fout.println("size.lineLegend = "+this.lineLegend);
 }
}
