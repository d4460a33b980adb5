/*
 * Keeps one plot's shared state in static fields: a flat data vector in which each object occupies
 * six consecutive blocks (x, y, z, pen, projected x, projected y), a table of up to 32 objects,
 * the previous projection matrix, data and axis ranges, and the live and saved plot parameters.
 * Loading takes two passes over the same text: readtocount sizes each data section and lays out
 * its blocks through closeObject, then read fills those blocks at the offsets already assigned.
 * After loading, getPlotExtent and rotateObjects(true) fill the projected blocks, and getRange
 * gathers the range of the visible objects. FindAxisRange turns that range and the input
 * parameters into axis limits and cm-per-unit factors. write emits the same sections that read
 * parses.
 */
import java.io.BufferedReader;
import java.io.IOException;
import java.io.PrintWriter;
import java.text.DateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.StringTokenizer;

import javax.swing.JFrame;
import javax.swing.JOptionPane;

/**
 * PlotData data class for Draw.
 */



class PlotData implements DrawConstants
{
   /**
    * Fixed at 100000 entries; each object takes 6*numberPoints of them, at the offsets closeObject
    * assigns.
    */
   static double data[]= new double[100000];          //data vector
   /**
    * Index of the next free entry, advanced by 6*points per closed object; it is not capped at
    * 100000, and readtocount warns when it has passed that length.
    */
   static int dvLastused;                             //last location used in data array
   /**
    * Objects currently loaded; read limits it to 32, the size of the object table.
    */
   static int numberObjects;
   static String identification;
   /**
    * Always 32 slots, the same limit that readtocount, closeObject and read check against.
    */
   static objectData object[] = new objectData[32];       //object array

   /**
    * initdata fills this with -10, so the first rotateObjects call sees a changed matrix whenever
    * the input matrix holds any other values.
    */
   static double oldCVB[][]= new double[3][3];       //old (previous) value of CV Blade matrix 3x3

   // Plot data range
   static double plotXmin;
   /**
    * Range of the projected plot coordinates over visible objects, written by getRange; every
    * field is 0 when nothing is visible.
    */
   static double plotXmax;
   static double plotYmin;
   static double plotYmax;
   /**
    * Set by getPlotExtent from the unprojected x, y and z data, so it does not change with the
    * view.
    */
   static double plotExtent;                    // plot extent,i.e., max(plotXrange,plotYrange)


   // Axis range, length, factor
   static double xAxismin;
   /**
    * Axis limits produced by FindAxisRange and copied into the input parameters by
    * SetViewAxisRange.
    */
   static double xAxismax;
   static double yAxismin;
   static double yAxismax;
   /**
    * Axis lengths in cm after the plot scale is applied, set by AxisLengthAndFactor.
    */
   static double axisXlength;
   static double axisYlength;
   /**
    * After AxisLengthAndFactor, xtocm and ytocm have the same magnitude and may differ only in
    * sign.
    */
   static double xtocm;        // x axis length (cm) per x axis unit
   static double ytocm;        // y axis length (cm) per y axis unit

   //Frame size
   static double width;
   static double height;


   //Frame size
   static int iwidth;
   static int iheight;


   //Plot parameters
   static plotInput input=new plotInput();
   static plotInput savedinput=new plotInput();
   static int inputSaved;

   /**
    * Every new instance resets the shared static state, including any data already loaded.
    */
   PlotData()
   {
       initialize();
    }

    /** Sets plot data and parameters to default values. */
    static void initialize()
    {

      // Clears the data before the parameters are reset.
      initdata();
      initparam();
    }

    /** Sets plot data to default values. */
    static void initdata()
    {
       int i;

       // With this at 0, the next load writes its blocks from the start of the data vector again.
       dvLastused=0;
       numberObjects=0;
       identification="";

       //objects
       for (i=0; i<32; i++) object[i]=new objectData();

       //rotation matrix
       for(i=0; i<3; i++)
       {
          for(int j=0; j<3; j++)
          {
             oldCVB[i][j]=-10.;
          }
       }

       // Plot data range
       plotXmin=0.;
       plotXmax=10.;
       plotYmin=0.;
       plotYmax=0.;
       plotExtent=10.;

    }

