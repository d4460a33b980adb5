/*
 * Lays out and paints a complete plot page through a Graphics2D. create reads the scale and then
 * runs, in order, preparePlot, drawBackground and drawAllObjects. preparePlot measures every
 * title, the ident and time stamp, the legend entries and the axis numbers, and grows a bounding
 * box around the axis rectangle to find the page size and origin. drawBackground repeats the same
 * placement arithmetic while painting the white page, border, axes, ticks or grid, numbers,
 * titles, ident and legend. drawAllObjects then draws each data series clipped to the axis
 * rectangle. Layout values use y pointing up from the axis corner; the draws* helpers map them to
 * device coordinates through originx, originy and the factor 28.346456692913385.
 */
import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Shape;
import java.awt.geom.Arc2D;
import java.awt.geom.GeneralPath;
import java.awt.geom.Line2D;
import java.awt.geom.Rectangle2D;
import java.text.DateFormat;
import java.util.Date;
import java.util.Locale;

import javax.swing.JComponent;

/**
 * A Swing component that keeps the layout results of the last preparePlot in its fields so that
 * the later drawing calls can place items consistently.
 */
public
class MakePlot extends JComponent implements DrawConstants {
  /**
   * Static, so every instance shares it; create sets it from the plot settings before any
   * measuring, and all sizes below are multiplied by it.
   */
  static double scale;

  /**
   * Page size in device units; the int copies round it half up and give the preferred panel size.
   */
  double width;
  double height;
  int iwidth;
  int iheight;

  /**
   * Each TextLine is re-translated in preparePlot, and its width and height are then read in
   * layout units.
   */
  TextLine title1 = new TextLine();
  TextLine title2 = new TextLine();
  TextLine title3 = new TextLine();
  TextLine title4 = new TextLine();
  TextLine ident = new TextLine();
  TextLine timedate = new TextLine();
  /**
   * Only the first PlotData.numberObjects slots get text; preparePlot replaces all 32 with fresh
   * TextLines on each call.
   */
  TextLine[] legend = new TextLine[32];

  /**
   * The Number bounds start equal to the axis bounds and are the range that getAxisNumber labels.
   */
  double xAxismin;
  double xNumbermin;
  double xAxismax;
  double xNumbermax;
  double yAxismin;
  double yNumbermin;
  double yAxismax;
  double yNumbermax;

  /**
   * Lengths of the axis rectangle in layout units; the axis corner is at layout (0,0).
   */
  double axisXlength;
  double axisYlength;

  /**
   * Multipliers from data values to layout units; drawsLine and drawsSymbol with mapmode 0 use
   * them as (value - axis minimum) * factor.
   */
  double xtocm;
  double ytocm;

  /**
   * originx is -xminmm, so layout x 0 lands right of the page's left edge; originy is ymaxmm,
   * because device y grows downward and layout y is subtracted from it.
   */
  double originx;
  double originy;
  /**
   * Total page extent in layout units, static like scale; drawBackground uses it to draw the page
   * border.
   */
  static double borderX;
  static double borderY;

  /**
   * Tallest enabled title, tallest of ident and time stamp, and the largest axis-number sizes, all
   * measured in preparePlot.
   */
  double Htitle;
  double Hident;
  double HxAxisnumber, HyAxisnumber;
  double WxAxisnumber, WyAxisnumber;
  double Hlegend;

  /**
   * Legend column 1: entry count, object indices in display order, how many entries have a sample
   * line or a symbol, widest text, and top-left corner.
   */
  int nOrder1;
  int[] Order1 = new int[32];
  int lineLegend1;
  int symLegend1;
  double Wlegend1;
  double xLegend1, yLegend1;

  /**
   * Legend column 2, filled only when the legend kind is 2 or more and more than one entry
   * qualifies.
   */
  int nOrder2;
  int[] Order2 = new int[32];
  int lineLegend2;
  int symLegend2;
  double Wlegend2;
  double xLegend2, yLegend2;

  /**
   * Height of column 1 and width across both columns plus the gap between them.
   */
  double legendHeight, legendWidth;

  /**
   * No setup here; create must run before anything is painted, because the fields are only filled
   * by preparePlot.
   */
  MakePlot() {}

  /**
   * Paints a full page; boundary adds a cyan outline of the page rectangle.
   */
  void create(Graphics2D g, boolean boundary) {
    MainWindow.trace("create graphic, boundary = "+boundary);
    // scale has to be set before preparePlot, because every TextLine is measured at this scale.
    scale = PlotData.input.plotscale.scale;
    PlotData.rotateObjects(false);
    // preparePlot must come first: drawBackground and drawAllObjects read its origin, sizes and
    // legend layout; objects come last so they paint over the grid.
    preparePlot(g);
    drawBackground(g, boundary);
    drawAllObjects(g);
  }

