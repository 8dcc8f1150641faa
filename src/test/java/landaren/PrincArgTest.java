/*
 * Drives the main window the way a user would. Every Swing call runs on the event dispatch thread
 * through edt, and idle lets the events those calls queue finish before any assertion. Each test
 * builds a fresh PrincArg and changes its roots, coefficients, contour, zoom, colours or fonts. It
 * then checks the polynomial label, the model's scale and pixels of the canvas painted into an
 * image.
 */
package landaren;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Supplier;

import javax.swing.AbstractButton;
import javax.swing.JColorChooser;
import javax.swing.JDialog;
import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JMenuItem;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Tests of the main window, driven through PrincArg's own buttons, menus and canvas. */
class PrincArgTest {
    /**
     * Label text for the starting polynomial z − 1, also used by LandaRenTest.
     */
    static final String Z_MINUS_1 = "<html>(1.0)z+(-1.0)</html>";
    PrincArg app;

    @BeforeEach
    void start() throws Exception {
        edt(() -> {
            app = new PrincArg();
            // Closing the frame only disposes it.
            app.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
            app.init();
        });
        idle();
    }

    @AfterEach
    void stop() throws Exception {
        edt(() -> {
            // Reset runs before disposal, and disposal covers every window, including dialogs that
            // a test left open.
            app.Reset.doClick();
            for (Window w : Window.getWindows()) w.dispose();
        });
    }

    @Test
    void mousePressesAddUpToFourRoots() throws Exception {
        press(new Complex(2, 0));
        press(new Complex(0, 2));
        // Roots 2 and 2i give (z−2)(z−2i) = z² − (2+2i)z + 4i.
        assertEquals("<html>(1.0)z<sup>2</sup>+(-2.0 - 2.0i)z+(0.0 + 4.0i)</html>", app.pLabel.getText());
        // The expected left edge is minus the sum of the coefficient moduli, 1 + √8 + 4, within
        // 0.05.
        assertEquals(-(4 + Math.sqrt(8) + 1), app.model.getTLI().realpart(), 0.05);
        BufferedImage img = paint();
        assertTrue(dot(img, app.argPic.getPoint(new Complex(2, 0)), Color.red));
        assertTrue(dot(img, app.argPic.getPoint(new Complex(0, 2)), Color.red));

        press(new Complex(-1, 0));
        press(new Complex(1, 1));
        // A fifth root is ignored: the count stays at four, and no red dot appears at −2−2i.
        press(new Complex(-2, -2));
        assertEquals(4, app.model.getNumRoots());
        assertTrue(app.pLabel.getText().startsWith("<html>(1.0)z<sup>4</sup>"));
        assertFalse(dot(paint(), app.argPic.getPoint(new Complex(-2, -2)), Color.red));
    }

    @Test
    void chooseRootsSetsPolynomialOrAsksForCount() throws Exception {
        click(app.cRootButton);
        edt(() -> {
            app.aField.setText("2-i");
            app.bField.setText("-3i");
            app.cField.setText("(1+2i)");
            // Index 0 leaves the number of zeros unchosen, so the root button shows a message
            // instead.
            app.nChoice.setSelectedIndex(0);
        });
        click(app.rootButton);
        assertTrue(app.mFrame.isShowing());
        assertTrue(text(app.mPane).contains("say how many zeros the polynomial should have."));
        click(app.MClose);
        assertFalse(app.mFrame.isShowing());

        edt(() -> app.nChoice.setSelectedIndex(3));
        click(app.rootButton);
        assertFalse(app.rootFrame.isShowing());
        // Roots 2−i, −3i and 1+2i sum to 3−2i, which gives the z² coefficient −3+2i.
        assertEquals("<html>(1.0)z<sup>3</sup>+(-3.0 + 2.0i)z<sup>2</sup>+(7.0 - 6.0i)z+(-9.0 + 12.0i)</html>",
                app.pLabel.getText());
        // The coefficient moduli are 1, √13, √85 and 15, and the left edge is minus their sum.
        assertEquals(-(1 + Math.sqrt(13) + Math.sqrt(85) + 15), app.model.getTLI().realpart(), 1e-9);
        BufferedImage img = paint();
        for (Complex root : new Complex[] {new Complex(2, -1), new Complex(0, -3), new Complex(1, 2)})
            assertTrue(dot(img, app.argPic.getPoint(root), Color.red));
    }

