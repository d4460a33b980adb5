import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.image.BufferedImage;

import javax.swing.JMenuBar;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;

/**
 * The start: Draw.main opens the main window with its menus and paints the plot.
 */
public class DrawTest {

    @Rule
    public TestRule eventThread = Gui.onEventThread();

    @Test
    public void startOpensTheMainWindowAndPaintsThePlot() {
        Gui.start();
        assertTrue(MainWindow.f.isShowing());
        JMenuBar bar = MainWindow.f.getJMenuBar();
        String menus = "";
        for (int i = 0; i < bar.getMenuCount(); i++) menus += bar.getMenu(i).getText() + " ";
        assertEquals("File Format Draw Help ", menus);
        BufferedImage plot = Gui.plot();
        // the empty plot holds the time and date, drawn in black on white
        assertTrue(Gui.count(plot, Color.black) > 0);
        assertTrue(Gui.count(plot, Color.white) > plot.getWidth() * plot.getHeight() / 2);
    }
}
