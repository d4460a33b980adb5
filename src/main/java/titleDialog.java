/*
 * Holds four title strings and an ident string, each with a flag for whether to draw it, plus a
 * flag for the time and date. All text starts empty and every flag starts true. setValue sets one
 * field from a name and text pair, move and swap copy or exchange every field between two
 * instances with the destination first, and writeparam prints them as "title.name = value" lines.
 */
import java.io.PrintWriter;

import javax.swing.JFrame;

class titleDialog implements DrawConstants {

  String title1;
  String title2;
  String title3;
  String title4;
  String ident;
  boolean drawTitle1;
  boolean drawTitle2;
  boolean drawTitle3;
  boolean drawTitle4;
  boolean drawIdent;
  boolean drawTimeDate; // Heure et date

  //===============================================================
  titleDialog()
  {
    initialize();
  }

  //=============================================================
  void initialize()
  {
    title1 = "";
    title2 = "";
    title3 = "";
    title4 = "";
    ident = "";
    drawTitle1 = true;
    drawTitle2 = true;
    drawTitle3 = true;
    drawTitle4 = true;
    drawIdent = true;
    drawTimeDate = true;
  }
  
  void check()
  {
	  
  }

  //=============================================================
  static void move(titleDialog t2, titleDialog t1)
  {
    // Strings are copied by reference, and since String is immutable the two instances cannot
    // change each other through them.
    t2.title1 = t1.title1;
    t2.title2 = t1.title2;
    t2.title3 = t1.title3;
    t2.title4 = t1.title4;
    t2.ident = t1.ident;
    t2.drawTitle1 = t1.drawTitle1;
    t2.drawTitle2 = t1.drawTitle2;
    t2.drawTitle3 = t1.drawTitle3;
    t2.drawTitle4 = t1.drawTitle4;
    t2.drawIdent = t1.drawIdent;
    t2.drawTimeDate = t1.drawTimeDate; 
  }

  //=============================================================
  static void swap(titleDialog t2, titleDialog t1)
  {
	String w;
    boolean wPrint;
	w = t1.title1;
	t1.title1 = t2.title1;
	t2.title1 = w;
	w = t1.title2;
	t1.title2 = t2.title2;
	t2.title2 = w;
	w = t1.title3;
	t1.title3 = t2.title3;
	t2.title3 = w;
	w = t1.title4;
	t1.title4 = t2.title4;
	t2.title4 = w;
    w = t1.ident;
    t1.ident = t2.ident;
    t2.ident = w;
    wPrint = t1.drawTitle1;
    t1.drawTitle1 = t2.drawTitle1;
    t2.drawTitle1 = wPrint;
    wPrint = t1.drawTitle2;
    t1.drawTitle2 = t2.drawTitle2;
    t2.drawTitle2 = wPrint;
    wPrint = t1.drawTitle3;
    t1.drawTitle3 = t2.drawTitle3;
    t2.drawTitle3 = wPrint;
    wPrint = t1.drawTitle4;
    t1.drawTitle4 = t2.drawTitle4;
    t2.drawTitle4 = wPrint;
    wPrint = t1.drawIdent;
    t1.drawIdent = t2.drawIdent;
    t2.drawIdent = wPrint;
    wPrint = t1.drawTimeDate;
    t1.drawTimeDate = t2.drawTimeDate;
    t2.drawTimeDate = wPrint;
  }

	//=============================================================
	void setValue(JFrame parent, String nameparam, int iplot, 
			String option)
	{
      // Each flag key is tested before the text key it contains, because "title1" occurs inside
      // "drawtitle1" and "ident" inside "drawident". If those checks came later, a "drawtitle1"
      // entry would overwrite title1 with its option text. A name matching no key leaves every
      // field unchanged.
      if(nameparam.indexOf("drawtitle1")>=0)
      {
          // A flag is true unless option, lower-cased, contains "false" anywhere. So "FALSE" and
          // "isfalse" give false, while "no", "0" and an empty string give true.
          drawTitle1 = true;
	      if((option.toLowerCase()).indexOf("false") >= 0)
	      {
	           drawTitle1 = false;
	      }
      }
      else
	  if(nameparam.indexOf("drawtitle2")>=0)
	  {
          drawTitle2 = true;
	      if((option.toLowerCase()).indexOf("false") >= 0)
	      {
	           drawTitle2 = false;
	      }
	  }
	  else
	  if(nameparam.indexOf("drawtitle3")>=0)
	  {
          drawTitle3 = true;
	      if((option.toLowerCase()).indexOf("false") >= 0)
	      {
	           drawTitle3 = false;
	      }
	  }
	  else
	  if(nameparam.indexOf("drawtitle4")>=0)
	  {
          drawTitle4 = true;
	      if((option.toLowerCase()).indexOf("false") >= 0)
	      {
	           drawTitle4 = false;
	      }
	  }
	  else
	  if(nameparam.indexOf("drawident")>=0)
	  {
          drawIdent = true;
	      if((option.toLowerCase()).indexOf("false") >= 0)
	      {
	           drawIdent = false;
	      }
	  }
	  else
	  if(nameparam.indexOf("title1")>=0)
	  {
		  // Title and ident text is stored exactly as given, with no trimming or change of case.
		  title1 = option;
	  }
	  else
	  if(nameparam.indexOf("title2")>=0)
	  {
		  title2 = option;
	  }
	  else
	  if(nameparam.indexOf("title3")>=0)
	  {
		  title3 = option;
	  }
	  else
	  if(nameparam.indexOf("title4")>=0)
	  {
		  title4 = option;
	  }
	  else
	  if(nameparam.indexOf("ident")>=0)
	  {
		  ident = option;
	  }
	  else
	  if(nameparam.indexOf("drawtimedate")>=0)
	  {
		  // drawtimedate is tested last, but no earlier key is contained in it, so its position
		  // does not change the result.
		  drawTimeDate = true;
	      if((option.toLowerCase()).indexOf("false") >= 0)
	      {
	           drawTimeDate = false;
	      }
	  }
	}
  
  //=============================================================
  void writeparam(PrintWriter outfile)
  {
    // Empty titles still produce a line with nothing after "= ". Flags print as true or false,
    // which the "false" test in setValue reads back to the same value.
    outfile.println("title.title1 = " + title1);
    outfile.println("title.title2 = " + title2);
    outfile.println("title.title3 = " + title3);
    outfile.println("title.title4 = " + title4);
    outfile.println("title.ident = " + ident);
    outfile.println("title.drawTitle1 = " + drawTitle1);
    outfile.println("title.drawTitle2 = " + drawTitle2);
    outfile.println("title.drawTitle3 = " + drawTitle3);
    outfile.println("title.drawTitle4 = " + drawTitle4);
    outfile.println("title.drawIdent = " + drawIdent);
    outfile.println("title.drawTimeDate = " + drawTimeDate);
  }
  
}