    @Test
    void chooseCoefficientsSetsPolynomial() throws Exception {
        click(app.cCoeffButton);
        assertTrue(app.polyFrame.isShowing());
        // The coefficient fields open holding z − 1, with the constant term in p1.
        assertEquals("-1.0", app.p1Field.getText());
        assertEquals("1.0", app.p2Field.getText());
        edt(() -> {
            app.p4Field.setText("1");
            app.p2Field.setText("0");
        });
        click(app.coeffButton);
        assertFalse(app.polyFrame.isShowing());
        assertEquals("<html>(1.0)z<sup>3</sup>+(-1.0)</html>", app.pLabel.getText());
        // z³ − 1 has coefficient moduli 1 and 1, so the left edge is −2.
        assertEquals(-2.0, app.model.getTLI().realpart(), 1e-9);
        assertTrue(app.model.getCoeffs()[3].equals(1.0));

        press(new Complex(2, 0));
        click(app.cCoeffButton);
        edt(() -> app.p3Field.setText("1"));
        click(app.coeffButton);
        click(app.Plot);
        // The expected z² + z − 2 shows that the dialog started from the clicked root's z − 2,
        // with only the z² field set.
        assertEquals("<html>(1.0)z<sup>2</sup>+(1.0)z+(-2.0)</html>", app.pLabel.getText(), "Plot keeps the coefficients");
    }

    @Test
    void plotTracesCircleAndItsImage() throws Exception {
        plot();
        assertFalse(app.r1Choice.isEnabled());
        // After plotting z − 1, the w-plane's right edge is 2.
        assertEquals(2.0, app.model.getBRI().realpart(), 1e-9);
        BufferedImage img = paint();
        // Points at 45°, 135°, 225° and 315° on the unit circle and their images z − 1 must be
        // traced, while the inside point 0.5+0.5i stays white.
        for (int deg = 45; deg < 360; deg += 90) {
            Complex z = new Complex(1, Math.toRadians(deg), true);
            assertTrue(dot(img, app.argPic.getPoint(z), Color.black), "z at " + deg);
            assertTrue(dot(img, app.argPic.getImagePoint(z.complexAdd(-1)), Color.black), "w at " + deg);
        }
        assertTrue(dot(img, app.argPic.getPoint(new Complex(0.5, 0.5)), Color.white));
    }

    @Test
    void quadrantRunsAlongAxesAndArc() throws Exception {
        // Index 1 picks a contour along both axes and the unit arc between them.
        edt(() -> app.sChoice.setSelectedIndex(1));
        plot();
        BufferedImage img = paint();
        // Images of a point on the arc at 60° and of one on the imaginary axis must be drawn, and
        // only the first quadrant's arc is traced.
        for (Complex z : new Complex[] {new Complex(0.5, 0.5 * Math.sqrt(3)), new Complex(0, 0.5)})
            assertTrue(dot(img, app.argPic.getImagePoint(z.complexAdd(-1)), Color.black));
        assertTrue(dot(img, app.argPic.getPoint(new Complex(1, Math.PI / 4, true)), Color.black));
        assertTrue(dot(img, app.argPic.getPoint(new Complex(1, -Math.PI / 4, true)), Color.white));
    }

