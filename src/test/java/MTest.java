/*
 * Drives the MIDlet inside a headless emulator and checks its static fields after keys or direct
 * calls. start polls until M.text begins with "0-Exit", then finds the thread running M.R; press
 * waits for M.KC and M.klawisz to reach zero before sending the next key. All tests share one
 * running instance, so each starts from the state the previous test left, and test6 must run last
 * because it ends the MIDlet.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Canvas;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/**
 * Starts the MIDlet once, as the host does, and runs each job through it in order.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class MTest {

    /**
     * Set by start; test6 joins it to see the loop end.
     */
    static Thread loop;

    @BeforeClass
    public static void start() throws Exception {
	Thread host = new Thread(new Runnable() {
		public void run() {
		    Headless.main(new String[] {"--appclassloader", "system", "--resizableDevice", "240", "320", "FW"});
		}
	    });
	// Daemon, so the emulator thread cannot keep the JVM alive after the tests.
	host.setDaemon(true);
	host.start();
	// Polls at most 1000 times, 10 ms apart, so for about ten seconds.
	for (int i = 0; i < 1000 && !(M.text != null && M.text.startsWith("0-Exit")); i++) {
	    Thread.sleep(10);
	}
	for (Thread t : Thread.getAllStackTraces().keySet()) {
	    for (StackTraceElement e : t.getStackTrace()) {
		// If several threads match, the last one scanned wins.
		if (e.getClassName().equals("M") && e.getMethodName().equals("R")) loop = t;
	    }
	}
	assertTrue("the main loop was not reached", loop != null);
    }

    static void press(int action, int times) throws Exception {
	for (int n = 0; n < times; n++) {
	    M.T.keyPressed(M.T.getKeyCode(action));
	    // Up to 500 polls of 10 ms each; the assert below checks only M.KC, not M.klawisz.
	    for (int i = 0; i < 500; i++) {
		synchronized (M.T) {
		    if (M.KC == 0 && M.klawisz == 0) break;
		}
		Thread.sleep(10);
	    }
	    synchronized (M.T) {
		assertEquals("the loop did not take the press", 0, M.KC);
	    }
	}
    }

    /**
     * Skips the keys: sets all five bands, then joins wynik and tolerancja with a space, so an
     * empty tolerancja leaves a trailing space, as in "470 ".
     */
    static String calculate(int b1, int b2, int b3, int b4, int b5) throws Exception {
	M.band1 = new Real(b1);
	M.band2 = new Real(b2);
	M.band3 = new Real(b3);
	M.band4 = new Real(b4);
	M.band5 = new Real(b5);
	M.calculate();
	return M.wynik + " " + M.tolerancja;
    }

    @Test
    public void test1StartShowsWorkingScreen() {
	assertEquals(1, M.numer_paska);
	assertEquals("black", M.kolor);
	assertEquals("0 0 0 0 10", M.band1 + " " + M.band2 + " " + M.band3 + " " + M.band4 + " " + M.band5);
	assertEquals(36, M.posy);
    }

    @Test
    public void test2MoveStopsAtFirstAndLastColumn() throws Exception {
	press(Canvas.RIGHT, 1);
	assertEquals(2, M.numer_paska);
	press(Canvas.RIGHT, 4);
	assertEquals(5, M.numer_paska);
	assertEquals("none", M.kolor);
	press(Canvas.LEFT, 5);
	assertEquals(1, M.numer_paska);
	assertEquals("black", M.kolor);
    }

    @Test
    public void test3ColourIsStoredAndStopsAtSilverAndBlack() throws Exception {
	press(Canvas.UP, 1);
	assertEquals("brown 1", M.kolor + " " + M.band1);
	// From 1, twelve more presses would give 13 without a limit, so silver 12 shows that the top
	// end clamps.
	press(Canvas.UP, 12);
	assertEquals("silver 12", M.kolor + " " + M.band1);
	press(Canvas.DOWN, 13);
	assertEquals("black 0", M.kolor + " " + M.band1);
    }

    @Test
    public void test4FireCalculates() throws Exception {
	M.band1 = new Real(4);
	M.band2 = new Real(7);
	M.band3 = new Real(2);
	M.band4 = new Real(11);
	M.band5 = new Real(10);
	press(Canvas.FIRE, 1);
	assertEquals("4.7 5%", M.wynik + " " + M.tolerancja);
    }

    @Test
    public void test5CalculateRules() throws Exception {
	assertEquals("47 2%", calculate(4, 7, 0, 2, 10));
	assertEquals("470 ", calculate(4, 7, 1, 3, 10));
	assertEquals("2.2 10%", calculate(2, 2, 5, 12, 10));
	assertEquals("4.7 ", calculate(4, 7, 11, 10, 10));
	assertEquals("0.47 ", calculate(4, 7, 12, 10, 10));
	assertEquals("1 1%", calculate(1, 0, 0, 1, 1));
	calculate(9, 9, 9, 10, 10);
	assertTrue(M.wynik.greaterThan(new Real(999999999)));
    }

    @Test
    public void test6ExitEndsTheMidlet() throws Exception {
	M.T.keyPressed(Canvas.KEY_NUM0);
	loop.join(5000);
	assertFalse(loop.isAlive());
	int[] pixel = new int[1];
	// If szerokosc and wysokosc are 240 and 320, this reads pixel (62, 179); the mask drops the
	// alpha byte.
	M.I.getRGB(pixel, 0, 1, M.szerokosc / 4 + 2, M.wysokosc * 5 / 9 + 2, 1, 1);
	assertEquals(0xFFFFFF, pixel[0] & 0xFFFFFF);
	assertFalse(MIDletBridge.getCurrentMIDlet() instanceof FW);
    }
}
