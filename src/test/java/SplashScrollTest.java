import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.List;

import org.junit.Test;
import org.microemu.DisplayAccess;

/** Leaves the splash alone: its own JVM, as it needs a MIDlet that has just started. */
public class SplashScrollTest {

    @Test
    public void creditsScrollThenListComesByItself() throws Exception {
        DisplayAccess da = Juz30Test.start();
        SplashScreen splash = (SplashScreen) da.getCurrent();
        // MicroEmulator prints what paint throws and goes on, so the test paints for itself.
        Graphics g = Image.createImage(splash.getWidth(), splash.getHeight()).getGraphics();
        assertTrue(Juz30Test.waitFor(() -> {
            splash.paint(g);
            return da.getCurrent() instanceof List;
        }, 60000));
        assertEquals("[]", Juz30Test.thrown.toString());
    }
}
