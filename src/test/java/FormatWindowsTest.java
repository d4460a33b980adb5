/*
 * Tests each Format window by opening it from its menu item, or by constructing Lines and Points
 * windows after setting theActiveObject. Each test edits the window's fields, presses Done, Apply
 * or Cancel, and checks PlotData.input and sometimes the painted plot. Gui.window returns the
 * object that listens to the Done button, which gives direct access to the window's fields. Some
 * tests switch to a German locale to show that field text stays readable by Double.parseDouble.
 * Gui.start sets the locale back before each test.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.swing.JColorChooser;
import javax.swing.JComboBox;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;

/**
 * The Format menu's windows, opened from the menu and driven through their own buttons.
 */
public class FormatWindowsTest {

    @Rule
    public TestRule eventThread = Gui.onEventThread();

    @Before
    public void start() {
        Gui.start();
    }

    @Test
    public void gridWindowSetsLinesAndAxisSize() {
        // Counted first, so the border and grid lines added later can be measured as more than
        // 1000 extra black pixels.
        int blackBefore = Gui.count(Gui.plot(), Color.black);
        MainWindow.GridItem.doClick();
        // While a Format window is open the menu is disabled; Done enables it again.
        assertFalse(MainWindow.FormatMenu.isEnabled());
        GridWindow w = Gui.window("Grid");
        assertEquals("25.0", w.XlengthText.getText());
        assertTrue(w.GoldenButton.isSelected());
        // Here the combo index is the stored value: border index 1 gives lineBorder 1, and major
        // grid index 2 gives lineMajorgrid 2.
        w.BorderTypeMenu.setSelectedIndex(1);
        w.MajorgridTypeMenu.setSelectedIndex(2);
        // Switching from the golden ratio to a fixed Y length gives axisRatiokind 2.
        w.YlengthButton.doClick();
        w.YlengthText.setText("10");
        w.theDoneButton.doClick();
        assertTrue(MainWindow.FormatMenu.isEnabled());
        assertEquals(1, PlotData.input.grid.lineBorder);
        assertEquals(2, PlotData.input.grid.lineMajorgrid);
        assertEquals(2, PlotData.input.grid.axisRatiokind);
        assertTrue(Gui.count(Gui.plot(), Color.black) > blackBefore + 1000);
        // Read after the plot has been painted just above.
        assertEquals(10.0, PlotData.axisYlength, 0.0);

        // Undo toggles back to the settings before Done, and forth again
        MainWindow.UndoItem.doClick();
        assertEquals(0, PlotData.input.grid.lineMajorgrid);
        MainWindow.UndoItem.doClick();
        assertEquals(2, PlotData.input.grid.lineMajorgrid);
    }

    @Test
    public void gridWindowKeepsTheOldValueOfABadNumber() throws Exception {
        MainWindow.GridItem.doClick();
        GridWindow w = Gui.window("Grid");
        w.XlengthText.setText("20");
        // This field cannot be parsed, while the X length of 20 can.
        w.RatioText.setText("x");
        List<String> messages = new ArrayList<String>();
        Gui.answer(() -> w.theApplyButton.doClick(), Gui.read(messages));
        assertEquals("[Error parsing text to number]", messages.toString());
        // Only the bad field keeps its old value: the X length of 20 is applied, and the ratio
        // stays 0.5.
        assertEquals(20.0, PlotData.input.grid.axisXlength, 0.0);
        assertEquals(0.5, PlotData.input.grid.axisRatio, 0.0);
        w.theCancelButton.doClick();
        // Cancel returns to the 25 from before the window opened, even though Apply had already
        // taken effect.
        assertEquals(25.0, PlotData.input.grid.axisXlength, 0.0);
    }