    /** Sets plot parameters to default values. */
    static void initparam()
    {
       input.initialize();
       // Flags that the current input counts as saved, right after it is reset.
       inputSaved=1;
    }

    /** Finds plot data min and max for visible objects. */
    static void getRange()
    {
       // Works in two passes. The first pass refreshes each object's own range and records the
       // last visible object. The second pass seeds the range from that object and widens it over
       // every visible object. For example, if visible objects span x in [1,4] and [-2,3], the
       // result is plotXmin=-2 and plotXmax=4.
       int i,last;

       // These zeros stay when there are no objects or none is drawn.
       plotXmin=0.;
       plotXmax=0;
       plotYmin=0;
       plotYmax=0;
       if (numberObjects>0)
       {
          last=-1;
          for(i=0; i<numberObjects; i++)
          {
             if(input.objects.drawObject[i]) last=i;
             // Each object's range is refreshed, hidden ones included; only the second pass
             // filters by drawObject.
             object[i].getRange();
          }
          if (last>=0)
          {
             // Seeding from a visible object instead of from 0 keeps the origin out of the range
             // unless the data reaches it.
             plotXmin=object[last].Xmin;
             plotXmax=object[last].Xmax;
             plotYmin=object[last].Ymin;
             plotYmax=object[last].Ymax;
             for(i=0; i<numberObjects; i++)
             {
                if(input.objects.drawObject[i])
                {
                   plotXmin=Math.min(plotXmin,object[i].Xmin);
                   plotXmax=Math.max(plotXmax,object[i].Xmax);
                   plotYmin=Math.min(plotYmin,object[i].Ymin);
                   plotYmax=Math.max(plotYmax,object[i].Ymax);
                }
             }
          }
       }
    }

    /**
     * Uses the raw x, y and z data of every object that has points, hidden ones included. The
     * extent is the largest of the three spans. For example, x in 0..4, y in -1..2 and z in 0..6
     * give max(4,3,6)=6.
     */
    static void getPlotExtent()
    {
       int i,p;
       double Xmin=0., Xmax=0., Ymin=0., Ymax=0., Zmin=0., Zmax=0.;
       boolean first=true;

       //find extremes of all view-independent data
       if (numberObjects>0)
       {
          for(i=0; i<numberObjects; i++)
          {
             if (object[i].numberPoints > 0)
             {
                 int i1=object[i].xDataOffset;
                 int i2=object[i].yDataOffset;
                 int i3=object[i].zDataOffset;
                 // Seeds from the first object that has points, so the extremes are not pulled
                 // toward 0.
                 if (first)
                 {
                    Xmin=data[i1];
                    Xmax=data[i1];
                    Ymin=data[i2];
                    Ymax=data[i2];
                    Zmin=data[i3];
                    Zmax=data[i3];
                    first=false;
                 }
                 for(p=0; p<object[i].numberPoints; p++)
                 {
                    Xmin=Math.min(Xmin,data[p+i1]);
                    Xmax=Math.max(Xmax,data[p+i1]);
                    Ymin=Math.min(Ymin,data[p+i2]);
                    Ymax=Math.max(Ymax,data[p+i2]);
                    Zmin=Math.min(Zmin,data[p+i3]);
                    Zmax=Math.max(Zmax,data[p+i3]);
                 }
             }
          }
       }
       plotExtent=Math.max(Xmax-Xmin,Ymax-Ymin);
       plotExtent=Math.max(plotExtent,Zmax-Zmin);
       //return default value if data not yet read
       if (plotExtent <= 0) plotExtent=10.;
    }

    /** Recenters or refills the axis range while rotating, as the move options ask.
    */
    static void ShiftWhileRotate()
    {
       // The plot coordinates must follow the new view before they are centred.
       rotateObjects(false);
       // rotateObjects(false) projects again only if the matrix changed, and always refreshes the
       // range. fixScale=true then keeps cm per unit fixed, so centering does not zoom.
       if (input.move.centerHor || input.move.centerVert || input.move.fillPlot)
       {
          //in this case take advantage of SetViewAxis parameter list
          SetViewAxisRange(input.move.centerHor,input.move.centerVert,
                                input.move.fillPlot,true);
       }
    }

