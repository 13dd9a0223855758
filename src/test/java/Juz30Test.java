/*
 * Starts the juz30 MIDlet once in a headless MicroEmulator and shares its DisplayAccess through a
 * static field, so each test begins on the screen the previous one left. A default
 * uncaught-exception handler gathers throwables from every thread into thrown, which the tests
 * compare against an empty list. Screen changes happen asynchronously, so each step is followed by
 * waitFor polling for the expected display.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.function.BooleanSupplier;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.List;
import javax.microedition.lcdui.StringItem;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;
import org.microemu.app.launcher.Launcher;
import org.microemu.device.ui.CommandUI;

/**
 * Drives the MIDlet in MicroEmulator's Headless host, one screen after another: the splash, the
 * list, a translation, Help and Exit. MIDletBridge is static, so the methods run in name order.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class Juz30Test {

    /** What any thread, the splash's among them, let through uncaught. */
    static final java.util.List<Throwable> thrown = Collections.synchronizedList(new ArrayList<Throwable>());

    /**
     * Set once by startMidlet and read by every test; after e_exitDestroysMidlet it no longer
     * belongs to a running juz30.
     */
    static DisplayAccess da;

    /** Starts juz30 in MicroEmulator and waits for its splash. */
    static DisplayAccess start() throws Exception {
        System.setProperty("java.awt.headless", "true");
        // Installed before the MIDlet starts, so exceptions from threads it spawns are recorded
        // too; this replaces any JVM-wide default handler.
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> thrown.add(e));
        Headless.main(new String[] {"--rms", "memory", "--appclassloader", "system", "juz30"});
        // The instanceof checks only pass if the MIDlet's class is the same juz30 class the test
        // loads, which is what the system class loader option gives.
        assertTrue(waitFor(() -> MIDletBridge.getCurrentMIDlet() instanceof juz30, 10000));
        DisplayAccess access = MIDletBridge.getMIDletAccess().getDisplayAccess();
        assertTrue(waitFor(() -> access.getCurrent() instanceof SplashScreen, 10000));
        return access;
    }

    /**
     * Polls every 10 ms until done holds or the deadline passes; the final re-check counts a
     * condition that turns true right at the deadline. For example, 1000 ms allows about 100
     * polls, and a timeout returns false for the caller's assertTrue.
     */
    static boolean waitFor(BooleanSupplier done, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            Thread.sleep(10);
        }
        return done.getAsBoolean();
    }

    @BeforeClass
    public static void startMidlet() throws Exception {
        da = start();
    }

    /** The command that the current screen offers under this label. */
    private static Command command(String label) {
        // Only the current screen's commands are searched, and the first label match wins.
        for (Object ui : da.getCurrentUI().getCommandsUI()) {
            Command c = ((CommandUI) ui).getCommand();
            if (c.getLabel().equals(label)) {
                return c;
            }
        }
        throw new AssertionError(label + " is not offered on " + da.getCurrent().getTitle());
    }

    private static String resource(String name) throws Exception {
        InputStream in = Juz30Test.class.getResourceAsStream("/" + name);
        StringBuilder text = new StringBuilder();
        // Each byte becomes one char, so the expected text is the file's bytes taken one per
        // character.
        for (int b; (b = in.read()) != -1; ) {
            text.append((char) b);
        }
        return text.toString();
    }

    @Test
    public void a_keyOnSplashShowsListAndEndsScroll() throws Exception {
        // The scroll thread is found by a SplashScreen.run frame in its stack, and it must be
        // captured before the key press ends the splash.
        Thread scroll = null;
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            for (StackTraceElement e : t.getStackTrace()) {
                if (e.getClassName().equals("SplashScreen") && e.getMethodName().equals("run")) {
                    scroll = t;
                }
            }
        }
        assertTrue("the splash scrolls", scroll != null);
        da.keyPressed(Canvas.KEY_NUM5);
        assertTrue(waitFor(() -> da.getCurrent() instanceof List, 1000));
        List list = (List) da.getCurrent();
        assertEquals("Tarjamah Al-Quran Juz 30", list.getTitle());
        assertEquals(38, list.size());
        scroll.join(1000);
        assertFalse("the scroll ends with the splash", scroll.isAlive());
        // An empty list prints as "[]", so a failure message shows every recorded throwable.
        assertEquals("[]", thrown.toString());
    }

    @Test
    public void b_entryOpensItsTranslation() throws Exception {
        List list = (List) da.getCurrent();
        // Each row holds a list index, the title after "Tarjamah:" and the resource number; for
        // example, index 1 expects "An-Naas" and 114.txt.
        String[][] entries = {{"0", "Pengantar", "115"}, {"1", "An-Naas", "114"}, {"37", "An-Naba", "78"}};
        for (String[] entry : entries) {
            list.setSelectedIndex(Integer.parseInt(entry[0]), true);
            da.commandAction(List.SELECT_COMMAND, list);
            assertTrue(waitFor(() -> da.getCurrent() instanceof Form, 1000));
            Form form = (Form) da.getCurrent();
            assertEquals("Tarjamah:" + entry[1], form.getTitle());
            // The translation text is the form's second item.
            assertEquals(resource(entry[2] + ".txt"), ((StringItem) form.get(1)).getText());
            // Returns directly rather than through Back, which c_backReturnsToList covers.
            da.setCurrent(list);
            assertTrue(waitFor(() -> da.getCurrent() == list, 1000));
        }
    }

    @Test
    public void c_backReturnsToList() throws Exception {
        List list = (List) da.getCurrent();
        // Opens whatever entry b left selected, index 37.
        da.commandAction(List.SELECT_COMMAND, list);
        assertTrue(waitFor(() -> da.getCurrent() instanceof Form, 1000));
        da.commandAction(command("Back"), da.getCurrent());
        assertTrue(waitFor(() -> da.getCurrent() == list, 1000));
    }

    @Test
    public void d_helpShowsGuideUntilDismissed() throws Exception {
        List list = (List) da.getCurrent();
        da.commandAction(command("Help"), list);
        assertTrue(waitFor(() -> da.getCurrent() instanceof Alert, 1000));
        Alert help = (Alert) da.getCurrent();
        assertEquals("Panduan", help.getTitle());
        assertEquals(resource("help.txt"), help.getString());
        da.commandAction(command("OK"), help);
        assertTrue(waitFor(() -> da.getCurrent() == list, 1000));
    }

    @Test
    public void e_exitDestroysMidlet() throws Exception {
        da.commandAction(command("Exit"), da.getCurrent());
        // Exit hands control back to the launcher, so later tests can't reuse da.
        assertTrue(waitFor(() -> MIDletBridge.getCurrentMIDlet() instanceof Launcher, 5000));
    }
}