  /**
   * Computes the layout only, apart from setting the panel's preferred size and copying the page
   * size into PlotData; nothing is painted on g.
   */
  void preparePlot(Graphics2D g) {
    for (int n=0; n<32; n++) {
      legend[n] = new TextLine();
    }

    // PlotData's axis range, axis lengths and scale factors are read right after this call.
    PlotData.FindAxisRange(false, false, false, true);

    xAxismin = PlotData.xAxismin;
    xAxismax = PlotData.xAxismax;
    yAxismin = PlotData.yAxismin;
    yAxismax = PlotData.yAxismax;
    xNumbermin = xAxismin;
    xNumbermax = xAxismax;
    yNumbermin = yAxismin;
    yNumbermax = yAxismax;
    axisXlength = PlotData.axisXlength;
    axisYlength = PlotData.axisYlength;

    xtocm = PlotData.xtocm;
    ytocm = PlotData.ytocm;

    // All four titles use font[0]; their heights decide Htitle and their widths decide how far
    // each centred title can widen the box.
    title1.translate(PlotData.input.title.title1, PlotData.input.style.font[0], scale, g);
    title2.translate(PlotData.input.title.title2, PlotData.input.style.font[0], scale, g);
    title3.translate(PlotData.input.title.title3, PlotData.input.style.font[0], scale, g);
    title4.translate(PlotData.input.title.title4, PlotData.input.style.font[0], scale, g);

    ident.translate(PlotData.input.title.ident, PlotData.input.style.font[0], scale, g);
    // The stamp uses the LONG date and time styles of the default locale and the current time,
    // taken when the layout is made.
    DateFormat df = DateFormat.getDateTimeInstance(DateFormat.LONG, DateFormat.LONG);
    timedate.translate(df.format(new Date()), PlotData.input.style.font[0], scale, g);

    // Legend texts use font[2], one per object in object order.
    if (PlotData.numberObjects > 0) {
      for (int n=0; n<PlotData.numberObjects; n++) {
        legend[n].translate(PlotData.input.objects.legend[n], PlotData.input.style.font[2], scale, g);
      }
    }

    // A title counts toward Htitle when its flag is set even if its text is empty; the ident
    // counts only with non-empty text.
    Htitle = 0;
    if (PlotData.input.title.drawTitle1)
      Htitle = Math.max(Htitle, title1.height);
    if (PlotData.input.title.drawTitle2)
      Htitle = Math.max(Htitle, title2.height);
    if (PlotData.input.title.drawTitle3)
      Htitle = Math.max(Htitle, title3.height);
    if (PlotData.input.title.drawTitle4)
      Htitle = Math.max(Htitle, title4.height);
    Hident = 0;
    if (PlotData.input.title.drawIdent && (ident.ltxt > 0))
      Hident = Math.max(Hident, ident.height);
    if (PlotData.input.title.drawTimeDate)
      Hident = Math.max(Hident, timedate.height);

    // Legend state is reset on every call, so a layout with fewer entries keeps no values from an
    // earlier one.
    nOrder1 = 0;
    lineLegend1 = 0;
    symLegend1 = 0;
    Wlegend1 = 0;
    xLegend1 = 0;
    yLegend1 = 0;
    nOrder2 = 0;
    lineLegend2 = 0;
    symLegend2 = 0;
    Wlegend2 = 0;
    xLegend2 = 0;
    yLegend2 = 0;

    Hlegend = 0;
    legendHeight = 0;
    legendWidth = 0;

    // A legend needs objects, a legend kind above 0 and at least one entry in the order list.
    if (PlotData.numberObjects > 0 && PlotData.input.legend.kind > 0 && PlotData.input.legend.number > 0) {

// unit length of the legend sample line
      double unitLine = 2.61 * scale;

// treat the legend - compile list of objects
      for (int n=0; n<PlotData.input.legend.number; n++) {
        // Order entries are 1-based object numbers; out-of-range numbers are skipped, and an entry
        // is kept only for a drawn object with legend text and either a line type or a symbol.
        // Repeated numbers are kept, so an object can appear twice.
        int nObject = PlotData.input.legend.order[n];
        if (nObject >= 1 && nObject <= PlotData.numberObjects) {
          if (PlotData.input.objects.drawObject[nObject-1]) {
            if (legend[nObject-1].ltxt > 0 &&
                       (PlotData.input.objects.lineType[0][nObject-1] > 0 ||
                        PlotData.input.objects.symbolType[nObject-1] > 0 )) {
              nOrder1++;
              Order1[nOrder1-1] = nObject-1;
            }
          }
        }
      }
      if (nOrder1 > 0) {
        // The second column takes the floor of half the entries and the first keeps the rest, in
        // order; with 5 entries column 1 gets 3 and column 2 gets Order1[3] and Order1[4].
        if (PlotData.input.legend.kind >= 2 && nOrder1 > 1) {
          nOrder2 = nOrder1/2;
          nOrder1 = nOrder1-nOrder2;
          for (int n=0; n<nOrder2; n++) {
            Order2[n] = Order1[n+nOrder1];
          }
        }

// find used line and symbol
        if (nOrder1 > 0) {
          // Hlegend is the maximum over both columns, so rows in the two columns share one pitch.
          for (int n=0; n<nOrder1; n++) {
            int nObject = Order1[n];
            if (PlotData.input.objects.lineType[0][nObject] > 0) {
              lineLegend1++;
            }
            if (PlotData.input.objects.symbolType[nObject] > 0) {
              symLegend1++;
            }
            Hlegend = Math.max(Hlegend, legend[nObject].height);
            Wlegend1 = Math.max(Wlegend1, legend[nObject].width);
          }
        }
        if (nOrder2 > 0) {
          for (int n=0; n<nOrder2; n++) {
            int nObject = Order2[n];
            if (PlotData.input.objects.lineType[0][nObject] > 0) {
              lineLegend2++;
            }
            if (PlotData.input.objects.symbolType[nObject] > 0) {
              symLegend2++;
            }
            Hlegend = Math.max(Hlegend, legend[nObject].height);
            Wlegend2 = Math.max(Wlegend2, legend[nObject].width);
          }
        }
        // Column height is nOrder1 rows of Hlegend plus nOrder1-1 gaps of 0.5*Hlegend*vertLegend;
        // for 3 rows, Hlegend 0.4 and vertLegend 1 that is 1.2 + 2*0.2 = 1.6.
        double ylegend, xlegend;

// column 1
        ylegend = (nOrder1*Hlegend) +
                           (nOrder1-1)*0.5*Hlegend*PlotData.input.spacing.vertLegend;
        // Column width is the widest text, plus a sample line and its gap if any entry has a line,
        // plus a symbol slot of 1.5*Hlegend*horLegend if any entry has a symbol.
        xlegend = Wlegend1;
        if (lineLegend1 > 0) {
          xlegend += (unitLine*PlotData.input.size.lineLegend
              + Hlegend*PlotData.input.spacing.horLegend);
        }
        if (symLegend1 > 0) {
          xlegend += 1.5*Hlegend*PlotData.input.spacing.horLegend;
        }
        // The stored corner is the top-left, so the configured y position ends up as the legend's
        // bottom edge, yLegend1 - legendHeight.
        xLegend1 = PlotData.input.legend.xPosition*scale;
        yLegend1 = PlotData.input.legend.yPosition*scale + ylegend;

        // Column 1's height serves for the whole legend, because column 2 never has more rows than
        // column 1.
        legendWidth = xlegend;
        legendHeight = ylegend;


// column 2
        if (nOrder2 > 0) {
          xlegend = Wlegend2;
          if (lineLegend2 > 0) {
            xlegend += (unitLine*PlotData.input.size.lineLegend
                + Hlegend*PlotData.input.spacing.horLegend);
          }
          if (symLegend2 > 0) {
            xlegend += 1.5*Hlegend*PlotData.input.spacing.horLegend;
          }
          // Column 2 starts after column 1's width plus a gap of horLegendcolumn*scale and shares
          // column 1's top.
          xLegend2 = xLegend1 + legendWidth +
              1.0*scale*PlotData.input.spacing.horLegendcolumn;
          yLegend2 = yLegend1;

          legendWidth = legendWidth +
              1.0*scale*PlotData.input.spacing.horLegendcolumn + xlegend;
        }
      }
    }

    // Every axis label that will be drawn is measured (majorInterval+1 of them, at least 2),
    // keeping only the largest height and width.
    HxAxisnumber = 0;
    WxAxisnumber = 0;
    if (PlotData.input.xAxis.drawNumbers) {
      // A majorInterval of 0 or below is treated as 1, giving just the two end labels.
      int npoints = Math.max(1, PlotData.input.xAxis.majorInterval);
      for (int n=0; n<npoints+1; n++) {
        String label = getAxisNumber(PlotData.input.xAxis, xNumbermin, xNumbermax, n, 1);
        TextLine tmpChar = new TextLine();
        tmpChar.translate(label, PlotData.input.style.font[1], scale, g);

        HxAxisnumber = Math.max(HxAxisnumber, tmpChar.height);
        WxAxisnumber = Math.max(WxAxisnumber, tmpChar.width);
      }
    }

    HyAxisnumber = 0;
    WyAxisnumber = 0;
    if (PlotData.input.yAxis.drawNumbers) {
      int npoints = Math.max(1, PlotData.input.yAxis.majorInterval);
      for (int n=0; n<npoints+1; n++) {
        String label = getAxisNumber(PlotData.input.yAxis, yNumbermin, yNumbermax, n, 2);
        TextLine tmpChar = new TextLine();
        tmpChar.translate(label, PlotData.input.style.font[1], scale, g);

        HyAxisnumber = Math.max(HyAxisnumber, tmpChar.height);
        WyAxisnumber = Math.max(WyAxisnumber, tmpChar.width);
      }
    }

// graphic box
    double xminmm = 0;
    // The box starts as the axis rectangle and only grows; each step below must match where
    // drawBackground later places the same item.
    double xmaxmm = axisXlength;
    double yminmm = 0;
    double ymaxmm = axisYlength;

    // x numbers are centred under the ticks, so half the widest label hangs past each end; they
    // sit 0.45*H*vertAxisnumber + H below the axis, which is 0.435 for H 0.3 and vertAxisnumber 1.
    if (PlotData.input.xAxis.drawNumbers) {
      xminmm = Math.min(xminmm, -0.5*WxAxisnumber);
      xmaxmm = Math.max(xmaxmm, axisXlength+0.5*WxAxisnumber);
      yminmm = Math.min(yminmm, -0.45*HxAxisnumber*PlotData.input.spacing.vertAxisnumber-
               HxAxisnumber);
    }
    // y numbers are right-aligned left of the axis with a 0.75*H*horAxisnumber gap; the bottom
    // label reaches 0.35*H below 0 and the top one 0.65*H above axisYlength.
    if (PlotData.input.yAxis.drawNumbers) {
      xminmm = Math.min(xminmm, -0.75*HyAxisnumber*PlotData.input.spacing.horAxisnumber-
                WyAxisnumber);
      yminmm = Math.min(yminmm, -0.35*HyAxisnumber);
      ymaxmm = Math.max(ymaxmm, axisYlength+0.65*HyAxisnumber);
    }

//  legend
    if (PlotData.input.legend.kind > 0 && (nOrder1 > 0 || nOrder2 > 0)) {
      xminmm = Math.min(xminmm, xLegend1);
      xmaxmm = Math.max(xmaxmm, xLegend1+legendWidth);
      yminmm = Math.min(yminmm, yLegend1-legendHeight);
      ymaxmm = Math.max(ymaxmm, yLegend1);
    }

    // Titles stack upward from the box top, lowest first: title4, then 3, 2, 1. The first sits
    // 0.7*Htitle*vertTitleplot above the box and each next one Htitle + 0.7*Htitle*vert higher;
    // with ymaxmm 10, Htitle 0.5 and spacings 1, title4 is at 10.35 and title3 at 11.2. The centre
    // xtitle is fixed before any title widens the box.
    double ytitle = ymaxmm;
    boolean firsttitle = true;
    double xtitle = 0.5*(xminmm+xmaxmm);
    double verttitle = PlotData.input.spacing.vertTitleplot;
    ytitle = ytitle + 0.7*Htitle*verttitle;

    if (PlotData.input.title.drawTitle4 && title4.ltxt > 0) {
      firsttitle = false;
      double xpos = xtitle-0.5*title4.width;
      xminmm = Math.min(xminmm, xpos);
      xmaxmm = Math.max(xmaxmm, xpos+title4.width);
      ymaxmm = Math.max(ymaxmm, ytitle+Htitle);
    }

    if (PlotData.input.title.drawTitle3 && title3.ltxt > 0) {
      if (!firsttitle) {
        double vert = PlotData.input.spacing.vertTitle34;
        ytitle = ytitle + Htitle + 0.7*Htitle*vert;
      }
      firsttitle = false;
      double xpos = xtitle-0.5*title3.width;
      xminmm = Math.min(xminmm, xpos);
      xmaxmm = Math.max(xmaxmm, xpos+title3.width);
      ymaxmm = Math.max(ymaxmm, ytitle+Htitle);
    }

    if (PlotData.input.title.drawTitle2 && title2.ltxt > 0) {
      if (!firsttitle) {
        double vert = PlotData.input.spacing.vertTitle23;
        ytitle = ytitle + Htitle + 0.7*Htitle*vert;
      }
      firsttitle = false;
      double xpos = xtitle-0.5*title2.width;
      xminmm = Math.min(xminmm, xpos);
      xmaxmm = Math.max(xmaxmm, xpos+title2.width);
      ymaxmm = Math.max(ymaxmm, ytitle+Htitle);
    }

    if (PlotData.input.title.drawTitle1 && title1.ltxt > 0) {
      if (!firsttitle) {
        double vert = PlotData.input.spacing.vertTitle12;
        ytitle = ytitle + Htitle + 0.7*Htitle*vert;
      }
      double xpos = xtitle-0.5*title1.width;
      xminmm = Math.min(xminmm, xpos);
      xmaxmm = Math.max(xmaxmm, xpos+title1.width);
      ymaxmm = Math.max(ymaxmm, ytitle+Htitle);
    }

    // The ident line gets a gap of 2*max(Htitle, Hident)*vertIdent plus its own height above
    // everything else.
    if ((PlotData.input.title.drawIdent && (ident.ltxt > 0)) ||
        PlotData.input.title.drawTimeDate) {
      ymaxmm = Math.max(ymaxmm, ymaxmm +
                        2*Math.max(Htitle, Hident)*PlotData.input.spacing.vertIdent + Hident);
    }

// maximum border
    double addxmm = Math.max(PlotData.input.style.borderDXmin*scale/28.346456692913385,
    0.5*(PlotData.input.style.borderXmin*scale-(xmaxmm-xminmm)));
    // The margin on each axis is the larger of the minimum border converted by the factor and half
    // the shortfall to the minimum page size; a box 15 wide with borderXmin 20 at scale 1 gets 2.5
    // per side, giving 20. A wider box makes the second term negative.
    double addymm = Math.max(PlotData.input.style.borderDYmin*scale/28.346456692913385,
    0.5*(PlotData.input.style.borderYmin*scale-(ymaxmm-yminmm)));

    // Negative margins are cut to zero, and both sides get the same margin so the content stays
    // centred.
    double borderxleft  = Math.max(0., addxmm);
    double borderxright = Math.max(0., addxmm);
    double borderytop   = Math.max(0., addymm);
    double borderybelow = Math.max(0., addymm);

    xminmm = xminmm-borderxleft;
    xmaxmm = xmaxmm + borderxright;
    yminmm = yminmm-borderybelow;
    ymaxmm = ymaxmm + borderytop;

    // The origin puts layout x 0 at -xminmm from the page's left edge, and layout y ymaxmm at the
    // page top.
    borderX = xmaxmm-xminmm;
    originx = -xminmm;
    borderY = ymaxmm-yminmm;
    originy = ymaxmm;

    // Page size in device units is rounded half up to ints; the panel in MainWindow.p is asked for
    // 20 more in each direction.
    width = borderX*28.346456692913385;
    height = borderY*28.346456692913385;
    iwidth = (int) (width+0.5);
    iheight = (int) (height+0.5);
    MainWindow.p.setPreferredSize(new Dimension(iwidth+20, iheight+20));
    // The page size is copied into PlotData in both double and int form.
    PlotData.width = width;
    PlotData.height = height;
    PlotData.iwidth = iwidth;
    PlotData.iheight = iheight;
  }