    /** Finds axis range and stores it in the input axis parameters.
    */
    static void SetViewAxisRange(boolean centerHor, boolean centerVert,
                                      boolean fillPlot, boolean fixScale)
    {
       // The computed limits replace the user's axis minimum and maximum, so later calls start
       // from them.
       FindAxisRange(centerHor,centerVert,fillPlot,fixScale);
       input.xAxis.minimum=xAxismin;
       input.xAxis.maximum=xAxismax;
       input.yAxis.minimum=yAxismin;
       input.yAxis.maximum=yAxismax;
    }

    /** Finds axis range
    */
    static void FindAxisRange(boolean centerHor, boolean centerVert,
                                           boolean fillPlot, boolean fixScale)
    {
       // The data range is needed only by the fill and center branches below.
       if (centerHor || centerVert || fillPlot )
       {
          getRange();
       }

      // Set horizontal axis:
      xAxismin=input.xAxis.minimum;
      xAxismax=input.xAxis.maximum;
      if (numberObjects > 0)
      {
         // Fill adds a 1% margin. For example, data x from 2 to 8 gives half=0.5*6*1.01=3.03 and
         // center 5, so the axis runs from 1.97 to 8.03.
         if (fillPlot)
         {
            double factor=1.01;
            double half=0.5*(plotXmax-plotXmin)*factor;
            double center=0.5*(plotXmax+plotXmin);
            xAxismin=center-half;
            xAxismax=center+half;
         }
         else if (centerHor)
         {
            // Center keeps the current axis width. For example, axis 0..10 with data 2..4 becomes
            // -2..8.
            double half=0.5*(xAxismax-xAxismin);
            double center=0.5*(plotXmax+plotXmin);
            xAxismin=center-half;
            xAxismax=center+half;
         }
      }

      // avoid divide by zero
      if (xAxismin == xAxismax)
      {
         if (xAxismin == 0.) xAxismax=10.;
         else                xAxismax=2.*xAxismin;
      }

      // Set vertical axis:
      yAxismin=input.yAxis.minimum;
      yAxismax=input.yAxis.maximum;
      if (numberObjects >0)
      {
         if (fillPlot)
         {
            double factor=1.01;
            double half=0.5*(plotYmax-plotYmin)*factor;
            double center=0.5*(plotYmax+plotYmin);
            yAxismin=center-half;
            yAxismax=center+half;
         }
         else if (centerVert)
         {
            double half=0.5*(yAxismax-yAxismin);
            double center=0.5*(plotYmax+plotYmin);
            yAxismin=center-half;
            yAxismax=center+half;
         }
      }

      // avoid divide by zero
      if (yAxismin == yAxismax)
      {
         if (yAxismin == 0.) yAxismax=10.;
         else                yAxismax=2.*yAxismin;
      }

      // Needs the axis limits above, since it divides the axis lengths by their spans.
      AxisLengthAndFactor();

      //take care of aspect ratio
      if (xtocm != 0.)
      {
         if (fillPlot || centerHor)
         {
            double center=0.5*(xAxismax+xAxismin);
            double half=0.5*(axisXlength/xtocm);
            xAxismin=center-half;
            xAxismax=center+half;
         }

         if (fillPlot || centerVert)
         {
            double center=0.5*(yAxismax+yAxismin);
            double half=0.5*(axisYlength/ytocm);
            yAxismin=center-half;
            yAxismax=center+half;
         }

        // Keeps each minimum and sets the maximum so that the span times the factor equals the
        // axis length.
        if (fixScale)
          {
            xAxismax=xAxismin+axisXlength/xtocm;
            yAxismax=yAxismin+axisYlength/ytocm;
          }
      }
    }

