/*
 * Keeps three font slots, indexed 0 to 2, as parallel arrays of nfont, family name, nstylefont,
 * Font style and point size. Each slot also holds the java.awt.Font built from its name, style and
 * size, and the class keeps four border minimums besides. initialize makes every slot plain
 * 10-point Serif. setValue fills single entries from name and text pairs, after which
 * setValueStyleFonts has to run to rebuild the Font objects. check repairs sizes of zero or less
 * and negative borders, move and swap copy or exchange everything with the destination first, and
 * writeparam prints the entries as "style.name = value" lines.
 */
import java.awt.Font;
import java.io.PrintWriter;

import javax.swing.JFrame;
import javax.swing.JOptionPane;

class styleDialog implements DrawConstants {

	int nfont[] = new int [3];              // number of font
	String namefont[] = new String [3];     // font
	int nstylefont[] = new int [3];         // number of style font
	int stylefont[] = new int [3];          // style font
	int sizefont[] = new int [3];           // size font
	/**
	 * Each entry is derived from namefont, stylefont and sizefont at the same index and goes stale
	 * when those change. setValueStyleFonts rebuilds every entry, while check rebuilds only the
	 * slots whose size it resets.
	 */
	Font font[] = new Font [3];             // font
    /**
     * borderXmin and borderYmin default to 1, and borderDXmin and borderDYmin default to 10. check
     * restores these defaults when a value is negative.
     */
    double borderXmin;
    double borderYmin;
    double borderDXmin;
    double borderDYmin;

  //===============================================================
  styleDialog()
  {
  	initialize();
  }
  
  //=============================================================
  void initialize()
  {
	  	// Building font[i] here makes the Font objects agree with the name, style and size arrays
	  	// from the start.
	  	for(int i = 0; i < 3; i++)
	  	{
		    nfont[i] = 0;
		    namefont[i] = "Serif";
		    nstylefont[i] = 0;
		    stylefont[i] = Font.PLAIN;
		    sizefont[i] = 10;
		    font[i] = new Font(namefont[i],stylefont[i], sizefont[i]);
	  	}
	    borderXmin = 1.;
	    borderDXmin = 10.;
	    borderYmin = 1.;
	    borderDYmin = 10.;
  }

  //=============================================================
  void check()
  {
	  for(int i = 0; i < 3; i++)
	  {
		  // A size of zero or less is reset to 10, and only that slot's Font is rebuilt. For
		  // example, sizefont[1] = -3 becomes 10 and font[1] becomes new Font(namefont[1],
		  // stylefont[1], 10). Slots with a positive size keep their current Font even if it is
		  // stale.
		  if(sizefont[i] <= 0)
		  {
			  sizefont[i] = 10;
			  font[i] = new Font(namefont[i],stylefont[i], sizefont[i]);
		  }
	  }
	  // Borders are rejected only when negative, so zero is kept, and a rejected value returns to
	  // its initialize default.
	  if(borderXmin < 0)
	  {
		  borderXmin = 1.;
	  }
	  if(borderDXmin < 0)
	  {
		  borderDXmin = 10.;
	  }
	  if(borderYmin < 0)
	  {
		  borderYmin = 1.;
	  }
	  if(borderDYmin < 0)
	  {
		  borderDYmin = 10.;
	  }
  }

  //=============================================================
  static void move(styleDialog style2, styleDialog style1)
  {
	  // Copies each slot from style1 into style2, including the Font references themselves, so
	  // afterwards both instances point at the same Font objects rather than at new ones.
	  for(int i = 0; i < 3; i++)
	  {
		style2.nfont[i] = style1.nfont[i];
		style2.namefont[i] = style1.namefont[i];
		style2.nstylefont[i] = style1.nstylefont[i];
		style2.stylefont[i] = style1.stylefont[i];
		style2.sizefont[i] = style1.sizefont[i];
		style2.font[i] = style1.font[i];
	  }
	  style2.borderXmin = style1.borderXmin;
	  style2.borderYmin = style1.borderYmin;
	  style2.borderDXmin = style1.borderDXmin;
	  style2.borderDYmin = style1.borderDYmin;
  }
  //=============================================================
  static void swap(styleDialog style2, styleDialog style1)
  {
	int w;
	String wn;
	Font wf;
	// Exchanges each slot's values and Font references. The four borders then go through the
	// separate double temporary w1, because w is an int.
	for(int i = 0; i < 3; i++)
	{
		w = style1.nfont[i];
		style1.nfont[i] = style2.nfont[i];
		style2.nfont[i] = w;
		wn = style1.namefont[i];
		style1.namefont[i] = style2.namefont[i];
		style2.namefont[i] = wn;
		w = style1.nstylefont[i];
		style1.nstylefont[i] = style2.nstylefont[i];
		style2.nstylefont[i] = w;
		w = style1.stylefont[i];
		style1.stylefont[i] = style2.stylefont[i];
		style2.stylefont[i] = w;
		w = style1.sizefont[i];
		style1.sizefont[i] = style2.sizefont[i];
		style2.sizefont[i] = w;
		wf = style1.font[i];
		style1.font[i] = style2.font[i];
		style2.font[i] = wf;
	}
    double w1;
    w1 = style1.borderXmin;
    style1.borderXmin = style2.borderXmin;
    style2.borderXmin = w1;
    w1 = style1.borderYmin;
    style1.borderYmin = style2.borderYmin;
    style2.borderYmin = w1;
    w1 = style1.borderDXmin;
    style1.borderDXmin = style2.borderDXmin;
    style2.borderDXmin = w1;
    w1 = style1.borderDYmin;
    style1.borderDYmin = style2.borderDYmin;
    style2.borderDYmin = w1;
  }

