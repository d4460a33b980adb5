/*
 * Checks the program's core rules against the shared static state in PlotData, MakePlot and the
 * dialogs: import parsing, parameter keys, axis ranges, rotation, axis labels, legend columns and
 * dash patterns. Each test fills that state either by loading a built file through Gui or by
 * setting fields directly, then reads the results back from the same static fields. start runs
 * Gui.start before each test; the first test calls it again midway for a second, independent load.
 * The helpers read, which feeds text straight to PlotData.read, and pens, which pulls one object's
 * pen codes out of the shared data array, serve the import and parameter tests.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.BufferedReader;
import java.io.StringReader;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;

/**
 * The rules the jobs rest on: the import parser, the parameter keys, the axis range and aspect,
 * the rotation, and the plot's axis numbers, legend columns and line types.
 */
public class RulesTest {

    @Rule
    public TestRule eventThread = Gui.onEventThread();

    @Before
    public void start() {
        // Tests read PlotData's static arrays right after loading, so each one relies on this call
        // to begin from the same state.
        Gui.start();
    }

    void read(String... lines) {
        // The lines become one text, so a single call parses them as one file.
        String text = String.join("\n", lines);
        PlotData.read(MainWindow.f, new BufferedReader(new StringReader(text)), false, true);
    }

    double[] pens(int object) {
        // Pen codes sit in the shared data array, one per point, from the object's penOffset
        // onward; numberPoints bounds the copy.
        double[] pens = new double[PlotData.object[object].numberPoints];
        for (int p = 0; p < pens.length; p++) pens[p] = PlotData.data[PlotData.object[object].penOffset + p];
        return pens;
    }

    @Test
    public void importParserSectionsAndPenCodes() throws Exception {
        // Section words are matched in any case (DATA, data), and values may be split by commas,
        // tabs or spaces; the line after code becomes the identification.
        Gui.load(Gui.file("header", "free text", "code", "Run 1", "Run 2",
                          "legend", "First", "DATA", "1,2\t3 new", "4 5", "7 8 9 up3", "10 11 12 start",
                          "LABEL", "Second", "data", "1 1 1 new2"));
        assertEquals(2, PlotData.numberObjects);
        assertEquals("Run 1", PlotData.identification);
        assertEquals("First", PlotData.object[0].Label);
        assertEquals("Second", PlotData.object[1].Label);
        assertEquals(3.0, PlotData.data[PlotData.object[0].zDataOffset], 0.0);
        // "4 5" has only two values, so its z is stored as 0.
        assertEquals(0.0, PlotData.data[PlotData.object[0].zDataOffset + 1], 0.0);
        // a code without digit keeps the pen before; a point without code is 0, drawn on
        assertArrayEquals(new double[] { 1, 0, 3, 3 }, pens(0), 0.0);
        assertArrayEquals(new double[] { 2 }, pens(1), 0.0);
        // A bare number with no code word gives 0, whatever pen is passed in.
        assertEquals(0.0, PlotData.penToNumber("5", 2), 0.0);
        // 3.6 is written as new4 and 0.5 as four blanks, the same width as a code.
        assertEquals("new4", PlotData.pToString(3.6));
        assertEquals("    ", PlotData.pToString(0.5));

        // an empty DATA section takes no object, so the next one is read into its own place
        Gui.start();
        assertEquals("[2 objects loaded]", Gui.load(Gui.file("DATA", "DATA", "1 2 3", "DATA", "4 5 6")).toString());
        // Object 1 starts at 4, not at a shifted offset, so the empty section left no gap.
        assertEquals(1.0, PlotData.data[PlotData.object[0].xDataOffset], 0.0);
        assertEquals(4.0, PlotData.data[PlotData.object[1].xDataOffset], 0.0);
    }