  /**
   * Label for tick ind of majorInterval+1. axis is 1 for the x axis and 2 for the y axis.
   */
  String getAxisNumber(axisDialog ax, double min, double max, int ind, int axis) {
    double value;
    // With several intervals the values are evenly spaced and the last one is set to max exactly,
    // so rounding cannot move it; min 0, max 1, 3 intervals gives 0, 0.333..., 0.666..., 1.
    if (ax.majorInterval > 1) {
      value = min + (max-min)/ax.majorInterval*ind;
      if (ind == ax.majorInterval) {
        value = max;
      }
    } else {
      // With 0 or 1 intervals only two labels exist: index 0 is min, any other index is max.
      if (ind == 0) {
        value = min;
      } else {
        value = max;
      }
    }

    // The label shows the value divided by 10 to the exponent; exponent 3 turns 2500 into 2.5, and
    // the exponent itself is shown separately.
    if (ax.exponent != 0) {
      value = value/Math.pow(10., ax.exponent);
    }

    // fixed decimal point so the label can be cut at '.'
    String axlabel = String.format(Locale.ROOT, "%44.40f", value);

    // The label is cut, not rounded: with 2 decimal places 2.999 becomes "2.99"; a negative
    // decimalplace drops the point and the fraction.
    int indp = axlabel.indexOf('.');
    if (indp >= 0) {
      if (ax.decimalplace >= 0) {
        axlabel = axlabel.substring(0, indp+1+ax.decimalplace);
      } else {
        axlabel = axlabel.substring(0, indp);
      }
    }
    // The format pads to width 44 with leading spaces, which trim removes.
    axlabel = axlabel.trim();

    // Only the last x label gets the " E" suffix; the y axis gets its exponent as a separate text
    // in drawBackground.
    if (ax.exponent != 0 && axis == 1 && ind == Math.max(1, ax.majorInterval)) {
      axlabel = axlabel + " E" + ax.exponent;
    }

    return axlabel;
  }