    @Test
    void animationEndsWithImageAtLastRadius() throws Exception {
        edt(() -> {
            app.r1Choice.setSelectedIndex(5);
            app.r2Choice.setSelectedIndex(7);
        });
        plot();
        // Radius choices at indices 5 and 7 give 20 plots and a left edge of −1.7.
        assertEquals(20, app.noPlots);
        assertEquals(-1.7, app.model.getTLI().realpart(), 1e-9);
        Complex last = new Complex(0.69, Math.PI / 4, true);
        BufferedImage img = paint();
        assertTrue(dot(img, app.argPic.getPoint(last), Color.black));
        assertTrue(dot(img, app.argPic.getImagePoint(last.complexAdd(-1)), Color.black));
        // Only the last circle, of radius 0.69, remains, and the earlier circle of radius 0.5 has
        // been painted over.
        assertTrue(dot(img, app.argPic.getPoint(new Complex(0.5, Math.PI / 4, true)), Color.white));
    }

    @Test
    void pauseContinueAndCanvasClickStopThePlot() throws Exception {
        click(app.Plot);
        // Gives the plot time to start before it is paused.
        Thread.sleep(100);
        click(app.Pause);
        assertEquals("Continue", app.Pause.getText());
        int paused = read(() -> app.t);
        // While paused, the counter t must not move, and after Continue it must grow.
        Thread.sleep(200);
        assertEquals(paused, read(() -> app.t));
        click(app.Pause);
        assertEquals("Pause", app.Pause.getText());
        Thread.sleep(200);
        assertTrue(read(() -> app.t) > paused);

        // A full press, release and click on the canvas while plotting stops the plot and, unlike
        // a press when idle, adds no root.
        for (int id : new int[] {MouseEvent.MOUSE_PRESSED, MouseEvent.MOUSE_RELEASED, MouseEvent.MOUSE_CLICKED})
            mouse(id, new Complex(2, 0));
        assertFalse(read(() -> app.working));
        int stopped = read(() -> app.t);
        Thread.sleep(200);
        assertEquals(stopped, read(() -> app.t));
        // The counter stopped strictly between 0 and 360, so the trace ended partway.
        assertTrue(stopped > 0 && stopped < 360);
        assertEquals(0, app.model.getNumRoots());
    }

    @Test
    void zoomHalvesAndDoublesWPlane() throws Exception {
        plot();
        Complex z = new Complex(1, Math.PI / 3, true);
        BufferedImage img = paint();
        Point old = app.argPic.getImagePoint(z.complexAdd(-1));
        // Zoom In halves the right edge from 2 to 1, a second Zoom In leaves it at 1, and two Zoom
        // Outs then give 4.
        click(app.ZoomIn);
        assertEquals(1.0, app.model.getBRI().realpart(), 1e-9);
        // Repainting over the previous picture, as Swing does, shows whether the trace at the old
        // scale is erased.
        paint(app, img);
        assertTrue(dot(img, app.argPic.getImagePoint(z.complexAdd(-1)), Color.black));
        assertTrue(dot(img, old, Color.white), "trace at the old scale is painted over");
        click(app.ZoomIn);
        assertEquals(1.0, app.model.getBRI().realpart(), 1e-9);
        click(app.ZoomOut);
        click(app.ZoomOut);
        assertEquals(4.0, app.model.getBRI().realpart(), 1e-9);
    }

    @Test
    void clearWipesTraceAndKeepsPolynomial() throws Exception {
        press(new Complex(2, 0));
        plot();
        Point p = app.argPic.getPoint(new Complex(1, Math.PI / 4, true));
        assertTrue(dot(paint(), p, Color.black));
        click(app.clearButton);
        assertTrue(dot(paint(), p, Color.white));
        // Clear re-enables both radius choices and keeps z − 2.
        assertTrue(app.r1Choice.isEnabled() && app.r2Choice.isEnabled());
        assertEquals("<html>(1.0)z+(-2.0)</html>", app.pLabel.getText());
    }