    @Test
    public void parameterKeysMatchLongerNamesFirst() {
        // Each key pair shares a prefix (axisRatiokind and axisRatio, nsymbolColor and
        // symbolColor); only a match on the longer name first keeps them apart. The value is
        // everything after the first "=", so "T = 1" survives whole.
        read("PARAMETERS",
             "grid.axisRatiokind = 1", "grid.axisRatio = 0.7",
             "title.drawTitle1 = false", "title.title1 = T = 1", "title.drawIdent = FALSE",
             "objects.nsymbolColor[3] = 4", "objects.symbolColor[3] = java.awt.Color[r=1,g=2,b=3]",
             "objects.nlineColor2[3] = 5", "objects.lineColor2[3] = java.awt.Color[r=4,g=5,b=6]",
             "spacing.horLegendcolumn = 2", "style.nstylefont[1] = 3", "style.stylefont[1] = 1",
             "legend.order[4] = 9", "position.axisUp = 1", "position.axisRight = 4",
             "move.fillPlot = yes", "xAxis.decimalplace = 12", "nosection = 1", "grid.lineAxes =");
        assertEquals(1, PlotData.input.grid.axisRatiokind);
        assertEquals(0.7, PlotData.input.grid.axisRatio, 0.0);
        assertFalse(PlotData.input.title.drawTitle1);
        assertEquals("T = 1", PlotData.input.title.title1);
        assertFalse(PlotData.input.title.drawIdent);
        assertEquals(4, PlotData.input.objects.nsymbolColor[3]);
        assertEquals(new Color(1, 2, 3), PlotData.input.objects.symbolColor[3]);
        // The trailing 2 in lineColor2 selects row 1 of the two-row lineColor arrays.
        assertEquals(5, PlotData.input.objects.nlineColor[1][3]);
        assertEquals(new Color(4, 5, 6), PlotData.input.objects.lineColor[1][3]);
        assertEquals(2.0, PlotData.input.spacing.horLegendcolumn, 0.0);
        // horLegend keeps 1: the horLegendcolumn line is not taken as horLegend.
        assertEquals(1.0, PlotData.input.spacing.horLegend, 0.0);
        assertEquals(3, PlotData.input.style.nstylefont[1]);
        assertEquals(1, PlotData.input.style.stylefont[1]);
        assertEquals(9, PlotData.input.legend.order[4]);
        // right on the up axis (-x on x) falls back to y, and the view follows: y right, x up
        assertEquals(2, PlotData.input.position.axisRight);
        assertArrayEquals(new double[] { 0, 1, 0 }, PlotData.input.position.CVB[0], 0.0);
        assertArrayEquals(new double[] { 1, 0, 0 }, PlotData.input.position.CVB[1], 0.0);
        assertTrue(PlotData.input.move.fillPlot);
        assertEquals(9, PlotData.input.xAxis.decimalplace);
        // An empty value reads as 0.
        assertEquals(0, PlotData.input.grid.lineAxes);
    }

    @Test
    public void axisLengthsAndOneUnitOnBothAxes() {
        PlotData.input.xAxis.maximum = 10;
        PlotData.input.yAxis.maximum = 10;
        PlotData.FindAxisRange(false, false, false, false);
        // Over the ten-unit ranges, the y axis of about 40.45 cm would give about 4.05 cm per unit
        // and the x axis 2.5.
        assertEquals(25 * (1 + Math.sqrt(5)) / 2, PlotData.axisYlength, 1e-9);
        // the smaller factor serves both axes
        assertEquals(2.5, PlotData.xtocm, 1e-9);
        assertEquals(2.5, PlotData.ytocm, 1e-9);

        PlotData.input.grid.axisRatiokind = 1;
        PlotData.input.plotscale.scale = 2;
        PlotData.FindAxisRange(false, false, false, false);
        // At scale 2 the x axis is 50 cm and y 25 cm; 5 and 2.5 cm per unit give 2.5 for both.
        assertEquals(50, PlotData.axisXlength, 1e-9);
        assertEquals(25, PlotData.axisYlength, 1e-9);
        assertEquals(2.5, PlotData.xtocm, 1e-9);

        // equal limits are split; a fixed scale stretches the maximums to the axis lengths
        PlotData.input.grid.axisRatiokind = 2;
        PlotData.input.xAxis.minimum = 3;
        PlotData.input.xAxis.maximum = 3;
        PlotData.FindAxisRange(false, false, false, true);
        assertEquals(3, PlotData.xAxismin, 0.0);
        // At 2.5 cm per unit, 50 cm adds 20 units, so x runs from 3 to 23; likewise y reaches 25 /
        // 2.5 = 10.
        assertEquals(3 + 50 / 2.5, PlotData.xAxismax, 1e-9);
        assertEquals(25 / 2.5, PlotData.yAxismax, 1e-9);
    }

    @Test
    public void rotationMatrixAndItsAngles() {
        positionDialog position = new positionDialog();
        position.axisUp = 2;
        position.yaw = 30;
        position.pitch = -20;
        position.roll = 10;
        position.RotMatrixFromAngles();
        double[][] cvb = position.CVB;
        // rows stay unit vectors and orthogonal
        for (int i = 0; i < 3; i++)
            for (int j = 0; j < 3; j++)
                assertEquals(i == j ? 1 : 0,
                             cvb[i][0] * cvb[j][0] + cvb[i][1] * cvb[j][1] + cvb[i][2] * cvb[j][2], 1e-12);
        // Reading the angles back from the matrix must return the values that built it.
        position.RotAnglesFromMatrix();
        assertEquals(30, position.yaw, 1e-9);
        assertEquals(-20, position.pitch, 1e-9);
        assertEquals(10, position.roll, 1e-9);

        // from the start view a turn in the plot plane is a roll, a turn up a pitch
        position.yaw = 0;
        position.pitch = 0;
        position.roll = 0;
        position.RotMatrixFromAngles();
        position.ChangeOrientation(-3, 15);
        assertEquals(-15, position.roll, 1e-9);
        // The opposite turn by the same 15 degrees cancels the roll, so the turn about axis 1
        // shows up as pitch alone.
        position.ChangeOrientation(3, 15);
        position.ChangeOrientation(1, 20);
        assertEquals(20, position.pitch, 1e-9);

        position.yaw = 200;
        position.pitch = -100;
        // check clamps out-of-range angles to their limits rather than wrapping them: 200 becomes
        // 180 and -100 becomes -90.
        position.check();
        assertEquals(180, position.yaw, 0.0);
        assertEquals(-90, position.pitch, 0.0);
    }