  /**
   * Paints everything except the data series, recomputing the same box as preparePlot so titles
   * and the ident land where the page size allows. The small arrays are scratch buffers, rewritten
   * before each drawsLine call.
   */
  void drawBackground(Graphics2D g, boolean boundary) {
    double[] x = new double[5];
    double[] x1 = new double[2];
    double[] x2 = new double[2];
    double[] y = new double[5];
    double[] y1 = new double[2];
    double[] y2 = new double[2];
    TextLine tmpChar = new TextLine();

    Color graphColor = Color.black;

// unit length of the legend sample line
    double unitLine = 2.61 * scale;

// background
    g.setPaint(Color.white);
    // The page is filled in device units over the full size found by preparePlot.
    g.fill(new Rectangle2D.Double(0., 0., width, height));

    // setBackground affects only later clearRect calls; the white fill above is what colours the
    // page.
    g.setBackground(Color.white);

// range limits
// graphic box
    double xminmm = 0;
    // The box is rebuilt here in the same order as in preparePlot, because the titles are centred
    // on it and the ident is placed above it.
    double xmaxmm = axisXlength;
    double yminmm = 0;
    double ymaxmm = axisYlength;

// boundaries
    if ((PlotData.input.grid.lineBorder > 0)) {
      // The page frame uses mapmode 2, raw device coordinates, and is inset by half the line
      // thickness so the whole stroke stays on the page.
      int linetype = PlotData.input.grid.lineBorder;
      double linethick = PlotData.input.grid.thicknessBorder*scale;
      x[0] = 0.5*linethick;
      y[0] = 0.5*linethick;
      x[1] = borderX*28.346456692913385-0.5*linethick;
      y[1] = 0.5*linethick;
      x[2] = borderX*28.346456692913385-0.5*linethick;
      y[2] = borderY*28.346456692913385-0.5*linethick;
      x[3] = 0.5*linethick;
      y[3] = borderY*28.346456692913385-0.5*linethick;
      x[4] = 0.5*linethick;
      y[4] = 0.5*linethick;
      drawsLine(g, 5, x, y, linetype, linethick, graphColor, 2);
    }

// plot axes
    if (PlotData.input.grid.lineAxes > 0) {
      int linetype = PlotData.input.grid.lineAxes;
      double linethick = PlotData.input.grid.thicknessAxes*scale;
      x[0] = 0;
      y[0] = 0;
      x[1] = axisXlength;
      y[1] = 0;
      // Without a major grid each axis line is shortened by half the difference between the axis
      // and grid thickness, converted to layout units, so its end matches the tick drawn there.
      if (PlotData.input.grid.lineMajorgrid == 0) {
        x[1] = x[1]-(0.5*linethick-0.5*PlotData.input.grid.thicknessMajorgrid*scale)/28.346456692913385;
      }
      drawsLine(g, 2, x, y, linetype, linethick, graphColor, 1);

      x[0] = 0;
      y[0] = 0;
      x[1] = 0;
      y[1] = axisYlength;
      if (PlotData.input.grid.lineMajorgrid == 0) {
        y[1] = y[1]-(0.5*linethick-0.5*PlotData.input.grid.thicknessMajorgrid*scale)/28.346456692913385;
      }
      drawsLine(g, 2, x, y, linetype, linethick, graphColor, 1);

      // Top and right edges are added only when a grid is drawn, which closes the frame around the
      // grid.
      if (PlotData.input.grid.lineMajorgrid > 0 || PlotData.input.grid.lineMinorgrid > 0) {
        x[0] = 0;
        y[0] = axisYlength;
        x[1] = axisXlength;
        y[1] = axisYlength;
        drawsLine(g, 2, x, y, linetype, linethick, graphColor, 1);

        x[0] = axisXlength;
        y[0] = 0;
        x[1] = axisXlength;
        y[1] = axisYlength;
        drawsLine(g, 2, x, y, linetype, linethick, graphColor, 1);
      }
    }

// ---------- x axis
    int npoints = Math.max(1, PlotData.input.xAxis.majorInterval);
    // Major ticks are spaced evenly over the axis length, for example 12 / 4 = 3.
    double deltaXmajor = axisXlength/npoints;

// major ticks or grid
    int linetypeaxis = 1;
    // A tick runs from half its stroke above the axis to 0.25*scale*tickMajorx; with a major grid
    // it instead spans the full axis height with the grid line type.
    double linethick = PlotData.input.grid.thicknessMajorgrid*scale;
    x1[0] = 0;
    x1[1] = 0;
    y1[0] = 0.5*linethick/28.346456692913385;
    y1[1] = 0.25*scale*PlotData.input.size.tickMajorx;
    if (PlotData.input.grid.lineMajorgrid > 0) {
      y1[1] = axisYlength;
      linetypeaxis = PlotData.input.grid.lineMajorgrid;
    }

// minor ticks or grid
      int npointM = Math.max(1, PlotData.input.xAxis.minorInterval);
      // Minor spacing divides each major interval; axis 12 with 4 major and 3 minor intervals
      // gives spacing 1 and two minor lines inside each major interval.
      double deltaXminor = deltaXmajor/npointM;
      int linetypegridm = 1;
      double linethickM = PlotData.input.grid.thicknessMinorgrid*scale;
      x2[0] = 0;
      x2[1] = 0;
      y2[0] = 0.5*linethickM/28.346456692913385;
      y2[1] = 0.125*scale*PlotData.input.size.tickMinorx;
      if (PlotData.input.grid.lineMinorgrid > 0) {
        y2[1] = axisYlength;
        linetypegridm = PlotData.input.grid.lineMinorgrid;
      }

      // The loop below starts at the first interval, so the grid line at x 0 is drawn here when no
      // axis line covers it.
      if (PlotData.input.grid.lineAxes == 0 && PlotData.input.grid.lineMajorgrid > 0) {
        drawsLine(g, 2, x1, y1, linetypeaxis, linethick, graphColor, 1);
      }

      // Axis without grid: a tick at every major position, including the end. Grid without axis: a
      // grid line everywhere. Both: the last one is skipped because the right frame edge already
      // lies there. Neither: no major marks.
      for (int n=1; n<npoints+1; n++) {
        x1[0] = x1[0]+deltaXmajor;
        x1[1] = x1[0];

        if (PlotData.input.grid.lineAxes > 0 && PlotData.input.grid.lineMajorgrid == 0) {
          drawsLine(g, 2, x1, y1, linetypeaxis, linethick, graphColor, 1);
        } else if (PlotData.input.grid.lineAxes == 0 && PlotData.input.grid.lineMajorgrid > 0) {
          drawsLine(g, 2, x1, y1, linetypeaxis, linethick, graphColor, 1);
        } else if (PlotData.input.grid.lineAxes > 0 && PlotData.input.grid.lineMajorgrid > 0 && n < npoints) {
          drawsLine(g, 2, x1, y1, linetypeaxis, linethick, graphColor, 1);
        }

        // Minor marks restart from the previous major position and fill only the interior,
        // npointM-1 per interval.
        if (npointM > 1 && linetypegridm > 0) {
          x2[0] = x1[0]-deltaXmajor;
          x2[1] = x2[0];
          for (int nm=1; nm<npointM; nm++) {
            x2[0] = x2[0]+deltaXminor;
            x2[1] = x2[0];
            drawsLine(g, 2, x2, y2, linetypegridm, linethickM, graphColor, 1);
          }
        }
      }

// axis numbers x
      if (PlotData.input.xAxis.drawNumbers) {
        // x1[0] is reused as the running tick position, and each label is centred under its tick.
        x1[0] = 0;

        for (int n=0; n<npoints+1; n++) {
          if (n > 0) {
            x1[0] = x1[0]+deltaXmajor;
          }

          String label = getAxisNumber(PlotData.input.xAxis, xNumbermin, xNumbermax, n, 1);

          tmpChar.translate(label, PlotData.input.style.font[1], scale, g);

          double xax = x1[0];
          double yax = -0.45*HxAxisnumber*PlotData.input.spacing.vertAxisnumber-HxAxisnumber;

          drawsChar(g, tmpChar, xax, yax, 0);
          // Extents are tracked exactly as preparePlot estimated them, so the title centre
          // matches.
          xminmm = Math.min(xminmm, xax-0.5*WxAxisnumber);
          xmaxmm = Math.max(xmaxmm, xax+0.5*WxAxisnumber);
          yminmm = Math.min(yminmm, yax);
        }
      }

// ----------- y axis
    int nintervals = Math.max(1, PlotData.input.yAxis.majorInterval);
    // The y axis repeats the x-axis logic with the roles of x and y swapped.
    double deltaYmajor = axisYlength/nintervals;

// major ticks or grid
    int linetypeaxisy = 1;
    double linethickY = PlotData.input.grid.thicknessMajorgrid*scale;
    x1[0] = 0.5*linethickY/28.346456692913385;
    x1[1] = 0.25*scale*PlotData.input.size.tickMajory;
    y1[0] = 0;
    y1[1] = 0;
    if (PlotData.input.grid.lineMajorgrid > 0) {
      x1[1] = axisXlength;
      linetypeaxisy = PlotData.input.grid.lineMajorgrid;
    }

// minor ticks or grid
      int nintervalsM = Math.max(1, PlotData.input.yAxis.minorInterval);
      double deltaYminor = deltaYmajor/nintervalsM;
      int linetypegridmY = 1;
      double linethickMY = PlotData.input.grid.thicknessMinorgrid*scale;
      x2[0] = 0.5*linethickMY/28.346456692913385;
      x2[1] = 0.125*scale*PlotData.input.size.tickMinory;
      y2[0] = 0;
      y2[1] = 0;
      if (PlotData.input.grid.lineMinorgrid > 0) {
        x2[1] = axisXlength;
        linetypegridmY = PlotData.input.grid.lineMinorgrid;
      }

      // The grid line at y 0 is drawn here for the same reason as on the x axis.
      if (PlotData.input.grid.lineAxes == 0 && PlotData.input.grid.lineMajorgrid > 0) {
        drawsLine(g, 2, x1, y1, linetypeaxisy, linethickY, graphColor, 1);
      }

      for (int n=1; n<nintervals+1; n++) {
        y1[0] = y1[0]+deltaYmajor;
        y1[1] = y1[0];

        if (PlotData.input.grid.lineAxes > 0 && PlotData.input.grid.lineMajorgrid == 0) {
          drawsLine(g, 2, x1, y1, linetypeaxisy, linethickY, graphColor, 1);
        } else if (PlotData.input.grid.lineAxes == 0 && PlotData.input.grid.lineMajorgrid > 0) {
          drawsLine(g, 2, x1, y1, linetypeaxisy, linethickY, graphColor, 1);
        } else if (PlotData.input.grid.lineAxes > 0 && PlotData.input.grid.lineMajorgrid > 0 && n < nintervals) {
          drawsLine(g, 2, x1, y1, linetypeaxisy, linethickY, graphColor, 1);
        }

        if (nintervalsM > 1 && linetypegridmY > 0) {
          y2[0] = y1[0]-deltaYmajor;
          y2[1] = y2[0];
          for (int nm=1; nm<nintervalsM; nm++) {
            y2[0] = y2[0]+deltaYminor;
            y2[1] = y2[0];
            drawsLine(g, 2, x2, y2, linetypegridmY, linethickMY, graphColor, 1);
          }
        }
      }

// axis numbers y
      if (PlotData.input.yAxis.drawNumbers) {
        // y labels are right-aligned at xax, left of the axis, and run from bottom to top.
        y1[0] = 0;

        for (int n=0; n<nintervals+1; n++) {
          if (n > 0) {
            y1[0] = y1[0]+deltaYmajor;
          }

        String label = getAxisNumber(PlotData.input.yAxis, yNumbermin, yNumbermax, n, 2);

        tmpChar.translate(label, PlotData.input.style.font[1], scale, g);

          double xax = -0.75*HyAxisnumber * PlotData.input.spacing.horAxisnumber;
          double yax = -0.35*HyAxisnumber + y1[0];

          drawsChar(g, tmpChar, xax, yax, 1);

          // The exponent text sits 1.2*H below the top y label, at the same x.
          if (n == nintervals && PlotData.input.yAxis.exponent != 0) {
            tmpChar.translate("E"+PlotData.input.yAxis.exponent, PlotData.input.style.font[1], scale, g);

            xax = -0.75*HyAxisnumber * PlotData.input.spacing.horAxisnumber;
            // yax stays at the top label, so the extents below match what preparePlot measured.
            drawsChar(g, tmpChar, xax, -1.55*HyAxisnumber + y1[0], 1);
          }

          // The left extent subtracts the full label width because the labels are right-aligned at
          // xax.
          xminmm = Math.min(xminmm, xax-WyAxisnumber);
          xmaxmm = Math.max(xmaxmm, xax+0.5*WxAxisnumber);
          ymaxmm = Math.max(ymaxmm, yax+HyAxisnumber);
          yminmm = Math.min(yminmm, yax);
        }
      }

//   legend
      if (PlotData.input.legend.kind > 0 && (nOrder1 > 0 || nOrder2 > 0)) {
        xminmm = Math.min(xminmm, xLegend1);
        xmaxmm = Math.max(xmaxmm, xLegend1+legendWidth);
        yminmm = Math.min(yminmm, yLegend1-legendHeight);
        ymaxmm = Math.max(ymaxmm, yLegend1);
      }

      // Title placement repeats preparePlot's arithmetic on the box rebuilt above; each title is
      // drawn left-aligned at its computed xpos, which centres it.
      double ytitle = ymaxmm;
      boolean firsttitle = true;
      double xtitle = 0.5*(xminmm+xmaxmm);
      double verttitle = PlotData.input.spacing.vertTitleplot;
      ytitle = ytitle + 0.7*Htitle*verttitle;

      if (PlotData.input.title.drawTitle4 && title4.ltxt > 0) {
        firsttitle = false;
        double xpos = xtitle - 0.5*title4.width;
        drawsTitle(g, title4, xpos, ytitle);
        xminmm = Math.min(xminmm, xpos);
        xmaxmm = Math.max(xmaxmm, xpos+title4.width);
        ymaxmm = Math.max(ymaxmm, ytitle+Htitle);
      }

      if (PlotData.input.title.drawTitle3 && title3.ltxt > 0) {
        if (!firsttitle) {
          double vert = PlotData.input.spacing.vertTitle34;
          ytitle = ytitle + Htitle + 0.7*Htitle*vert;
        }
        firsttitle = false;
        double xpos = xtitle - 0.5*title3.width;
        drawsTitle(g, title3, xpos, ytitle);
        xminmm = Math.min(xminmm, xpos);
        xmaxmm = Math.max(xmaxmm, xpos+title3.width);
        ymaxmm = Math.max(ymaxmm, ytitle+Htitle);
      }

      if (PlotData.input.title.drawTitle2 && title2.ltxt > 0) {
        if (!firsttitle) {
          double vert = PlotData.input.spacing.vertTitle23;
          ytitle = ytitle + Htitle + 0.7*Htitle*vert;
        }
        firsttitle = false;
        double xpos = xtitle - 0.5*title2.width;
        drawsTitle(g, title2, xpos, ytitle);
        xminmm = Math.min(xminmm, xpos);
        xmaxmm = Math.max(xmaxmm, xpos+title2.width);
        ymaxmm = Math.max(ymaxmm, ytitle+Htitle);
      }

      if (PlotData.input.title.drawTitle1 && title1.ltxt > 0) {
        if (!firsttitle) {
          double vert = PlotData.input.spacing.vertTitle12;
          ytitle = ytitle + Htitle + 0.7*Htitle*vert;
        }
        double xpos = xtitle - 0.5*title1.width;
        drawsTitle(g, title1, xpos, ytitle);
        xminmm = Math.min(xminmm, xpos);
        xmaxmm = Math.max(xmaxmm, xpos+title1.width);
        ymaxmm = Math.max(ymaxmm, ytitle+Htitle);
      }

      if ((PlotData.input.title.drawIdent && (ident.ltxt > 0)) ||
          PlotData.input.title.drawTimeDate) {
        // The ident is left-aligned at the box's left edge and the time stamp right-aligned at its
        // right edge, both on the line reserved in preparePlot.
        double xleft = xminmm;
        double yident = ymaxmm + 2*Math.max(Htitle, Hident)*PlotData.input.spacing.vertIdent;
        double xright = xmaxmm;
        if (PlotData.input.title.drawIdent && (ident.ltxt > 0)) {
          drawsChar(g, ident, xleft, yident, -1);
        }
        if (PlotData.input.title.drawTimeDate) {
          drawsChar(g, timedate, xright, yident, 1);
        }
      }

//   draw legend
      if (PlotData.input.legend.kind > 0 && (nOrder1 > 0 || nOrder2 > 0)) {
        // The legend is drawn column by column as sample lines, then symbols, then text, advancing
        // x by the same widths preparePlot added up.
        double xlegend1, ylegend1;
        if (nOrder1 > 0) {
          xlegend1 = xLegend1;
          ylegend1 = yLegend1;

//   sample line column 1
          if (lineLegend1 > 0) {
            // Row n is offset by n*(Hlegend + 0.5*Hlegend*vertLegend); the line sits 0.7*Hlegend
            // below the row top. With Hlegend 0.4 and vertLegend 1 the pitch is 0.6.
            for (int n=0; n<nOrder1; n++) {
              int nObject = Order1[n];
              if (PlotData.input.objects.lineType[0][nObject] > 0) {
                int ltype = PlotData.input.objects.lineType[0][nObject];
                double lthick = PlotData.input.objects.lineThickness[0][nObject]*scale;
                Color colorline = PlotData.input.objects.lineColor[0][nObject];
                // Both ends are pulled in by half the thickness so the square caps keep the sample
                // within unitLine*lineLegend.
                x1[0] = xlegend1 + 0.5*lthick/28.346456692913385;
                x1[1] = xlegend1 + unitLine*PlotData.input.size.lineLegend -
                    0.5*lthick/28.346456692913385;
                y1[0] = ylegend1 - 0.7*Hlegend -
                    n*(Hlegend + 0.5*Hlegend*PlotData.input.spacing.vertLegend);
                y1[1] = y1[0];
                drawsLine(g, 2, x1, y1, ltype, lthick, colorline, 1);
              }
            }
            // The x offset moves past the line slot even for rows without a line, so all texts in
            // the column start at one x.
            xlegend1 += unitLine*PlotData.input.size.lineLegend
                + Hlegend*PlotData.input.spacing.horLegend;
          }

//   sample symbol column1
          if (symLegend1 > 0) {
            for (int n=0; n<nOrder1; n++) {
              int nObject = Order1[n];
              if (PlotData.input.objects.symbolType[nObject] > 0) {
                int stype = PlotData.input.objects.symbolType[nObject];
                double sthick = PlotData.input.objects.symbolThickness[nObject]*scale;
                Color colorsym = PlotData.input.objects.symbolColor[nObject];
                double ssize = PlotData.input.objects.symbolSize[nObject];
                x1[0] = xlegend1;
                y1[0] = ylegend1 - 0.65*Hlegend -
                    n*(Hlegend + 0.5*Hlegend*PlotData.input.spacing.vertLegend);
                // Legend symbols use the full symbolSize, while data points in drawAllObjects use
                // symbolSize*0.3.
                drawsSymbol(g, 1, x1, y1, stype, sthick, ssize, colorsym, 1);
              }
            }
            xlegend1 += 1.5*Hlegend*PlotData.input.spacing.horLegend;
          }

//   text column 1
          for (int n=0; n<nOrder1; n++) {
            int nObject = Order1[n];
            // Text is left-aligned after the sample slots, one Hlegend below the row top.
            double xpos = xlegend1;
            double ypos = ylegend1 - Hlegend -
                    n*(Hlegend + 0.5*Hlegend*PlotData.input.spacing.vertLegend);

            drawsChar(g, legend[nObject], xpos, ypos, -1);
          }
        }

// column 2
        if (nOrder2 > 0) {
          // Column 2 starts at its own stored corner and repeats the same three passes.
          xlegend1 = xLegend2;
          ylegend1 = yLegend2;

//  sample line column 2
          if (lineLegend2 > 0) {
            for (int n=0; n<nOrder2; n++) {
              int nObject = Order2[n];
              if (PlotData.input.objects.lineType[0][nObject] > 0) {
                int ltype = PlotData.input.objects.lineType[0][nObject];
                double lthick = PlotData.input.objects.lineThickness[0][nObject]*scale;
                Color colorline = PlotData.input.objects.lineColor[0][nObject];
                x1[0] = xlegend1 + 0.5*lthick/28.346456692913385;
                x1[1] = xlegend1 + unitLine*PlotData.input.size.lineLegend -
                          0.5*lthick/28.346456692913385;
                y1[0] = ylegend1 - 0.7*Hlegend -
                          n*(Hlegend + 0.5*Hlegend*PlotData.input.spacing.vertLegend);
                y1[1] = y1[0];
                drawsLine(g, 2, x1, y1, ltype, lthick, colorline, 1);
              }
            }
            xlegend1 += unitLine*PlotData.input.size.lineLegend
                + Hlegend*PlotData.input.spacing.horLegend;
          }

//   sample symbol column 2
          if (symLegend2 > 0) {
            for (int n=0; n<nOrder2; n++) {
              int nObject = Order2[n];
              if (PlotData.input.objects.symbolType[nObject] > 0) {
                int stype = PlotData.input.objects.symbolType[nObject];
                double sthick = PlotData.input.objects.symbolThickness[nObject]*scale;
                Color colorsym = PlotData.input.objects.symbolColor[nObject];
                double ssize = PlotData.input.objects.symbolSize[nObject];
                x1[0] = xlegend1;
                y1[0] = ylegend1 - 0.65*Hlegend -
                    n*(Hlegend + 0.5*Hlegend*PlotData.input.spacing.vertLegend);
                drawsSymbol(g, 1, x1, y1, stype, sthick, ssize, colorsym, 1);
              }
            }
            xlegend1 += 1.5*Hlegend*PlotData.input.spacing.horLegend;
          }

//  text column 2
          for (int n=0; n<nOrder2; n++) {
            int nObject = Order2[n];
            double xpos = xlegend1;
            double ypos = ylegend1 - Hlegend -
                    n*(Hlegend + 0.5*Hlegend*PlotData.input.spacing.vertLegend);

            drawsChar(g, legend[nObject], xpos, ypos, -1);
          }
        }
      }

      // The cyan outline uses a default one-unit stroke over the page rectangle in device units.
      if (boundary) {
        g.setStroke(new BasicStroke());
        g.setPaint(Color.cyan);
        g.draw(new Rectangle2D.Double(0., 0., width, height));
      }
  }

