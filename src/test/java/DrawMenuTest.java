/*
 * Drives the Draw menu by clicking its items on the event thread, after Gui.start has reset the
 * program and Gui.load has imported the example data. The assertions read the results straight
 * from PlotData.input and from the menu items' selection state. The scale test installs its own
 * RepaintManager to see whether Undo repaints the main frame. The Move test changes yaw, step
 * size, shift and zoom one button at a time, then checks that Cancel restores everything.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Window;

import javax.swing.RepaintManager;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;

/**
 * The Draw menu: Fill Plot, the scale items, Undo and the Move window.
 */
public class DrawMenuTest {

    @Rule
    public TestRule eventThread = Gui.onEventThread();

    @Before
    public void start() throws Exception {
        Gui.start();
        // Every test here starts from the example, whose x data span 0 to 10 and y data span 0 to
        // 6.
        Gui.load(Gui.example());
    }

    @Test
    public void scaleFillAndUndo() {
        MainWindow.Scale200Item.doClick();
        assertEquals(2.0, PlotData.input.plotscale.scale, 0.0);
        // Taken at 200 %, so the width after Undo should be about half of it.
        int width = Gui.plot().getWidth();
        boolean[] repainted = new boolean[1];
        // This manager paints nothing; it only records whether a dirty region was added for the
        // main frame, through a one-element array the anonymous class can set.
        RepaintManager.setCurrentManager(new RepaintManager() {
            public void addDirtyRegion(Window w, int x, int y, int width, int height) {
                repainted[0] |= w == MainWindow.f;
            }
        });
        MainWindow.UndoItem.doClick();
        // Passing null puts the default manager back before any assertion can fail, so later tests
        // repaint normally.
        RepaintManager.setCurrentManager(null);
        assertTrue(repainted[0]);
        assertEquals(1.0, PlotData.input.plotscale.scale, 0.0);
        assertTrue(MainWindow.Scale100Item.isSelected());
        // A tolerance of 2 pixels allows for rounding: a width of 1000 at 200 % expects 498 to
        // 502.
        assertEquals(width / 2, Gui.plot().getWidth(), 2);
        // A second Undo brings 200 % back, so Undo swaps between the last two states rather than
        // stepping further back.
        MainWindow.UndoItem.doClick();
        assertTrue(MainWindow.Scale200Item.isSelected());

        // the data x 0..10, y 0..6 with 1% to spare, one unit as long on both axes
        MainWindow.FillItem.doClick();
        // The range grows by 1 % of the extent, half on each side: for x, 10 × 0.01 = 0.1 gives
        // −0.05 to 10.05; for y, 6 × 0.01 = 0.06 gives −0.03 to 6.03.
        assertEquals(-0.05, PlotData.input.xAxis.minimum, 1e-9);
        assertEquals(10.05, PlotData.input.xAxis.maximum, 1e-9);
        assertEquals(-0.03, PlotData.input.yAxis.minimum, 1e-9);
        assertEquals(6.03, PlotData.input.yAxis.maximum, 1e-9);
        MainWindow.ReplotItem.doClick();
    }

    @Test
    public void moveWindowRotatesShiftsZoomsAndCancels() {
        MainWindow.MoveItem.doClick();
        MoveWindow w = Gui.window("Move");
        // Large is preset, which is amplitude 3 according to the Cancel check at the end.
        assertTrue(w.SizeLarge.isSelected());
        w.SizeFine.doClick();
        assertEquals(1, PlotData.input.move.amplitude);
        w.RotateLeft.doClick();
        // At fine amplitude, one left rotation adds 1 to yaw.
        assertEquals(1.0, PlotData.input.position.yaw, 1e-9);
        // centred while rotating: the turned data stay in the middle of the axis range
        Gui.plot();
        assertEquals(0.5 * (PlotData.plotXmin + PlotData.plotXmax),
                     0.5 * (PlotData.input.xAxis.minimum + PlotData.input.xAxis.maximum), 1e-9);

        // These are taken after the rotation, so the shift and zoom steps are measured from them.
        double min = PlotData.input.xAxis.minimum, max = PlotData.input.xAxis.maximum;
        w.ShiftRight.doClick();
        // 2% of the data extent 10
        assertEquals(min + 0.2, PlotData.input.xAxis.minimum, 1e-9);
        w.ShiftBig.doClick();
        // ShiftBig divides the range by 1.02, and ShiftSmall then multiplies it back: a range of
        // 10 becomes about 9.804, then 10 again.
        assertEquals((max - min) / 1.02, PlotData.input.xAxis.maximum - PlotData.input.xAxis.minimum, 1e-9);
        w.ShiftSmall.doClick();
        assertEquals(max - min, PlotData.input.xAxis.maximum - PlotData.input.xAxis.minimum, 1e-9);

        // Cancel undoes every change made since the window opened, including the step amplitude.
        w.theCancelButton.doClick();
        assertEquals(0.0, PlotData.input.position.yaw, 0.0);
        assertEquals(10.0, PlotData.input.xAxis.maximum, 0.0);
        assertEquals(3, PlotData.input.move.amplitude);
    }
}