     /** Computes axis length and x,y factors for scaling units to cm
       */
     static void AxisLengthAndFactor()
     {
        axisXlength=input.grid.axisXlength;
        // A kind of 0 or less uses the golden ratio, 1 uses the chosen ratio, and anything higher
        // takes the y length directly from the input.
        if (input.grid.axisRatiokind <=0)
        {
          // golden ratio
          axisYlength=axisXlength*GOLDENRATIO;
        }
        else if (input.grid.axisRatiokind == 1)
        {
          // selected ratio
          axisYlength=axisXlength*input.grid.axisRatio;
        }
        else
        {
          // use y axis length from input
          axisYlength=input.grid.axisYlength;
        }

        // The scale multiplies both lengths. A scale of 1 leaves them as they are.
        if (input.plotscale.scale != 1.)
        {
          // apply scale
          axisXlength=input.plotscale.scale*axisXlength;
          axisYlength=input.plotscale.scale*axisYlength;
        }

       xtocm=xAxismax-xAxismin;
       // A zero span is treated as 10 units, so the division below stays finite.
       if (xtocm == 0.) xtocm=10.;
       xtocm=axisXlength/xtocm;

       ytocm=yAxismax-yAxismin;
       if (ytocm == 0.) ytocm=10.;
       ytocm=axisYlength/ytocm;

       // Both factors take the smaller magnitude while each keeps its own sign. One unit then
       // spans the same cm on both axes, and both ranges still fit. For example, 16 cm over 8
       // units gives 2 and 10 cm over 10 units gives 1, so xtocm becomes 1. A reversed axis
       // (max<min) keeps a negative factor.
       if ( Math.abs(xtocm) > Math.abs(ytocm))
       {
         if (xtocm >= 0.) xtocm=Math.abs(ytocm);
         else             xtocm=-Math.abs(ytocm);
       }
       else
       {
         if (ytocm >= 0.) ytocm=Math.abs(xtocm);
         else             ytocm=-Math.abs(xtocm);
       }
    }

    /** Rotates objects (calculates plot x and y given data x,y,z)
      * according to rotation matrix CVB.
      * <p>Stores rotation matrix into OLDCVB.
      * @param force if true object points rotated even if CVB has not changed, otherwise not
      * @see #oldCVB
    */
    static void rotateObjects(boolean force)
    {
       // The matrix is copied so it can be compared with and stored into oldCVB. Only the first
       // two rows are compared, because only those rows are used in the projection.
       double[][] CVB= new double[3][3];
       if (numberObjects>0)
       {
          for(int i=0;i<3; i++)
          {
             for(int j=0;j<3; j++) CVB[i][j]=input.position.CVB[i][j];
          }
          boolean rotate = false;
          if (CVB[0][0] != oldCVB[0][0] || CVB[0][1] != oldCVB[0][1] ||
              CVB[0][2] != oldCVB[0][2] || CVB[1][0] != oldCVB[1][0] ||
              CVB[1][1] != oldCVB[1][1] || CVB[1][2] != oldCVB[1][2] ||
              force)
          {
              rotate = true;
          }
          if(rotate)
          {
             for(int i=0; i<numberObjects; i++)
             {
                if (object[i].numberPoints > 0)
                {
                   int xDataOffset = object[i].xDataOffset;
                   int yDataOffset = object[i].yDataOffset;
                   int zDataOffset = object[i].zDataOffset;
                   int xPlotOffset = object[i].xPlotOffset;
                   int yPlotOffset = object[i].yPlotOffset;

                   for(int p=0; p<object[i].numberPoints; p++)
                   {
                      // Projected x is row 0 of the matrix dotted with (x,y,z), and projected y is
                      // row 1. Both are written into the object's own plot blocks.
                      data[p+xPlotOffset]=   CVB[0][0]*data[p+xDataOffset]
                                           + CVB[0][1]*data[p+yDataOffset]
                                           + CVB[0][2]*data[p+zDataOffset];

                      data[p+yPlotOffset]=   CVB[1][0]*data[p+xDataOffset]
                                           + CVB[1][1]*data[p+yDataOffset]
                                           + CVB[1][2]*data[p+zDataOffset];
                   }
                }
             }
           }
           //store CVB into oldCVB
           for(int i=0; i<3; i++)
              for(int j=0; j<3; j++) oldCVB[i][j]=CVB[i][j];
       }

       // Always runs, even with no objects, so it also resets the plot range to zero.
       getRange();             //calculates plot x and y min and max
    }