  /**
   * Draws each enabled object's points from the flat PlotData.data array, using the object's point
   * count, its pen offset and its x and y offsets. The clip is narrowed to the axis rectangle for
   * this method and the previous clip is restored at the end.
   */
  void drawAllObjects(Graphics2D g) {
    Shape saveClip = g.getClip();
    // The clip rectangle starts one device unit right of the axis and is one unit narrower.
    g.clip(new Rectangle2D.Double(originx*28.346456692913385+1, (originy-axisYlength)*28.346456692913385,
    axisXlength*28.346456692913385-1, axisYlength*28.346456692913385));
    double[] x1;
    double[] y1;

    if (PlotData.numberObjects > 0) {
      for (int no=0; no<PlotData.numberObjects; no++) {
        if (PlotData.input.objects.drawObject[no]) {
          int nstart, nend;
          int penn = 1;
          int nstop = PlotData.object[no].numberPoints;
          int ioffset = PlotData.object[no].penOffset;
          int jx = PlotData.object[no].xPlotOffset;
          int jy = PlotData.object[no].yPlotOffset;
          int n = 0;
    // The points are split into runs. A run starts at point n+1 (1-based) and continues until just
    // before the next point whose pen value is non-zero. With pens 1,0,0,2,0 the runs are points
    // 1–3 and points 4–5.
    while (n < nstop) {
      nstart = n + 1;
      nend = nstop;
      // When the run starts at the last point it is a single point, and nend stays nstop.
      if (nstart < nstop) {
        for (int mn=nstart+1; mn<nstop+1; mn++) {
          if (PlotData.data[mn-1+ioffset] != 0.) {
            nend = mn-1;
            break;
          }
        }
      }
      // Runs of two or more points become a polyline; a single point becomes a symbol.
      int npoints = nend-nstart+1;
      if (npoints > 1) {
        x1 = new double[npoints];
        y1 = new double[npoints];

        for (int np=0; np<npoints; np++) {
          x1[np] = PlotData.data[np+nstart-1+jx];
          y1[np] = PlotData.data[np+nstart-1+jy];
        }

        // a negative pen value keeps the previous pen
        double values = PlotData.data[nstart-1+ioffset];
        if (values >= 0.) {
          // The pen value is rounded half up (1.6 gives 2) and then clamped to 1..4; a pen of 0
          // ends up as 1.
          penn = (int) (values+0.5);
        }
        penn = Math.max(1, Math.min(4, penn));
        // Line type, thickness and colour are indexed first by pen and then by object, and the
        // points are in data coordinates (mapmode 0).
        drawsLine(g, npoints, x1, y1, PlotData.input.objects.lineType[penn-1][no],
                   PlotData.input.objects.lineThickness[penn-1][no]*scale,
                   PlotData.input.objects.lineColor[penn-1][no], 0);
        n = nend;
      } else {
       // A lone point does not change penn; it is drawn with the object's symbol at 0.3 of its
       // symbol size.
       x1 = new double[1];
       y1 = new double[1];
       x1[0] = PlotData.data[nstart-1+jx];
       y1[0] = PlotData.data[nstart-1+jy];
       int stype = PlotData.input.objects.symbolType[no];
       double sthick = PlotData.input.objects.symbolThickness[no]*scale;
       Color colorsym = PlotData.input.objects.symbolColor[no];
       drawsSymbol(g, 1, x1, y1, stype, sthick, PlotData.input.objects.symbolSize[no]*0.3, colorsym, 0);
       n = n+1;
      }
    }
        }
      }
    }

    // Restoring the clip keeps later painting on g free of the axis clip.
    g.setClip(saveClip);
  }