    @Test
    void resetRestoresStartAndForgetsRoots() throws Exception {
        press(new Complex(2, 0));
        // With r1 at index 20, the traced circle passes through 2 at 45°.
        edt(() -> app.r1Choice.setSelectedIndex(20));
        plot();
        Point p = app.argPic.getPoint(new Complex(2, Math.PI / 4, true));
        assertTrue(dot(paint(), p, Color.black));
        click(app.Reset);
        assertEquals(Z_MINUS_1, app.pLabel.getText());
        assertEquals(10, app.r1Choice.getSelectedIndex());
        assertEquals(10, app.r2Choice.getSelectedIndex());
        assertTrue(app.r1Choice.isEnabled());
        assertTrue(dot(paint(), p, Color.white));
        // A press after Reset gives z − 3 alone, so the earlier root 2 was forgotten.
        press(new Complex(3, 0));
        assertEquals("<html>(1.0)z+(-3.0)</html>", app.pLabel.getText());
    }

    @Test
    void helpOpensAndCloses() throws Exception {
        click(app.helpItem);
        assertTrue(app.hFrame.isShowing());
        assertEquals("Information", app.hFrame.getTitle());
        assertTrue(text(app.helpPane).contains("Choose a polynomial"));
        click(app.HClose);
        assertFalse(app.hFrame.isShowing());
    }

    @Test
    void sizeMenuSetsFonts() throws Exception {
        JMenuItem[] items = {app.bigItem, app.hugeItem, app.normItem};
        // Big, Huge and Normal give 18, 22 and 14 points to the button, the label and the field
        // alike.
        int[] sizes = {18, 22, 14};
        for (int i = 0; i < items.length; i++) {
            click(items[i]);
            assertEquals(sizes[i], app.Plot.getFont().getSize());
            assertEquals(sizes[i], app.pLabel.getFont().getSize());
            assertEquals(sizes[i], app.aField.getFont().getSize());
        }
    }

    @Test
    void coloursAreUsedUnlessCancelledOrClashing() throws Exception {
        press(new Complex(2, 0));
        Point axis = app.argPic.getPoint(new Complex(-3, 0));
        Point root = app.argPic.getPoint(new Complex(2, 0));
        // A blue foreground recolours the real axis at −3.
        choose(app.foreItem, "Foreground Colour", Color.blue);
        assertEquals(Color.blue.getRGB(), paint().getRGB(axis.x, axis.y));
        // A blue background, equal to the new foreground, is not taken, and the background stays
        // white.
        choose(app.backItem, "Background Colour", Color.blue);
        assertEquals(Color.white, app.back);
        // Cancelling the highlight chooser keeps yellow.
        choose(app.highItem, "Highlight Colour", null);
        assertEquals(Color.yellow, app.high);
        // The second highlight colour paints the root dot.
        choose(app.h2Item, "2nd Highlight Colour", Color.green);
        assertTrue(dot(paint(), root, Color.green));
    }

    @Test
    void exitClosesEveryWindowAfterChooseWindows() throws Exception {
        click(app.cRootButton);
        edt(() -> app.nChoice.setSelectedIndex(1));
        click(app.rootButton);
        click(app.cCoeffButton);
        click(app.coeffButton);
        click(app.exitItem);
        // After both choose windows have opened and closed, Exit leaves no window displayable.
        assertTrue(Arrays.stream(Window.getWindows()).noneMatch(Window::isDisplayable));
    }

    // ---- helpers ----

    static void edt(Runnable r) throws Exception {
        // Blocks until r has run on the event dispatch thread, and rethrows anything r throws in
        // wrapped form.
        SwingUtilities.invokeAndWait(r);
    }

    static void idle() throws Exception {
        // Three empty passes let events queued by earlier handlers run first, along with the
        // events those handlers queue in turn.
        for (int i = 0; i < 3; i++) edt(() -> {});
    }

    static <T> T read(Supplier<T> value) throws Exception {
        // The list carries the value out of the lambda, which cannot assign a local variable.
        List<T> box = new ArrayList<>();
        edt(() -> box.add(value.get()));
        return box.get(0);
    }