    @Test
    public void titleWindowSetsTitlesAndTheirFlags() {
        // Set before opening, so the window shows the current value in its second field.
        PlotData.input.title.title2 = "Old";
        MainWindow.TitleItem.doClick();
        TitleWindow w = Gui.window("Title");
        assertEquals("Old", w.TitleText[1].getText());
        // Fields 0 and 4 map to title1 and ident; the backslash escapes are stored exactly as
        // typed.
        w.TitleText[0].setText("Thrust C_T/\\sigma");
        w.TitleText[4].setText("Run 7");
        // Each click flips a box from its starting state: Title 2 drawing turns off, and time and
        // date turn off.
        w.DrawBox[1].doClick();
        w.TimeDateBox.doClick();
        w.theDoneButton.doClick();
        assertEquals("Thrust C_T/\\sigma", PlotData.input.title.title1);
        assertEquals("Run 7", PlotData.input.title.ident);
        assertFalse(PlotData.input.title.drawTitle2);
        assertTrue(PlotData.input.title.drawIdent);
        assertFalse(PlotData.input.title.drawTimeDate);
    }

    @Test
    public void legendWindowAppliesAndCancels() {
        MainWindow.LegendItem.doClick();
        LegendWindow w = Gui.window("Legend");
        assertEquals(0, w.kindMenu.getSelectedIndex());
        w.kindMenu.setSelectedIndex(2);
        w.xPosText.setText("3");
        // Two entries set number to 2, with the first entry going into order[0].
        w.orderText.setText("2 1");
        w.theApplyButton.doClick();
        assertEquals(2, PlotData.input.legend.kind);
        assertEquals(3.0, PlotData.input.legend.xPosition, 0.0);
        assertEquals(2, PlotData.input.legend.number);
        assertEquals(2, PlotData.input.legend.order[0]);
        // Cancel after Apply restores kind 0 and number 32, the values from before the window
        // opened.
        w.theCancelButton.doClick();
        assertEquals(0, PlotData.input.legend.kind);
        assertEquals(32, PlotData.input.legend.number);
    }

    /** The first row from the top with a dark pixel in the middle third: the top of the titles. */
    int titleTop(BufferedImage plot) {
        // Starts at row 2 and treats a pixel as dark when its low (blue) byte is below 128. The
        // loop has no bound, so if no dark pixel is found getRGB throws once y passes the image.
        for (int y = 2; ; y++)
            for (int x = plot.getWidth() / 3; x < 2 * plot.getWidth() / 3; x++)
                if ((plot.getRGB(x, y) & 0xff) < 128) return y;
    }

    @Test
    public void axesWindowSetsIntervalsAndNumbers() {
        PlotData.input.title.title1 = "Title";
        PlotData.input.yAxis.drawNumbers = true;
        // Measured before the axes change; the last assertion compares against it.
        int top = titleTop(Gui.plot());
        MainWindow.AxesItem.doClick();
        AxesWindow w = Gui.window("Axes");
        assertEquals("10", w.xMajorIntText.getText());
        w.xMajorIntText.setText("4");
        // A minor interval of 0 is stored as 1.
        w.yMinorIntText.setText("0");
        // The x-numbers box starts unticked, so this click turns drawNumbers on.
        w.xDrawNumbersBox.doClick();
        w.yDecPlaceText.setText("2");
        w.yExponentText.setText("3");
        w.theDoneButton.doClick();
        assertEquals(4, PlotData.input.xAxis.majorInterval);
        assertEquals(1, PlotData.input.yAxis.minorInterval);
        assertTrue(PlotData.input.xAxis.drawNumbers);
        assertEquals(2, PlotData.input.yAxis.decimalplace);
        assertEquals(3, PlotData.input.yAxis.exponent);
        // the exponent under the top y number leaves the titles where the layout put them
        assertEquals(top, titleTop(Gui.plot()));
    }

    @Test
    public void viewWindowSetsAndFillsTheAxisRange() throws Exception {
        Gui.load(Gui.example());
        // the fields are read back with Double.parseDouble, whatever the decimal comma of the locale
        Locale.setDefault(Locale.GERMANY);
        MainWindow.ViewItem.doClick();
        ViewWindow w = Gui.window("View");
        assertEquals(10.0, Double.parseDouble(w.xMaxRangeText.getText()), 0.0);
        // Fills the fields with the same range as Fill Plot; nothing reaches PlotData until Done
        // copies the fields, with the edited y maximum, into input.
        w.FillPlotButton.doClick();
        assertEquals(-0.05, Double.parseDouble(w.xMinRangeText.getText()), 1e-4);
        w.yMaxRangeText.setText("8");
        w.theDoneButton.doClick();
        assertEquals(-0.05, PlotData.input.xAxis.minimum, 1e-4);
        assertEquals(8.0, PlotData.input.yAxis.maximum, 0.0);
    }

