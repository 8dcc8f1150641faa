/*
 * Starts the program through main, finds the PrincArg window among all open windows, and checks
 * its title, menu order, controls and starting polynomial z − 1. The pixel 50 above each plane's
 * zero point must be black, and Exit then closes the program.
 */
package landaren;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Color;
import java.awt.Window;
import java.awt.image.BufferedImage;

import org.junit.jupiter.api.Test;

class LandaRenTest {
    @Test
    void mainOpensWindowWithMenusPlanesAndLabel() throws Exception {
        LandaRen.main(new String[0]);
        // Three empty passes on the event thread let the window that main queues finish showing
        // before the search for it.
        PrincArgTest.idle();
        PrincArg app = PrincArgTest.read(() -> {
            for (Window w : Window.getWindows())
                if (w instanceof PrincArg) return (PrincArg) w;
            return null;
        });
        assertTrue(app.aFrame.isShowing());
        assertEquals("Principle of the argument", app.aFrame.getTitle());
        String menus = "";
        for (int i = 0; i < app.mBar.getMenuCount(); i++) menus += app.mBar.getMenu(i).getText() + " ";
        assertEquals("File Size Colours Help ", menus);
        assertTrue(app.argPic.isShowing() && app.Plot.isShowing() && app.r1Choice.isShowing());
        assertEquals(PrincArgTest.Z_MINUS_1, app.pLabel.getText());
        BufferedImage img = PrincArgTest.paint(app);
        int x = app.argPic.getZeroPoint().x, xI = app.argPic.getIZeroPoint().x, y = app.argPic.getZeroPoint().y;
        assertEquals(Color.black.getRGB(), img.getRGB(x, y - 50));
        assertEquals(Color.black.getRGB(), img.getRGB(xI, y - 50));
        PrincArgTest.edt(() -> app.exitItem.doClick());
    }
}
