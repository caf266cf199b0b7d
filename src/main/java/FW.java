/*
 * Starts the app: makes an M, an off-screen image of its size with a drawing context, shows the M
 * and runs it on its own thread.
 */
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

public class FW extends MIDlet {

    public static FW fw;

    public void startApp() {
	fw = this;
	M.T = new M();
	M.I = Image.createImage(M.T.getWidth(), M.T.getHeight());
	M.G = M.I.getGraphics();
	Display.getDisplay(this).setCurrent(M.T);
	new Thread(M.T).start();
    }

    public void pauseApp() {
    }

    public void destroyApp(boolean unconditional) {
	notifyDestroyed();
    }
}
