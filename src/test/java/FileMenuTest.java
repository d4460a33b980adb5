/*
 * Exercises each File menu item through Gui.answer. That helper runs the item on the event thread
 * while a second thread works through the modal dialogs it opens, in order: option pane buttons,
 * then the file chooser, then message panes. The results are checked in PlotData, in the files
 * written, on the system clipboard and on a page image. The export and import round trip is
 * compared through written(), which turns the whole state into one string.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.datatransfer.DataFlavor;
import java.awt.event.WindowEvent;
import java.awt.image.BufferedImage;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.io.File;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.imageio.ImageIO;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;

/**
 * The File menu: New, Import, Export, Save, Copy, Print and Exit.
 */
public class FileMenuTest {

    @Rule
    public TestRule eventThread = Gui.onEventThread();

    @Before
    public void start() {
        Gui.start();
    }

    /**
     * Gives a unique temporary path with no file behind it; deleteOnExit removes whatever the
     * program writes there when the JVM ends.
     */
    File newFile(String suffix) throws Exception {
        File file = File.createTempFile("draw", suffix);
        file.delete();
        file.deleteOnExit();
        return file;
    }

    @Test
    public void exitAsksAndEndsOnlyOnYes() throws Exception {
        // One slot per answer, because the lambdas cannot assign a local variable.
        boolean[] exit = new boolean[2];
        Gui.answer(() -> exit[0] = doExit.exit(MainWindow.f), Gui.click("No"));
        Gui.answer(() -> exit[1] = doExit.exit(MainWindow.f), Gui.click("Yes"));
        assertFalse(exit[0]);
        assertTrue(exit[1]);
        // no at the close box leaves the main window open
        Gui.answer(() -> MainWindow.f.dispatchEvent(new WindowEvent(MainWindow.f, WindowEvent.WINDOW_CLOSING)),
                   Gui.click("No"));
        // The close box goes through the same confirmation; after No, the frame is still showing.
        assertTrue(MainWindow.f.isShowing());
    }

    @Test
    public void newClearsWhatIsTicked() throws Exception {
        Gui.load(Gui.example());
        // Clicking "parameters" unticks that box, so New clears only the data: the object count
        // drops to 0 while axisUp keeps the example's 2.
        Gui.answer(() -> MainWindow.NewItem.doClick(), d -> {
            Gui.button(d, "parameters").doClick();
            Gui.button(d, "Clear").doClick();
        });
        assertEquals(0, PlotData.numberObjects);
        assertEquals(2, PlotData.input.position.axisUp);
        MainWindow.Scale200Item.doClick();
        // With the defaults ticked, parameters are cleared too: axisUp returns to 6 and the 200 %
        // set just before returns to 100 %.
        Gui.answer(() -> MainWindow.NewItem.doClick(), Gui.click("Clear"));
        assertEquals(6, PlotData.input.position.axisUp);
        assertTrue(MainWindow.Scale100Item.isSelected());
    }

    @Test
    public void importReadsDataAndParametersAfterTheObjectsLoaded() throws Exception {
        assertEquals("[2 objects loaded]", Gui.load(Gui.example()).toString());
        assertEquals(2, PlotData.numberObjects);
        assertEquals("Thrust", PlotData.input.objects.legend[0]);
        assertEquals("Test point", PlotData.input.objects.legend[1]);
        assertEquals("Example run 1", PlotData.identification);
        assertEquals(2, PlotData.input.position.axisUp);
        // the second piece in red, the single point in blue
        BufferedImage plot = Gui.plot();
        // These thresholds only show that the colours were drawn; they are not exact pixel counts.
        assertTrue(Gui.count(plot, Color.red) > 50);
        assertTrue(Gui.count(plot, Color.blue) > 10);

        // A second import adds to what is loaded: the count becomes 4, and object 2, the first of
        // the new copy, has 10.0 as its sixth x value.
        Gui.load(Gui.example());
        assertEquals(4, PlotData.numberObjects);
        assertEquals(10.0, PlotData.data[PlotData.object[2].xDataOffset + 5], 0.0);
    }

    @Test
    public void importReportsBadNumbersAndTheLimit() throws Exception {
        List<String> messages = new ArrayList<String>();
        // A single point whose middle field cannot be parsed.
        File bad = Gui.file("DATA", "1 x 2");
        Gui.answer(() -> MainWindow.ImportItem.doClick(), Gui.click("Import"), Gui.choose(bad),
                   Gui.read(messages), Gui.read(messages));
        assertEquals("[one object loaded, Error parsing text to number]", messages.toString());
        // The unparsable y is stored as 0, and the rest of the line is still read, so z is 2.
        assertEquals(0.0, PlotData.data[PlotData.object[0].yDataOffset], 0.0);
        assertEquals(2.0, PlotData.data[PlotData.object[0].zDataOffset], 0.0);

        List<String> lines = new ArrayList<String>();
        // The object left by the import above plus these 32 makes 33, one over the limit of 32. So
        // 31 new objects fit, the block with x 31 is dropped, and object 31 holds x 30.
        for (int n = 0; n < 32; n++) { lines.add("DATA"); lines.add(n + " 1 2"); }
        messages.clear();
        Gui.answer(() -> MainWindow.ImportItem.doClick(), Gui.click("Import"),
                   Gui.choose(Gui.file(lines.toArray(new String[0]))), Gui.read(messages));
        assertEquals("[number of objects (33) greater than maximum (32)\n31 objects loaded (out of 32)]",
                     messages.toString());
        assertEquals(32, PlotData.numberObjects);
        assertEquals(30.0, PlotData.data[PlotData.object[31].xDataOffset], 0.0);
    }