    @Test
    public void axisNumbersCutDecimalsAndCarryTheExponent() {
        MakePlot plot = new MakePlot();
        axisDialog axis = new axisDialog();
        axis.majorInterval = 4;
        axis.decimalplace = 1;
        // 11 over a major interval of 4 is 2.75; with one decimal it shows as 2.7, so digits are
        // cut, not rounded up.
        assertEquals("2.7", plot.getAxisNumber(axis, 0, 11, 1, 1));
        assertEquals("-2.7", plot.getAxisNumber(axis, 0, -11, 1, 1));
        axis.decimalplace = -1;
        assertEquals("11", plot.getAxisNumber(axis, 0, 11, 4, 2));
        axis.exponent = 3;
        axis.decimalplace = 2;
        // 1200 with exponent 3 is 1.20 times ten cubed. The E3 suffix appears only with last
        // argument 1, not with 2.
        assertEquals("1.20 E3", plot.getAxisNumber(axis, 0, 1200, 4, 1));
        assertEquals("1.20", plot.getAxisNumber(axis, 0, 1200, 4, 2));
        axis.majorInterval = 1;
        assertEquals("0.00", plot.getAxisNumber(axis, 0, 1200, 0, 1));
    }

    @Test
    public void legendListsDrawnObjectsInOneOrTwoColumns() throws Exception {
        String[] lines = new String[15];
        for (int n = 0; n < 5; n++) {
            lines[3 * n] = "LABEL";
            lines[3 * n + 1] = "Object " + n;
            // Each entry holds a section word plus two points, so one array slot spans three file
            // lines.
            lines[3 * n + 2] = "DATA\n" + n + " 0 0\n" + n + " 1 0";
        }
        Gui.load(Gui.file(lines));
        PlotData.input.legend.kind = 2;
        PlotData.input.objects.drawObject[0] = false;
        PlotData.input.objects.legend[1] = "";
        Graphics2D g = new BufferedImage(10, 10, BufferedImage.TYPE_INT_RGB).createGraphics();
        MakePlot plot = new MakePlot();
        plot.preparePlot(g);
        // Object 0 is not drawn and object 1 has an empty legend, so objects 2, 3 and 4 remain.
        // Split into two columns, the first takes two and the second one.
        assertEquals(2, plot.nOrder1);
        assertEquals(1, plot.nOrder2);
        assertArrayEquals(new int[] { 2, 3, 4 }, new int[] { plot.Order1[0], plot.Order1[1], plot.Order2[0] });
        PlotData.input.legend.kind = 1;
        plot.preparePlot(g);
        assertEquals(3, plot.nOrder1);
        assertEquals(0, plot.nOrder2);
    }

    @Test
    public void lineTypesDrawTheirDashes() {
        MakePlot plot = new MakePlot();
        MakePlot.scale = 1;
        for (int type = 1; type < DrawConstants.linechoice.length; type++) {
            BufferedImage image = new BufferedImage(600, 20, BufferedImage.TYPE_INT_RGB);
            Graphics2D g = image.createGraphics();
            // Each type draws a white line across the black image, from x 10 to 590 along row 10.
            plot.drawsLine(g, 2, new double[] { 10, 590 }, new double[] { 10, 10 }, type, 1.0, Color.white, 2);
            int dashes = 0;
            for (int x = 15; x < 585; x++)
                if (image.getRGB(x, 10) != image.getRGB(x - 1, 10) && image.getRGB(x, 10) == Color.white.getRGB())
                    dashes++;
            assertEquals(type == 1, dashes == 0);
            // With 28.35 pixels per cm, a pattern of at most 1.6 cm repeats at least 580 / 45.36 ≈
            // 12.8 times over the line.
            assertTrue(type == 1 || dashes >= 580 / (28.35 * 1.6));
            assertEquals(DrawConstants.linedist[type].length, DrawConstants.nlinedist[type]);
        }
    }
}