   /** Reads plot data and parameters in toCount mode
         *
         *  @param reader a BufferedReader
         *  @param loadData indicates if data is read
         *  @param params plot parameters flag (not used when counting)
    */
    static void readtocount(JFrame jframe, BufferedReader reader, boolean loadData, boolean params)
   {
      // The first pass of a load. It follows the same section keywords as read, and each data
      // section with at least one point becomes one object. Numbering starts from numberObjects,
      // so new objects are appended after the loaded ones. numberObjects itself is left unchanged
      // here; read updates it.
      String line;
      int ifirst,last;
      boolean data=false;
      boolean labelRead=false;
      int nonzero;
      int countObjects=0;

      if(loadData)
      {
         countObjects=numberObjects;
         data=false;
         labelRead=false;
         nonzero=0;

         try {
         while((line = reader.readLine()) != null)
         {
             if(line.trim().length() > 0)
             {
                line=line.trim();
                line=line.toLowerCase();
                if (line.startsWith("data"))
                {
                   // An empty data section takes no object number, and closeObject is called only
                   // when it has points.
                   if(data && nonzero>0) closeObject(countObjects,nonzero);
                   data=true;
                   labelRead=false;
                   nonzero=0;
                }
                else if (line.startsWith("label")    || line.startsWith("legend"))
                {
                   // The line after a label or legend keyword is its text; skipping it keeps it
                   // from being counted as a data point.
                   labelRead=true;
                }
                else if (line.startsWith("header") || line.startsWith("ident") ||
                         line.startsWith("code")   || line.startsWith("param"))
                {
                   if(data && nonzero>0) closeObject(countObjects,nonzero);
                   data=false;
                   labelRead=false;
                }
                else if(labelRead)
                {
                   labelRead=false;
                }
                else if(data)
                {
                  // As in read(), a new object starts at its first data line.
                  if(nonzero==0) countObjects=countObjects+1;
                  nonzero++;
                }
             }
         } //end while
         // Closes the last section when the file ends inside data.
         if(data && nonzero>0) closeObject(countObjects,nonzero);

         // ifirst is the number of objects in this file, and last is how many of them fit. For
         // example, with 30 already loaded and 5 in the file, countObjects is 35, ifirst is 5 and
         // last is min(5,2)=2, so the message reads "2 objects loaded (out of 5)".
         ifirst=countObjects-numberObjects;
         last=Math.min(countObjects-numberObjects,32-numberObjects);
         if(countObjects > 32)
         {
             String msg="number of objects ("+countObjects+") greater than maximum ("+32+")";
             if(last==0) msg+="\nno objects loaded (out of "+ifirst+")";
             else if (last==1) msg+="\none object loaded (out of "+ifirst+")";
             else msg+="\n"+last+" objects loaded (out of "+ifirst+")";
             JOptionPane.showMessageDialog(jframe, msg, "Import", JOptionPane.PLAIN_MESSAGE);
         }
         else
         {
             String msg=ifirst+" objects loaded";
             if(ifirst==0) msg="no objects loaded";
             if(ifirst==1) msg="one object loaded";
             JOptionPane.showMessageDialog(jframe, msg, "Import", JOptionPane.PLAIN_MESSAGE);
         }

         // closeObject always advances dvLastused, so it can pass the vector length. read then
         // skips points whose last block would fall past the end.
         if(dvLastused > 100000)
         {
            JOptionPane.showMessageDialog(jframe, "Data vector full (length 100000)"
               +"\nSome data not imported", "Import", JOptionPane.PLAIN_MESSAGE);
         }
         } //end try
         catch(IOException e)
         {
             JOptionPane.showMessageDialog(jframe, "Error reading data from file\n"
                  +"File IOException: "+e, "Import", JOptionPane.PLAIN_MESSAGE);
         }
      }
    }

