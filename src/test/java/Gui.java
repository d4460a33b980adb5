import static org.junit.Assert.fail;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.junit.rules.TestRule;
import org.junit.runners.model.Statement;

/**
 * Test helper: starts Draw once for all tests, answers the modal dialogs that a job opens and
 * finds the windows it shows.
 */
class Gui {

    /** What to do with one dialog, on the event thread. */
    interface Step { void on(JDialog d) throws Exception; }

    /**
     * Runs each test, its @Before included, on the event thread, where the program's menu jobs
     * run; Swing is not safe from other threads.
     */
    static TestRule onEventThread() {
        return (test, description) -> new Statement() {
            public void evaluate() throws Throwable {
                Throwable[] failure = new Throwable[1];
                SwingUtilities.invokeAndWait(() -> {
                    try { test.evaluate(); } catch (Throwable e) { failure[0] = e; }
                });
                if (failure[0] != null) throw failure[0];
            }
        };
    }

    static final Locale locale = Locale.getDefault();

    /**
     * Starts the program on the first call; every call clears data and parameters and sets the
     * locale back.
     */
    static void start() {
        Locale.setDefault(locale);
        if (Draw.theMainWindow == null) Draw.main(new String[0]);
        PlotData.initialize();
        MainWindow.setScaleItem();
        MainWindow.turnOnMenu();
        for (Window w : Window.getWindows()) if (w != MainWindow.f) w.dispose();
    }

    /**
     * Runs the job on the event thread while a second thread takes each step on the next dialog
     * that shows. A step not taken within ten seconds fails the test and closes the open dialogs,
     * so the job returns.
     */
    static void answer(Runnable job, Step... steps) throws Exception {
        Set<Window> seen = new HashSet<Window>();
        for (Window w : Window.getWindows()) if (w.isShowing()) seen.add(w);
        Throwable[] failure = new Throwable[1];
        Thread helper = new Thread(() -> {
            try {
                for (Step step : steps) {
                    JDialog d = null;
                    for (int n = 0; d == null; n++) {
                        if (n > 200) throw new AssertionError("no dialog for step " + step);
                        Thread.sleep(50);
                        for (Window w : Window.getWindows())
                            if (w instanceof JDialog && w.isShowing() && !seen.contains(w)) d = (JDialog) w;
                    }
                    seen.add(d);
                    JDialog dialog = d;
                    SwingUtilities.invokeAndWait(() -> {
                        try { step.on(dialog); } catch (Exception e) { throw new RuntimeException(e); }
                    });
                }
            } catch (Throwable e) {
                failure[0] = e;
                for (Window w : Window.getWindows()) if (w instanceof JDialog) w.dispose();
            }
        });
        helper.start();
        job.run();
        helper.join(15000);
        if (failure[0] != null) throw new AssertionError(failure[0]);
        if (helper.isAlive()) fail("steps left when the job ended");
    }

    /** Presses the button with this text. */
    static Step click(String text) {
        return d -> button(d, text).doClick();
    }

    /** Approves the file chooser with this file. */
    static Step choose(File file) {
        return d -> {
            JFileChooser chooser = find(d, JFileChooser.class);
            chooser.setSelectedFile(file);
            chooser.approveSelection();
        };
    }

    /** Keeps the message of an option pane and presses OK. */
    static Step read(List<String> messages) {
        return d -> {
            messages.add(String.valueOf(find(d, JOptionPane.class).getMessage()));
            button(d, "OK").doClick();
        };
    }

    /** The window of the frame with this title, found as the listener of its Done button. */
    @SuppressWarnings("unchecked")
    static <T> T window(String title) {
        for (Window w : Window.getWindows())
            if (w instanceof JFrame && w.isShowing() && title.equals(((JFrame) w).getTitle()))
                return (T) button(w, "Done").getActionListeners()[0];
        throw new AssertionError("no window " + title);
    }

    static AbstractButton button(Container c, String text) {
        for (AbstractButton b : all(c, AbstractButton.class, new ArrayList<>()))
            if (text.equals(b.getText())) return b;
        throw new AssertionError("no button " + text);
    }

    static <T> T find(Container c, Class<T> type) {
        return all(c, type, new ArrayList<>()).get(0);
    }

    static <T> List<T> all(Container c, Class<T> type, List<T> found) {
        for (Component child : c.getComponents()) {
            if (type.isInstance(child)) found.add(type.cast(child));
            if (child instanceof Container) all((Container) child, type, found);
        }
        return found;
    }

    /** The plot as the main panel paints it. */
    static BufferedImage plot() {
        BufferedImage image = new BufferedImage(3000, 3000, BufferedImage.TYPE_INT_RGB);
        MainWindow.p.paint(image.createGraphics());
        return image.getSubimage(0, 0, PlotData.iwidth, PlotData.iheight);
    }

    /** Pixels of this colour. */
    static int count(BufferedImage image, Color color) {
        int n = 0;
        for (int x = 0; x < image.getWidth(); x++)
            for (int y = 0; y < image.getHeight(); y++)
                if (image.getRGB(x, y) == color.getRGB()) n++;
        return n;
    }

    /** Imports the file through File > Import with both boxes ticked; returns the messages. */
    static List<String> load(File file) throws Exception {
        List<String> messages = new ArrayList<String>();
        answer(() -> MainWindow.ImportItem.doClick(), click("Import"), choose(file), read(messages));
        return messages;
    }

    /** The README's example of Import. */
    static File example() throws IOException {
        List<String> lines = new ArrayList<String>();
        boolean example = false;
        for (String line : Files.readAllLines(Paths.get("README.md"))) {
            if (line.startsWith("### Example")) example = true;
            else if (line.startsWith("#")) example = false;
            else if (example && line.startsWith("    ")) lines.add(line.substring(4));
        }
        return file(lines.toArray(new String[0]));
    }

    /** A temporary file holding these lines. */
    static File file(String... lines) throws IOException {
        File file = File.createTempFile("draw", ".txt");
        file.deleteOnExit();
        try (FileWriter w = new FileWriter(file)) {
            for (String line : lines) w.write(line + "\n");
        }
        return file;
    }
}
