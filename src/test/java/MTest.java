import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.microemu.app.Headless;

/**
 * Starts the MIDlet once, as the host does, and runs each job through it in order.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class MTest {

    static Thread loop;

    @BeforeClass
    public static void start() throws Exception {
	Thread host = new Thread(new Runnable() {
		public void run() {
		    Headless.main(new String[] {"--appclassloader", "system", "--resizableDevice", "240", "320", "FW"});
		}
	    });
	host.setDaemon(true);
	host.start();
	for (int i = 0; i < 1000 && !(M.text != null && M.text.startsWith("0-Exit")); i++) {
	    Thread.sleep(10);
	}
	for (Thread t : Thread.getAllStackTraces().keySet()) {
	    for (StackTraceElement e : t.getStackTrace()) {
		if (e.getClassName().equals("M") && e.getMethodName().equals("R")) loop = t;
	    }
	}
	assertTrue("the main loop was not reached", loop != null);
    }

    @Test
    public void test1StartShowsWorkingScreen() {
	assertEquals(1, M.numer_paska);
	assertEquals("black", M.kolor);
	assertEquals("0 0 0 0 10", M.band1 + " " + M.band2 + " " + M.band3 + " " + M.band4 + " " + M.band5);
	assertEquals(36, M.posy);
    }
}