    /**
     * n is the 1-based object number. The six blocks follow one another in the order x, y, z, pen,
     * plot x, plot y. For example, with dvLastused=0 and 3 points, x uses 0-2, y 3-5, z 6-8, pen
     * 9-11, plot x 12-14 and plot y 15-17, and dvLastused becomes 18.
     */
    static void closeObject(int n, int nonzero)
    {

       if (n-1 < 32)
       {
          object[n-1].numberPoints=nonzero;
          //set offsets
          object[n-1].xDataOffset=dvLastused;
          object[n-1].yDataOffset=dvLastused+nonzero;
          object[n-1].zDataOffset=dvLastused+2*nonzero;
          object[n-1].penOffset  =dvLastused+3*nonzero;
          object[n-1].xPlotOffset=dvLastused+4*nonzero;
          object[n-1].yPlotOffset=dvLastused+5*nonzero;
       }
       // Advances even for objects past the 32-slot table, which get no offsets.
       dvLastused=dvLastused+6*nonzero;
    }

    /**
      * Reads plot data and parameters in input file format.
      * @param reader a BufferedReader
      * @param loadData indicates if data is read
      * @param params indicates if plot parameters are read
    */
    static void read(JFrame jframe, BufferedReader reader, boolean loadData, boolean params)
    {
       // The second pass of a load. It fills the blocks that readtocount laid out, so it must read
       // the same text. The flags track the current section. The line after an ident or label
       // keyword is that section's value, and lines inside the header are ignored.
       int countObjects;
       String token;

       countObjects=numberObjects;

       boolean header=true;
       boolean ident=false;
       boolean label=false;
       boolean data=false;
       boolean parameter=false;
       double xd=0.,yd=0.,zd=0.,pen=0.,penlast=1;

       String line;
       String param="";
       String LabelForDataReading="";
       int ip=0;

       try {
       while((line = reader.readLine()) != null)
       {
           if(line.trim().length() > 0)
           {
              String lower=line.trim().toLowerCase();

              if (lower.startsWith("header"))
              {
                 header=true;
                 ident=false;
                 label=false;
                 parameter=false;
                 data=false;
              }
              else if (lower.startsWith("ident") || lower.startsWith("code"))
              {
                 header=false;
                 ident=true;
                 label=false;
                 parameter=false;
                 data=false;
              }
              else if ((lower.startsWith("label") || lower.startsWith("legend")) && !parameter)
              {
                 header=false;
                 ident=false;
                 label=true;
                 parameter=false;
              }
              else if (lower.startsWith("data"))
              {
                 header=false;
                 ident=false;
                 label=false;
                 parameter=false;
                 data=true;
                 // Resets the point count, so the next data line opens a new object.
                 ip=0;
              }
              else if (lower.startsWith("param"))
              {
                 header=false;
                 ident=false;
                 label=false;
                 parameter=true;
                 data=false;
              }
              else if (header)
              {
              }
              else if (ident)
              {
                 if(loadData) identification=line.trim();
                 ident=false;
              }
              else if(label)
              {
                 if(loadData) LabelForDataReading=line.trim();
                 label=false;
              }
              else if(data)
              {
                 if(loadData)
                 {
                    if (ip==0)
                    {
                        countObjects=countObjects+1;
                        // Each object starts with pen 1 as the fallback for pen tokens that give
                        // no digit.
                        penlast=1.;
                    }
                    ip++;
                    int n=countObjects-1; //zero-based
                    // Lines for objects past the 32-slot table are read but not stored.
                    if (n < 32)
                    {
                       //set label only for first point of data
                       if(ip==1) object[n].Label=LabelForDataReading;

                       String separators=" ,\t";
                       StringTokenizer st = new StringTokenizer(line,separators);
                       // Missing columns stay 0. A token that is not a number shows a dialog and
                       // also leaves 0.
                       xd=0; yd=0; zd=0; pen=0;
                       if(st.hasMoreTokens())
                       {
                          token=st.nextToken().trim();
                          try {xd=Double.parseDouble(token);} catch(NumberFormatException e)
                          {JOptionPane.showMessageDialog(jframe, "Error parsing text to number",
                                                         "Import", JOptionPane.PLAIN_MESSAGE);}
                       }
                       if(st.hasMoreTokens())
                       {
                          token=st.nextToken().trim();
                          try {yd=Double.parseDouble(token);} catch(NumberFormatException e)
                          {JOptionPane.showMessageDialog(jframe, "Error parsing text to number",
                                                         "Import", JOptionPane.PLAIN_MESSAGE);}
                       }
                       if(st.hasMoreTokens())
                       {
                           token=st.nextToken().trim();
                           try {zd=Double.parseDouble(token);} catch(NumberFormatException e)
                           {JOptionPane.showMessageDialog(jframe, "Error parsing text to number",
                                                          "Import", JOptionPane.PLAIN_MESSAGE);}
                       }
                       if(st.hasMoreTokens())
                       {
                           token=st.nextToken().trim();
                           pen=penToNumber(token,penlast);
                           // Only a nonzero pen becomes the fallback, so "new" without a digit
                           // reuses the last explicit pen.
                           if (pen != 0.) penlast=pen;
                       }

                       // Allocate data elements.
                       if(ip-1+object[n].yPlotOffset < 100000)
                       {
                           PlotData.data[ip-1+object[n].xDataOffset]=xd;
                           PlotData.data[ip-1+object[n].yDataOffset]=yd;
                           PlotData.data[ip-1+object[n].zDataOffset]=zd;
                           PlotData.data[ip-1+object[n].penOffset]=pen;
                           PlotData.data[ip-1+object[n].xPlotOffset]=0.;
                           PlotData.data[ip-1+object[n].yPlotOffset]=0.;
                        }
                     }
                  }
               }
               else if (parameter && params)
               {
                 line=line.trim();
                 boolean readOK=true;
                 String section="";
                 String key="";
                 int num=0;
                 String value="";
                 // Parses "section.key[num]=value", where num is optional. The name must be
                 // nonempty and at least one character must follow '='. For example,
                 // "objects.label[3] = Rotor" gives section "objects", key "label", num 3 and
                 // value "Rotor". The name is lowercased but the value keeps its case.
                 int j=line.indexOf("=");
                 if(j>0 && j<line.length()-1)
                 {
                     param=line.substring(0,j);
                     param=param.toLowerCase();
                     value=line.substring(j+1,line.length());
                     value=value.trim();

                     int i1=param.indexOf("[");
                     int i2=param.indexOf("]");
                     if(i1>0 && i2>i1)
                     {
                           try {num=Integer.parseInt(param.substring(i1+1,i2).trim());}
                           catch(NumberFormatException e)
                           {
                                readOK=false;
                                JOptionPane.showMessageDialog(jframe, "Error parsing text to number",
                                                             "Import", JOptionPane.PLAIN_MESSAGE);
                           }
                           param=param.substring(0,i1);
                     }
                     j=param.indexOf(".");
                     if(j>0)
                     {
                          section=param.substring(0,j);
                          key=param.substring(j+1,param.length());
                          section=section.trim();
                          key=key.trim();
                     }
                 }
                 // A line without a dot, or with an index that is not a number, is dropped without
                 // calling setValue.
                 if(section.length() > 0 && key.length() > 0 && value.length() > 0 && readOK)
                 {
                    input.setValue(jframe,section,key,num,value);
                 }
              }
           }
       }
       }
       catch(IOException e)
       {
           JOptionPane.showMessageDialog(jframe, "Error reading data from file\n"
                +"File IOException: "+e, "Import", JOptionPane.PLAIN_MESSAGE);
       }

       if(loadData)
       {
          // Data labels fill only those labels, legends and the title ident that the parameters
          // left blank.
          numberObjects=Math.min(countObjects,32);
          for(int i=0; i<numberObjects; i++)
          {
             if (input.objects.label[i].trim().length() == 0)
             {
                input.objects.label[i]=object[i].Label;
             }
             if (input.objects.legend[i].trim().length() == 0)
             {
                input.objects.legend[i]=object[i].Label;
             }
          }
          if (input.title.ident.trim().length() == 0)
          {
             input.title.ident=identification;
          }
          getPlotExtent();
          // Forced, because new points need projecting even when the matrix has not changed.
          rotateObjects(true); //forces rotation of all objects
       }
       if(params)
       {
          // Runs after every parameter line has been applied.
          input.style.setValueStyleFonts();
          input.check();
          MainWindow.setScaleItem();
       }
       jframe.repaint();

    }