  /**
   * Maps a layout point to device units and writes the text there; horalign 0 centres it, a
   * positive value right-aligns it at x, and a negative value leaves x as the left edge.
   */
  void drawsChar(Graphics2D g, TextLine tmpChar, double xmm, double ymm, int horalign) {
    xmm = (originx+xmm)*28.346456692913385;
    ymm = (originy-ymm)*28.346456692913385;

    if (horalign == 0) {
      xmm = xmm-0.5*tmpChar.width*28.346456692913385;
    } else if (horalign > 0) {
      xmm = xmm-tmpChar.width*28.346456692913385;
    }
    tmpChar.writeHorizontal(g, xmm, ymm);
  }
  /**
   * Same mapping as drawsChar with no alignment shift.
   */
  void drawsXLabel(Graphics2D g, TextLine tmpChar, double xmm, double ymm) {
    xmm = (originx+xmm)*28.346456692913385;
    ymm = (originy-ymm)*28.346456692913385;
    tmpChar.writeHorizontal(g, xmm, ymm);
  }
  /**
   * Same mapping, with the text written vertically.
   */
  void drawsYLabel(Graphics2D g, TextLine tmpChar, double xmm, double ymm) {
    xmm = (originx+xmm)*28.346456692913385;
    ymm = (originy-ymm)*28.346456692913385;
    tmpChar.writeVertical(g, xmm, ymm);
  }
  /**
   * Left-aligned at the mapped point; callers pass an x already shifted by half the title width.
   */
  void drawsTitle(Graphics2D g, TextLine tmpChar, double xmm, double ymm) {
    xmm = (originx+xmm)*28.346456692913385;
    ymm = (originy-ymm)*28.346456692913385;
    tmpChar.writeHorizontal(g, xmm, ymm);
  }
  /**
   * Draws a polyline. mapmode 0 takes data values (minus the axis minimum, times xtocm or ytocm),
   * 1 takes layout units and 2 or more takes device units. Line type 1 is solid; higher types
   * follow the dash table linedist, whose entries alternate pen-down and pen-up lengths and number
   * nlinedist[linetype].
   */
  void drawsLine(Graphics2D g, int npoints, double[] x, double[] y,
     int linetype, double thick, Color color, int mapmode) {
    double[] xfm = new double[npoints];
    double[] yfm = new double[npoints];
    // Fewer than two points or a line type of 0 or below draws nothing; types above 12 use pattern
    // 12.
    if (npoints <= 1 || linetype <= 0) {
      return;
    }

    if (linetype > 12) {
      linetype = 12;
    }

    // The thickness is in device units; stroke is the same thickness in layout units, the unit of
    // the dash lengths.
    double stroke = thick/28.346456692913385;
    double linepend = PlotData.input.size.linePenDown*scale;
    double linepenu = PlotData.input.size.linePenUp*scale;

    // Square caps extend each drawn piece by half the stroke at both ends, which is why pen-down
    // lengths are shortened by stroke and pen-up lengths lengthened by it.
    g.setStroke(new BasicStroke((float)thick, BasicStroke.CAP_SQUARE,
    BasicStroke.JOIN_BEVEL));
    g.setPaint(color);
    for (int n=0; n<npoints; n++) {
      // The mapping is done once for all points before drawing.
      if (mapmode >= 2) {
        xfm[n] = x[n];
        yfm[n] = y[n];
      } else if (mapmode == 1) {
        xfm[n] = (originx+x[n])*28.346456692913385;
        yfm[n] = (originy-y[n])*28.346456692913385;
      } else {
        xfm[n] = (originx+(x[n]-xAxismin)*xtocm)*28.346456692913385;
        yfm[n] = (originy-(y[n]-yAxismin)*ytocm)*28.346456692913385;
      }
    }

    if (linetype == 1) {
      for (int n=1; n<npoints; n++) {
        g.draw(new Line2D.Double(xfm[n-1], yfm[n-1], xfm[n], yfm[n]));
      }
    } else {
      // The dash state carries across vertices: toPlot is the length left in the current dash or
      // gap, saveXp and saveYp mark where the current dash began, and startPen tells whether ink
      // is down.
      int nlD = 0;
      double toPlot = linedist[linetype][nlD]*linepend - stroke;
      double saveXp = xfm[0];
      double saveYp = yfm[0];
      boolean startPen = true;
      for (int n=1; n<npoints; n++) {
        double xStart = xfm[n-1];
        double xEnd = xfm[n];
        double yStart = yfm[n-1];
        double yEnd = yfm[n];
        // Zero-length segments are skipped so that phypt is never zero in the division below.
        if (xStart == xEnd && yStart == yEnd) {
          continue;
        }
        boolean nextPiece = false;
        while (!nextPiece) {
          // Segment length is converted back to layout units for comparison with the dash lengths.
          double phypt = Math.sqrt((xEnd-xStart)*(xEnd-xStart)+
              (yEnd-yStart)*(yEnd-yStart))/28.346456692913385;
          double toEnd = toPlot - phypt;
          // If the dash outlasts the segment, the part up to the vertex is drawn (when the pen is
          // down) and the remaining length is carried into the next segment.
          if (toEnd > 0) {
            if (startPen) {
              g.draw(new Line2D.Double(saveXp, saveYp, xEnd, yEnd));
            }
            saveXp = xEnd;
            saveYp = yEnd;
            toPlot = toEnd;
            nextPiece = true;
          } else if (toEnd == 0) {
            nlD++;
            if (nlD >= nlinedist[linetype]) {
              nlD = 0;
            }
            if (startPen) {
              g.draw(new Line2D.Double(saveXp, saveYp, xEnd, yEnd));
              toPlot = linedist[linetype][nlD]*linepenu + stroke;
            } else {
              toPlot = linedist[linetype][nlD]*linepend - stroke;
            }
            saveXp = xEnd;
            saveYp = yEnd;
            nextPiece = true;
            startPen = !startPen;
          } else {
            nlD++;
            if (nlD >= nlinedist[linetype]) {
              nlD = 0;
            }
            // ar is the fraction of the segment beyond the dash end; for a segment of length 3
            // with 1 left to plot, ar is 2/3 and the split point lies one third of the way from
            // the start. The loop then continues on the rest of the segment.
            double ar = -toEnd/phypt;
            double brC = 1. - ar;
            double xr = xStart*ar + xEnd*brC;
            double yr = yStart*ar + yEnd*brC;
            if (startPen) {
              g.draw(new Line2D.Double(saveXp, saveYp, xr, yr));
              toPlot = linedist[linetype][nlD]*linepenu + stroke;
            } else {
              toPlot = linedist[linetype][nlD]*linepend - stroke;
            }
            saveXp = xr;
            saveYp = yr;
            xStart = xr;
            yStart = yr;
            startPen = !startPen;
          }
        }
      }
    }
  }