    @Test
    public void positionWindowTurnsThePlot() {
        // The fields are parsed below with Double.parseDouble, so under German defaults they must
        // still use a decimal point.
        Locale.setDefault(Locale.GERMANY);
        MainWindow.PositionItem.doClick();
        PositionWindow w = Gui.window("Position");
        assertEquals(0.0, Double.parseDouble(w.PitchText.getText()), 0.0);
        assertTrue(w.AxisUpMz.isSelected());
        // Up along +y is axisUp 2, replacing the preset −z, which is 6 after a reset.
        w.AxisUpPy.doClick();
        w.YawText.setText("30");
        w.theDoneButton.doClick();
        assertEquals(2, PlotData.input.position.axisUp);
        assertEquals(30.0, PlotData.input.position.yaw, 0.0);
        // The yaw is in degrees: cos 30° at [0][0]. [1][1] stays 1, so the turn leaves the second
        // axis fixed.
        assertEquals(Math.cos(Math.toRadians(30)), PlotData.input.position.CVB[0][0], 1e-12);
        assertEquals(1.0, PlotData.input.position.CVB[1][1], 1e-12);
    }

    @Test
    public void objectsWindowMovesObjectsAndOpensTheirLines() throws Exception {
        Gui.load(Gui.example());
        MainWindow.ObjectsItem.doClick();
        ObjectsWindow w = Gui.window("Objects Drawn");
        assertEquals("[Thrust, Test point]", w.DrawnModel.toString());
        w.DrawnList.setSelectedIndex(0);
        // Moves the selected object to the not-drawn list and clears its drawObject flag.
        w.NotButton.doClick();
        assertFalse(PlotData.input.objects.drawObject[0]);
        assertEquals("[Thrust]", w.NotDrawnModel.toString());
        // Lists the objects by number instead of by legend.
        w.ObjectNumButton.doClick();
        assertEquals("[Object 2]", w.DrawnModel.toString());
        // a choice in one list clears the other, and stays
        w.DrawnList.setSelectedIndex(0);
        // Selecting in one list clears the selection in the other.
        w.NotDrawnList.setSelectedIndex(0);
        assertTrue(w.DrawnList.isSelectionEmpty());
        w.DrawButton.doClick();
        assertTrue(PlotData.input.objects.drawObject[0]);
        w.DrawnList.setSelectedIndex(0);
        // The index-0 selection opens the lines of object 2. theActiveObject counts from 1, so it
        // edits the entries at legend index 1.
        w.LinesButton.doClick();
        LinesWindow lines = Gui.window("Object Lines");
        assertEquals(2, BaseWindow.theActiveObject);
        assertEquals("Test point", lines.LegendText.getText());
        lines.theDoneButton.doClick();
    }

    @Test
    public void linesWindowSetsTheFourLinesOfAnObject() throws Exception {
        Gui.load(Gui.example());
        // The index counts from 1, so this window edits legend[0] and the object-0 entries of the
        // line arrays.
        BaseWindow.theActiveObject = 1;
        new LinesWindow().showWindow();
        LinesWindow w = Gui.window("Object Lines");
        assertEquals(3, w.LineTypeMenu[1].getSelectedIndex());
        assertEquals(1, w.LineColorMenu[1].getSelectedIndex());
        w.LineTypeMenu[2].setSelectedIndex(5);
        w.LineThickText[2].setText("2.5");
        w.LegendText.setText("Thrust \\b{T}");
        // Colour index 12 opens a colour chooser. The chosen colour goes into lineColor, and 12
        // into nlineColor.
        Gui.answer(() -> w.LineColorMenu[0].setSelectedIndex(12), d -> {
            Gui.find(d, JColorChooser.class).setColor(new Color(10, 20, 30));
            Gui.button(d, "OK").doClick();
        });
        assertEquals(new Color(10, 20, 30), PlotData.input.objects.lineColor[0][0]);
        // Opens the window for the next object. The edits made in the first window are checked
        // only after the next window's Done.
        w.NextButton.doClick();
        LinesWindow next = Gui.window("Object Lines");
        assertEquals(2, BaseWindow.theActiveObject);
        assertEquals("Test point", next.LegendText.getText());
        next.theDoneButton.doClick();
        assertEquals(5, PlotData.input.objects.lineType[2][0]);
        assertEquals(2.5, PlotData.input.objects.lineThickness[2][0], 0.0);
        assertEquals(12, PlotData.input.objects.nlineColor[0][0]);
        assertEquals("Thrust \\b{T}", PlotData.input.objects.legend[0]);
    }