    /**
             * Writes plot data and parameters in input file format.
             *
             *  @param writer a PrintWriter
             *  @param writedata indicates if data is written
             *  @param writeparam indicates if plot parameters are written
    */
   static void write(PrintWriter writer, boolean writedata, boolean writeparam)
   {
       // Header lines are ignored by read, so the date can use the default locale's format.
       DateFormat currentDF = DateFormat.getDateTimeInstance(DateFormat.LONG, DateFormat.LONG);

       writer.println("HEADER");
       writer.println("CAMRAD Draw");
       writer.println("file written on "+currentDF.format(new Date()));
       if(writedata) writer.println("file contains plot data (number of objects = "+numberObjects+")");
       if(writeparam) writer.println("file contains plot parameters");
       writer.println("IDENTIFICATION");
       // The line after IDENTIFICATION is what read stores as the identification.
       writer.println(identification);
       if(writedata) writedata(writer);
       if(writeparam) writeparam(writer);
    }

   static void writedata(PrintWriter writer)
   {
      // Trace output only; it does not affect the file.
      MainWindow.trace("  numberObjects="+numberObjects);
      MainWindow.trace("  dvLastused="+dvLastused);

      for(int n=0; n<numberObjects; n++)
      {
            writer.println("LABEL");
            writer.println(object[n].Label);
            writer.println("DATA");

            for (int p=0; p<object[n].numberPoints; p++)
            {
               int i1=p+object[n].xDataOffset;
               int i2=p+object[n].yDataOffset;
               int i3=p+object[n].zDataOffset;
               int i4=p+object[n].penOffset;
               String smark=pToString(data[i4]);
               // Locale.ROOT keeps '.' as the decimal point, which Double.parseDouble in read
               // expects, and tab is one of read's separators. A pen of 0 is written as blanks, so
               // read finds no fourth token and again stores 0.
               writer.println(String.format(Locale.ROOT, "%16.8G\t%16.8G\t%16.8G\t%4s",
                                    data[i1],data[i2],data[i3],smark));
            }
      }
   }