    /**
     * Captures what writedata and writeparam produce, so the whole state can be compared as a
     * single string before and after a round trip.
     */
    String written() {
        StringWriter text = new StringWriter();
        PrintWriter writer = new PrintWriter(text);
        PlotData.writedata(writer);
        PlotData.writeparam(writer);
        writer.close();
        return text.toString();
    }

    @Test
    public void exportWritesWhatImportReadsBack() throws Exception {
        Gui.load(Gui.example());
        // Non-default values in colour, font, legend order and scale, so that the round trip
        // covers each of them.
        PlotData.input.objects.lineColor[3][1] = new Color(10, 20, 30);
        PlotData.input.style.namefont[2] = "Monospaced";
        // Run after changing namefont so that font[2] follows the new name; the check on
        // Monospaced depends on it.
        PlotData.input.style.setValueStyleFonts();
        PlotData.input.legend.order[0] = 2;
        PlotData.input.plotscale.scale = 2.0;
        // numbers are written with a decimal point, whatever the locale
        Locale.setDefault(Locale.GERMANY);
        String before = written();
        File file = newFile(".txt");
        // The path does not exist yet, so Export asks no replace question.
        Gui.answer(() -> MainWindow.ExportItem.doClick(), Gui.click("Export"), Gui.choose(file));

        // Clearing everything first shows that the file alone restores the state.
        PlotData.initialize();
        Gui.load(file);
        assertEquals(before, written());
        assertTrue(MainWindow.Scale200Item.isSelected());
        assertEquals("Example run 1", PlotData.identification);
        assertEquals("Monospaced", PlotData.input.style.font[2].getName());

        // closing the replace question keeps the file
        long size = file.length();
        PlotData.initialize();
        // The file now exists, so a fourth dialog appears. Closing it with WINDOW_CLOSING leaves
        // the length unchanged, even though initialize had emptied the data.
        Gui.answer(() -> MainWindow.ExportItem.doClick(), Gui.click("Export"), Gui.choose(file),
                   d -> d.dispatchEvent(new WindowEvent(d, WindowEvent.WINDOW_CLOSING)));
        assertEquals(size, file.length());
    }

    @Test
    public void saveWritesPostscriptAndImages() throws Exception {
        Gui.load(Gui.example());
        Gui.plot();
        File eps = newFile(".eps");
        Gui.answer(() -> MainWindow.SaveItem.doClick(), Gui.click("Save"), Gui.choose(eps), Gui.click("Yes"));
        List<String> lines = Files.readAllLines(eps.toPath());
        assertTrue(lines.get(0).startsWith("%!PS-Adobe"));
        String box = lines.stream().filter(l -> l.startsWith("%%BoundingBox:")).findFirst().get();
        String[] size = box.split(" ");
        // The BoundingBox line splits into keyword, llx, lly, urx and ury, so indices 3 and 4 give
        // the upper-right corner. It is compared with the plot size within 2.
        assertEquals(PlotData.iwidth - 2, Integer.parseInt(size[3]), 2);
        assertEquals(PlotData.iheight, Integer.parseInt(size[4]), 2);

        File png = newFile(".png");
        Gui.answer(() -> MainWindow.SaveItem.doClick(), d -> {
            // Choosing "image" writes a bitmap instead of PostScript; its width, like the
            // clipboard copy, is iwidth − 2.
            Gui.button(d, "image").doClick();
            Gui.button(d, "Save").doClick();
        }, Gui.choose(png), Gui.click("Yes"));
        int width = ImageIO.read(png).getWidth();
        assertEquals(PlotData.iwidth - 2, width, 2);

        Gui.answer(() -> MainWindow.SaveItem.doClick(), d -> {
            Gui.button(d, "high resolution").doClick();
            Gui.button(d, "Save").doClick();
        }, Gui.choose(png), Gui.click("Yes"));
        // High resolution gives about four times the width, within 8 pixels, and leaves plotscale
        // at 1.0 afterwards.
        assertEquals(4 * width, ImageIO.read(png).getWidth(), 8);
        assertEquals(1.0, PlotData.input.plotscale.scale, 0.0);
    }

    @Test
    public void copyPutsAnImageOfThePlotOnTheClipboard() throws Exception {
        Gui.plot();
        MainWindow.CopyItem.doClick();
        Image image = (Image) Toolkit.getDefaultToolkit().getSystemClipboard().getData(DataFlavor.imageFlavor);
        assertEquals(PlotData.iwidth - 2, image.getWidth(null));
        assertEquals(PlotData.iheight, image.getHeight(null));
    }

    @Test
    public void printDrawsPageZeroScaledIntoTheImageableArea() throws Exception {
        Gui.plot();
        // The default PageFormat is Letter, portrait, with one-inch margins, so the imageable area
        // starts at 72, 72.
        PageFormat letter = new PageFormat();
        // One pixel per point, so pixels can be read at page coordinates; a new TYPE_INT_RGB image
        // is all black until something is painted.
        BufferedImage page = new BufferedImage((int) letter.getWidth(), (int) letter.getHeight(),
                                               BufferedImage.TYPE_INT_RGB);
        Graphics2D g = page.createGraphics();
        assertEquals(Printable.PAGE_EXISTS, doPrint.plot.print(g, letter, 0));
        // The Printable draws only page 0; for page 1 it returns before drawing.
        assertEquals(Printable.NO_SUCH_PAGE, doPrint.plot.print(g, letter, 1));
        int left = (int) letter.getImageableX(), top = (int) letter.getImageableY();
        // the plot is taller than the page: it starts at the imageable corner and ends inside it
        assertEquals(Color.black.getRGB(), page.getRGB(left - 1, top + 1));
        assertEquals(Color.white.getRGB(), page.getRGB(left + 1, top + 1));
        assertEquals(Color.black.getRGB(), page.getRGB(left + 1, top + (int) letter.getImageableHeight() + 1));
    }
}