    @Test
    public void pointsWindowSetsTheSymbol() throws Exception {
        Gui.load(Gui.example());
        // Object 2, so the symbol arrays are read at index 1.
        BaseWindow.theActiveObject = 2;
        new PointsWindow().showWindow();
        PointsWindow w = Gui.window("Object Points");
        assertEquals(8, w.SymbolTypeMenu.getSelectedIndex());
        w.SymbolTypeMenu.setSelectedIndex(12);
        // Colour index 1 is red, as the assertions below show.
        w.SymbolColorMenu.setSelectedIndex(1);
        w.SymbolSizeText.setText("3");
        w.theDoneButton.doClick();
        assertEquals(12, PlotData.input.objects.symbolType[1]);
        assertEquals(Color.red, PlotData.input.objects.symbolColor[1]);
        assertEquals(3.0, PlotData.input.objects.symbolSize[1], 0.0);
        assertTrue(Gui.count(Gui.plot(), Color.red) > 10);
    }

    @Test
    public void styleWindowSetsFontsBordersAndMoveSteps() throws Exception {
        MainWindow.StyleItem.doClick();
        StyleWindow w = Gui.window("Style");
        String family = DrawConstants.fontlonglist[DrawConstants.fontlonglist.length - 1];
        // The last font choice opens a dialog with a combo box where any family from fontlonglist
        // can be picked.
        Gui.answer(() -> w.LegendFontMenu.setSelectedIndex(DrawConstants.fontchoice.length - 1), d -> {
            Gui.find(d, JComboBox.class).setSelectedItem(family);
            Gui.button(d, "OK").doClick();
        });
        w.TitleFontMenu.setSelectedIndex(1);
        // Style index 3 gives BOLD + ITALIC (1 + 2), as the expected Font shows.
        w.TitleStyleMenu.setSelectedIndex(3);
        w.TitleSizeText.setText("14");
        w.BorderDXminText.setText("20");
        w.RotFineText.setText("3");
        w.ExpLargeText.setText("40");
        // The box starts ticked, so this click turns centerHor off.
        w.CentHorBox.doClick();
        w.theDoneButton.doClick();
        assertEquals(family, PlotData.input.style.font[2].getFamily());
        assertEquals(new java.awt.Font("SansSerif", java.awt.Font.BOLD + java.awt.Font.ITALIC, 14),
                     PlotData.input.style.font[0]);
        assertEquals(20.0, PlotData.input.style.borderDXmin, 0.0);
        assertEquals(3.0, PlotData.input.move.rotFine, 0.0);
        assertEquals(40.0, PlotData.input.move.expLarge, 0.0);
        assertFalse(PlotData.input.move.centerHor);
    }

    @Test
    public void sizeWindowSetsSpacingAndSizeFactors() {
        MainWindow.SizeItem.doClick();
        SizeWindow w = Gui.window("Size and Space");
        assertEquals("1.0", w.LegHorText.getText());
        w.LegHorText.setText("2");
        // Title34 maps to spacing.vertTitle34, and Pendown maps to size.linePenDown.
        w.Title34Text.setText("0.5");
        w.PendownText.setText("3");
        w.theDoneButton.doClick();
        assertEquals(2.0, PlotData.input.spacing.horLegend, 0.0);
        assertEquals(0.5, PlotData.input.spacing.vertTitle34, 0.0);
        assertEquals(3.0, PlotData.input.size.linePenDown, 0.0);
    }
}