    static String text(JEditorPane pane) throws Exception {
        return pane.getDocument().getText(0, pane.getDocument().getLength());
    }

    static void click(AbstractButton b) throws Exception {
        // Clicking on the event thread and then idling lets the button's handler, and anything it
        // queues, finish.
        edt(b::doClick);
        idle();
    }

    void mouse(int id, Complex z) throws Exception {
        edt(() -> {
            Point p = app.argPic.getPoint(z);
            // The event lands on the canvas pixel of z, with button 1 and a click count of 1.
            app.argPic.dispatchEvent(new MouseEvent(app.argPic, id, System.currentTimeMillis(), 0,
                    p.x, p.y, 1, false, MouseEvent.BUTTON1));
        });
        idle();
    }

    void press(Complex z) throws Exception {
        mouse(MouseEvent.MOUSE_PRESSED, z);
    }

    void plot() throws Exception {
        click(app.Plot);
        // Polls working every 50 ms for at most 600 rounds, about 30 seconds, before failing.
        for (int i = 0; i < 600 && read(() -> app.working); i++) Thread.sleep(50);
        idle();
        assertFalse(read(() -> app.working), "plot did not finish");
    }

    BufferedImage paint() throws Exception {
        return paint(app);
    }

    /** The canvas painted on white. */
    static BufferedImage paint(PrincArg app) throws Exception {
        // A fresh image of the canvas's size, filled white so that unpainted pixels read as white.
        BufferedImage img = new BufferedImage(app.argPic.getWidth(), app.argPic.getHeight(), BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(Color.white);
        g.fillRect(0, 0, img.getWidth(), img.getHeight());
        g.dispose();
        return paint(app, img);
    }

    /** The canvas painted again over the picture it left in img, as Swing repaints it. */
    static BufferedImage paint(PrincArg app, BufferedImage img) throws Exception {
        edt(() -> {
            Graphics2D g = img.createGraphics();
            app.argPic.paintComponent(g);
            g.dispose();
        });
        return img;
    }

    /** Whether the 4-pixel dot drawn about p has the colour c. */
    static boolean dot(BufferedImage img, Point p, Color c) {
        // Tests the pixel up and to the left of p, which lies inside the dot.
        return img.getRGB(p.x - 1, p.y - 1) == c.getRGB();
    }

    /** Opens a colour chooser from the menu and picks c in it, or cancels it when c is null. */
    void choose(JMenuItem item, String title, Color c) throws Exception {
        // The click is queued without waiting, so this thread can look for the dialog while it is
        // open.
        SwingUtilities.invokeLater(item::doClick);
        JDialog dialog = null;
        // Looks every 50 ms, up to 200 times, for a showing dialog with the given title.
        for (int i = 0; i < 200 && dialog == null; i++) {
            Thread.sleep(50);
            for (Window w : Window.getWindows())
                if (w instanceof JDialog && w.isShowing() && title.equals(((JDialog) w).getTitle()))
                    dialog = (JDialog) w;
        }
        assertNotNull(dialog, title);
        JDialog d = dialog;
        edt(() -> {
            if (c != null) find(d, JColorChooser.class, null).setColor(c);
            // The OK or Cancel button is found by the look and feel's own text for it.
            String text = UIManager.getString(c != null ? "ColorChooser.okText" : "ColorChooser.cancelText");
            find(d, AbstractButton.class, text).doClick();
        });
        idle();
    }

    static <T> T find(Container root, Class<T> type, String text) {
        for (Component c : root.getComponents()) {
            // The search is depth-first, and a non-null text casts to AbstractButton, so text
            // suits button types only.
            if (type.isInstance(c) && (text == null || text.equals(((AbstractButton) c).getText())))
                return type.cast(c);
            if (c instanceof Container) {
                T found = find((Container) c, type, text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
