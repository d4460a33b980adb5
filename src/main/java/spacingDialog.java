/*
 * Holds ten double spacing factors, three horizontal and seven vertical, each starting at 1. The
 * constructor sets them through initialize. move and swap copy or exchange every factor between
 * two instances, always taking the destination first. setValue assigns one factor from a name and
 * text pair, and writeparam prints all of them as "spacing.name = value" lines.
 */
import java.io.PrintWriter;

import javax.swing.JFrame;
import javax.swing.JOptionPane;

class spacingDialog implements DrawConstants {

  /**
   * No range is enforced on these factors, and check leaves them untouched, so any parsed double,
   * including zero or a negative number, is kept.
   */
  double horAxisnumber;
  double horLegend;
  double horLegendcolumn;
  double vertAxisnumber;
  double vertLegend;
  double vertIdent;
  double vertTitleplot;
  double vertTitle12;
  double vertTitle23;
  double vertTitle34;

  //===============================================================
  spacingDialog()
  {
    initialize();
  }

  //=============================================================
  void initialize()
  {
    horAxisnumber = 1.;
    horLegend = 1.;
    horLegendcolumn = 1.;
    vertAxisnumber = 1.;
    vertLegend = 1.;
    vertIdent = 1.;
    vertTitleplot = 1.;
    vertTitle12 = 1.;
    vertTitle23 = 1.;
    vertTitle34 = 1.;
  }

  void check()
  {
  }

  //=============================================================
  static void move(spacingDialog st2, spacingDialog st1)
  {
    // Copies each factor from st1 into st2 and leaves st1 unchanged, so move(a, b) makes a equal
    // to b.
    st2.horAxisnumber = st1.horAxisnumber;
    st2.horLegend = st1.horLegend;
    st2.horLegendcolumn = st1.horLegendcolumn;
    st2.vertAxisnumber = st1.vertAxisnumber;
    st2.vertLegend = st1.vertLegend;
    st2.vertIdent = st1.vertIdent;
    st2.vertTitleplot = st1.vertTitleplot;
    st2.vertTitle12 = st1.vertTitle12;
    st2.vertTitle23 = st1.vertTitle23;
    st2.vertTitle34 = st1.vertTitle34;
  }

  //=============================================================
  static void swap(spacingDialog st2, spacingDialog st1)
  {
    // Exchanges every factor through the temporary w, so after swap(a, b) each instance holds the
    // other's former values, and a second call restores both.
    double w;
    w = st1.horAxisnumber;
    st1.horAxisnumber = st2.horAxisnumber;
    st2.horAxisnumber = w;
    w = st1.horLegend;
    st1.horLegend = st2.horLegend;
    st2.horLegend = w;
    w = st1.horLegendcolumn;
    st1.horLegendcolumn = st2.horLegendcolumn;
    st2.horLegendcolumn = w;
    w = st1.vertAxisnumber;
    st1.vertAxisnumber = st2.vertAxisnumber;
    st2.vertAxisnumber = w;
    w = st1.vertLegend;
    st1.vertLegend = st2.vertLegend;
    st2.vertLegend = w;
    w = st1.vertIdent;
    st1.vertIdent = st2.vertIdent;
    st2.vertIdent = w;
    w = st1.vertTitleplot;
    st1.vertTitleplot = st2.vertTitleplot;
    st2.vertTitleplot = w;
    w = st1.vertTitle12;
    st1.vertTitle12 = st2.vertTitle12;
    st2.vertTitle12 = w;
    w = st1.vertTitle23;
    st1.vertTitle23 = st2.vertTitle23;
    st2.vertTitle23 = w;
    w = st1.vertTitle34;
    st1.vertTitle34 = st2.vertTitle34;
    st2.vertTitle34 = w;
  }

  /**
   * Stores the parsed number in the first factor whose lowercase key occurs anywhere in name.
   * Matching is by substring and is case sensitive, so "spacing.horaxisnumber" matches, while the
   * mixed-case "horAxisnumber" matches no key. A name matching no key discards the value silently.
   */
  void setValue(JFrame parent, String name, int i, String value)
  {
	  double w;
	  String errmess = "Error parsing text to number";

      // the value is parsed before the parameter name is looked at
      try
      {
        // As a result, text that is not a number raises the error dialog even when name matches no
        // key, and a failed parse leaves every factor unchanged.
        w = Double.parseDouble(value);
  	    if(name.indexOf("horaxisnumber") >= 0) 
  	    {
          horAxisnumber = w;
  	    }
  	    else
  	    if(name.indexOf("horlegendcolumn") >= 0) 
  	    {
          // This key is tested ahead of horlegend because "horlegend" is a substring of
          // "horlegendcolumn". With the order reversed, a horlegendcolumn entry would set
          // horLegend instead.
          horLegendcolumn = w;
  	    }
  	    else
  	    if(name.indexOf("horlegend") >= 0) 
  	    {
          horLegend = w;
  	    }
  	    else
  	    if(name.indexOf("vertaxisnumber") >= 0) 
  	    {
          vertAxisnumber = w;
  	    }
  	    else
  	    if(name.indexOf("vertlegend") >= 0) 
  	    {
          vertLegend = w;
  	    }
  	    else
  	    if(name.indexOf("vertident") >= 0) 
  	    {
          vertIdent = w;
  	    }
  	    else
  	    if(name.indexOf("verttitleplot") >= 0) 
  	    {
          vertTitleplot = w;
  	    }
  	    else
  	    if(name.indexOf("verttitle12") >= 0) 
  	    {
          vertTitle12 = w;
  	    }
        else
  	    if(name.indexOf("verttitle23") >= 0) 
  	    {
          vertTitle23 = w;
  	    }
        else
  	    if(name.indexOf("verttitle34") >= 0) 
  	    {
          vertTitle34 = w;
  	    }
      }
      catch(NumberFormatException err)
      {
        // The dialog is modal over parent and shows only the generic message, not which name or
        // text failed.
        JOptionPane.showMessageDialog(parent, errmess,
                "Import spacingDialog", JOptionPane.PLAIN_MESSAGE);
      }
  }

  /**
   * Writes one line per factor in declaration order, using Java's default double formatting, so
   * the initial value appears as "spacing.horAxisnumber = 1.0".
   */
  void writeparam(PrintWriter outfile)
  {
    outfile.println("spacing.horAxisnumber = " + horAxisnumber);
    outfile.println("spacing.horLegend = " + horLegend);
    outfile.println("spacing.horLegendcolumn = " + horLegendcolumn);
    outfile.println("spacing.vertAxisnumber = " + vertAxisnumber);
    outfile.println("spacing.vertLegend = " + vertLegend);
    outfile.println("spacing.vertIdent = " + vertIdent);
    outfile.println("spacing.vertTitleplot = " + vertTitleplot);
    outfile.println("spacing.vertTitle12 = " + vertTitle12);
    outfile.println("spacing.vertTitle23 = " + vertTitle23);
    outfile.println("spacing.vertTitle34 = " + vertTitle34);
  }

}