   static void writeparam(PrintWriter writer)
   {
       writer.println("PARAMETERS");
       input.writeparam(writer);
   }

   /**
    * Tokens containing up, new or start map to pen 1-4 by the first of the digits 1 to 4 found,
    * checked in that order, or else to penlast; any other token gives 0. For example, "new3" gives
    * 3, "start" with penlast 2 gives 2, and "x" gives 0.
    */
   static double penToNumber(String str, double penlast)
   {
       double pen=0.;
       String tmp=str.trim().toLowerCase();
       if(tmp.indexOf("up") >= 0 ||
          tmp.indexOf("new") >= 0 ||
          tmp.indexOf("start") >= 0 )
       {
          pen=penlast;
          if(tmp.indexOf("1") >= 0) pen=1;
          else if(tmp.indexOf("2") >= 0) pen=2;
          else if(tmp.indexOf("3") >= 0) pen=3;
          else if(tmp.indexOf("4") >= 0) pen=4;
       }
       return pen;
   }

   /**
    * Rounds to the nearest pen: values of 0.5 or less give blanks, 2 gives "new2", and anything
    * above 3.5 gives "new4". penToNumber reads these markers back.
    */
   static String pToString(double pen)
   {
       String smark="    ";        //4 blanks
       if(pen > 0.5)
       {
           smark="new1";
           if     (pen > 3.5) smark="new4";
           else if(pen > 2.5) smark="new3";
           else if(pen > 1.5) smark="new2";
       }
       return smark;
   }

   static void move_input_to_saved()
   {
      // move_saved_to_input passes the same two objects in the opposite order.
      plotInput.move(savedinput,input);
   }

   static void move_saved_to_input()
   {
      plotInput.move(input,savedinput);
   }

   static void swap_input_and_saved()
   {
      // Passes savedinput first, the same order move_input_to_saved uses.
      plotInput.swap(savedinput,input);
   }

}