	//=============================================================
	void setValue(JFrame parent, String name, int i, String value)
	{
	    // Picks the field by testing, in a fixed order, whether name contains each lowercase key;
	    // the first match wins, and an unknown name changes nothing. Font keys write slot i, which
	    // must be 0, 1 or 2 or the array store throws. Border keys set scalars and do not index by
	    // i. Numeric text that fails to parse shows an error dialog and leaves the field as it
	    // was.
	    int w;
	    String errmess = "Error parsing text to number";

	    // nfont can be tested first because no other key contains it. nstylefont, however, has to
	    // precede stylefont, which is a substring of it; with the order reversed, an "nstylefont"
	    // entry would set stylefont.
	    if(name.indexOf("nfont")>=0)
	    {
	        try
	        {
	          w = Integer.parseInt(value);
	          nfont[i] = w;
	        }
	        catch(NumberFormatException err)
	        {
	          JOptionPane.showMessageDialog(parent, errmess,
	                  "Import styleDialog", JOptionPane.PLAIN_MESSAGE);
	        }
	    }
	    else
	    if(name.indexOf("namefont")>=0)
	    {
          // The family name is stored as given, with no parsing or dialog, and takes effect only
          // when setValueStyleFonts builds the Font.
          namefont[i] = value;
	    }
	    else
	    if(name.indexOf("nstylefont")>=0)
	    {
	        try
	        {
	          w = Integer.parseInt(value);
	          nstylefont[i] = w;
	        }
	        catch(NumberFormatException err)
	        {
	          JOptionPane.showMessageDialog(parent, errmess,
	                  "Import styleDialog", JOptionPane.PLAIN_MESSAGE);
	        }
	    }
	    else
	    if(name.indexOf("stylefont")>=0)
	    {
	        try
	        {
	          w = Integer.parseInt(value);
	          // The parsed integer is later passed to Font as the style; for example, 0 gives
	          // Font.PLAIN and 1 gives Font.BOLD.
	          stylefont[i] = w;
	        }
	        catch(NumberFormatException err)
	        {
	          JOptionPane.showMessageDialog(parent, errmess,
	                  "Import styleDialog", JOptionPane.PLAIN_MESSAGE);
	        }
	    }
	    else
	    if(name.indexOf("sizefont")>=0)
	    {
	        try
	        {
	          w = Integer.parseInt(value);
	          // A size of zero or less is accepted here and is corrected to 10 only when check
	          // runs.
	          sizefont[i] = w;
	        }
	        catch(NumberFormatException err)
	        {
	          JOptionPane.showMessageDialog(parent, errmess,
	                  "Import styleDialog", JOptionPane.PLAIN_MESSAGE);
	        }
	    }
	    else
	    if(name.indexOf("borderxmin")>=0)
	    {
	        try
	        {
	        	double d = Double.parseDouble(value);
	        	borderXmin = d;
	        }
	        catch(NumberFormatException err)
	        {
	          JOptionPane.showMessageDialog(parent, errmess,
					  "Import styleDialog", JOptionPane.PLAIN_MESSAGE);
	        }
	    }
	    else
	    if(name.indexOf("borderymin")>=0)
	    {
	        try
	        {
	        	double d = Double.parseDouble(value);
	        	borderYmin = d;
	        }
	        catch(NumberFormatException err)
	        {
	          JOptionPane.showMessageDialog(parent, errmess,
					  "Import styleDialog", JOptionPane.PLAIN_MESSAGE);
	        }
	    }
	    else
	    if(name.indexOf("borderdxmin")>=0)
	    {
	        try
	        {
	        	double d = Double.parseDouble(value);
	        	borderDXmin = d;
	        }
	        catch(NumberFormatException err)
	        {
	          JOptionPane.showMessageDialog(parent, errmess,
					  "Import styleDialog", JOptionPane.PLAIN_MESSAGE);
	        }
	    }
	    else
	    if(name.indexOf("borderdymin")>=0)
	    {
	        try
	        {
	        	double d = Double.parseDouble(value);
	        	borderDYmin = d;
	        }
	        catch(NumberFormatException err)
	        {
	          JOptionPane.showMessageDialog(parent, errmess,
					  "Import styleDialog", JOptionPane.PLAIN_MESSAGE);
	        }
	    }
	}

	//=======================================================================
	void setValueStyleFonts()
	{
	    // Rebuilds all three Fonts unconditionally, which also replaces any Font objects this
	    // instance shared with another through move.
	    for(int i=0; i < 3; i++)
	    {
	    	font[i] = new Font(namefont[i],stylefont[i], sizefont[i]);
	    }
	}
		
  //=============================================================  	
  void writeparam(PrintWriter outfile)
  {
      // The Font objects are not written, only the fields they are built from. With the defaults,
      // for example, slot 0 gives "style.namefont[0] = Serif" and "style.sizefont[0] = 10".
      for (int i = 0; i < 3; i++) {
        outfile.println("style.nfont[" + i + "] = " + nfont[i]);
        outfile.println("style.namefont[" + i + "] = " + namefont[i]);
        outfile.println("style.nstylefont[" + i + "] = " + nstylefont[i]);
        outfile.println("style.stylefont[" + i + "] = " + stylefont[i]);
        outfile.println("style.sizefont[" + i + "] = " + sizefont[i]);
      }
      outfile.println("style.borderXmin = " + borderXmin);
      outfile.println("style.borderYmin = " + borderYmin);
      outfile.println("style.borderDXmin = " + borderDXmin);
      outfile.println("style.borderDYmin = " + borderDYmin);    
  }
	
	
}