  void drawsSymbol(Graphics2D g, int npoints, double[] x, double[] y,
    int stype, double thick, double scaleS, Color color, int mapmode) {
    double[] xfm = new double[npoints];
    double[] yfm = new double[npoints];
    // No points or a symbol type of 0 or below draws nothing; types above 12 use type 12.
    if (npoints <= 0 || stype <= 0) {
      return;
    }

    if (stype > 12) {
      stype = 12;
    }

    // The symbol size in device units is 0.25*scaleS, at least 0.01, times the factor and scale; a
    // data point with symbolSize 2 passes 0.6, so 0.15 is used.
    double symb = Math.max(0.01, 0.25*scaleS)*28.346456692913385*scale;

    g.setStroke(new BasicStroke((float)thick, BasicStroke.CAP_SQUARE,
            BasicStroke.JOIN_BEVEL));
    g.setPaint(color);
    for (int n=0; n<npoints; n++) {
      if (mapmode >= 2) {
        xfm[n] = x[n];
        yfm[n] = y[n];
      } else if (mapmode == 1) {
        xfm[n] = (originx+x[n])*28.346456692913385;
        yfm[n] = (originy-y[n])*28.346456692913385;
      } else {
        xfm[n] = (originx+(x[n]-xAxismin)*xtocm)*28.346456692913385;
        yfm[n] = (originy-(y[n]-yAxismin)*ytocm)*28.346456692913385;
      }
    }

    double radiussym = 0.;
    double side = 0.;
    double b1 = 0.;
    double b2 = 0.;
    double b3 = 0.;
    // Types 1–7 are outlined and 8–12 filled. 1 and 8 are circles, 2 and 9 squares, 3 and 10
    // triangles with the apex up, 4 and 11 triangles with the apex down, 5 and 12 diamonds; 6 is a
    // plus and 7 an x.
    if (stype == 1 || stype == 8) {
      // circle with the area of a square of side symb
      radiussym = 0.5641895835*symb;
      if (stype == 1) {
        // Outlined circles and squares shrink by half the stroke so their outer edge matches the
        // filled size, but not below 0.25*scale.
        radiussym = Math.max(0.25*scale, radiussym - 0.5*thick);
      }
    } else if (stype == 2 || stype == 9) {
      side = 0.5*symb;
      if (stype == 2) {
        side = Math.max(0.25*scale, side - 0.5*thick);
      }
    } else if (stype == 3 || stype == 10) {
      // b1 is the half base, b2 the apex distance from the centre and b3 the base distance;
      // because device y grows downward, yy-b2 is above the centre. The filled variant grows with
      // the stroke thickness.
      b1 = 0.55*symb;
      b2 = 0.6350852959000001*symb;
      b3 = 0.5*b2;
      if (stype == 10) {
        b1 = b1 + 0.866025404*thick;
        b3 = b3 + 0.5*thick;
        b2 = b2 + thick;
      }
    } else if (stype == 4 || stype == 11) {
      b1 = 0.55*symb;
      b3 = 0.6350852959000001*symb;
      b2 = 0.5*b3;
      if (stype == 11) {
        b1 = b1 + 0.866025404*thick;
        b2 = b2 + 0.5*thick;
        b3 = b3 + thick;
      }
    } else if (stype == 5 || stype == 12) {
      side = 0.6*symb;
      if (stype == 12) {
        side = side + 0.707106781*thick;
      }
    } else if (stype == 6) {
      side = 0.6*symb;
    } else if (stype == 7) {
      side = 0.45*symb;
    }

    // Every shape is centred on the mapped point; a full 360-degree CHORD arc is a complete
    // circle.
    for (int n=0; n<npoints; n++) {
      double xx = xfm[n];
      double yy = yfm[n];
      if (stype == 1) {
        g.draw(new Arc2D.Double(xx-radiussym, yy-radiussym, 2.*radiussym,
                                        2.*radiussym, 0., 360., Arc2D.CHORD));
      } else if (stype == 8) {
        g.fill(new Arc2D.Double(xx-radiussym, yy-radiussym, 2.*radiussym,
                                        2.*radiussym, 0., 360., Arc2D.CHORD));
      } else if (stype == 2) {
        GeneralPath path = new GeneralPath();
        path.moveTo((float)(xx-side), (float)(yy-side));
        path.lineTo((float)(xx+side), (float)(yy-side));
        path.lineTo((float)(xx+side), (float)(yy+side));
        path.lineTo((float)(xx-side), (float)(yy+side));
        path.lineTo((float)(xx-side), (float)(yy-side));
        path.closePath();
        g.draw(path);
      } else if (stype == 9) {
        GeneralPath path = new GeneralPath();
        path.moveTo((float)(xx-side), (float)(yy-side));
        path.lineTo((float)(xx+side), (float)(yy-side));
        path.lineTo((float)(xx+side), (float)(yy+side));
        path.lineTo((float)(xx-side), (float)(yy+side));
        path.lineTo((float)(xx-side), (float)(yy-side));
        path.closePath();
        g.fill(path);
      } else if (stype == 3) {
        GeneralPath path = new GeneralPath();
        path.moveTo((float)(xx+b1), (float)(yy+b3));
        path.lineTo((float)(xx-b1), (float)(yy+b3));
        path.lineTo((float)xx, (float)(yy-b2));
        path.lineTo((float)(xx+b1), (float)(yy+b3));
        path.closePath();
        g.draw(path);
      } else if (stype == 10) {
        GeneralPath path = new GeneralPath();
        path.moveTo((float)(xx+b1), (float)(yy+b3));
        path.lineTo((float)(xx-b1), (float)(yy+b3));
        path.lineTo((float)xx, (float)(yy-b2));
        path.lineTo((float)(xx+b1), (float)(yy+b3));
        path.closePath();
        g.fill(path);
      } else if (stype == 4) {
        GeneralPath path = new GeneralPath();
        path.moveTo((float)(xx+b1), (float)(yy-b2));
        path.lineTo((float)(xx-b1), (float)(yy-b2));
        path.lineTo((float)xx, (float)(yy+b3));
        path.lineTo((float)(xx+b1), (float)(yy-b2));
        path.closePath();
        g.draw(path);
      } else if (stype == 11) {
        GeneralPath path = new GeneralPath();
        path.moveTo((float)(xx+b1), (float)(yy-b2));
        path.lineTo((float)(xx-b1), (float)(yy-b2));
        path.lineTo((float)xx, (float)(yy+b3));
        path.lineTo((float)(xx+b1), (float)(yy-b2));
        path.closePath();
        g.fill(path);
      } else if (stype == 5) {
        GeneralPath path = new GeneralPath();
        path.moveTo((float)(xx+side), (float)yy);
        path.lineTo((float)xx, (float)(yy+side));
        path.lineTo((float)(xx-side), (float)yy);
        path.lineTo((float)xx, (float)(yy-side));
        path.lineTo((float)(xx+side), (float)yy);
        path.closePath();
        g.draw(path);
      } else if (stype == 12) {
        GeneralPath path = new GeneralPath();
        path.moveTo((float)(xx+side), (float)yy);
        path.lineTo((float)xx, (float)(yy+side));
        path.lineTo((float)(xx-side), (float)yy);
        path.lineTo((float)xx, (float)(yy-side));
        path.lineTo((float)(xx+side), (float)yy);
        path.closePath();
        g.fill(path);
      } else if (stype == 6) {
        // Plus and x are drawn as two strokes of half-length side through the centre.
        g.draw(new Line2D.Double(xx, yy+side, xx, yy-side));
        g.draw(new Line2D.Double(xx+side, yy, xx-side, yy));
      } else if (stype == 7) {
        g.draw(new Line2D.Double(xx+side, yy+side, xx-side, yy-side));
        g.draw(new Line2D.Double(xx+side, yy-side, xx-side, yy+side));
      }
    }
  }
}
