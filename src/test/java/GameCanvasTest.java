/*
 * Starts DataTable in the headless emulator with an in-memory record store. It waits for its
 * GameCanvas to draw a frame and checks that the snow moves. It then checks that a pause and
 * restart keeps the same canvas and thread. Finally it checks that destroyApp ends both threads,
 * and that a never-started MIDlet can be destroyed.
 */
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import java.util.Arrays;

import javax.microedition.lcdui.Display;

import org.junit.Test;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

public class GameCanvasTest {

    @Test
    public void midletShowsTheAnimatedCanvasAndDestroyEndsItsThreads() throws Exception {
        Headless.main(new String[] {"--rms", "memory", "--appclassloader", "system", "DataTable"});
        DataTable midlet = (DataTable) MIDletBridge.getCurrentMIDlet();
        Display display = Display.getDisplay(midlet);
        // Polls up to 100 times at 50 ms, about five seconds, since the screen may be set after
        // Headless.main returns.
        for (int i = 0; i < 100 && display.getCurrent() == null; i++) Thread.sleep(50);
        GameCanvas canvas = (GameCanvas) display.getCurrent();
        for (int i = 0; i < 100 && canvas.snow.xPositions == null; i++) Thread.sleep(50);
        assertNotNull("no frame was drawn", canvas.snow.xPositions);
        // A copy is kept so that later writes to the array cannot change the snapshot being
        // compared.
        int[] before = canvas.snow.xPositions.clone();
        Thread.sleep(300);
        assertFalse("the snow does not move", Arrays.equals(before, canvas.snow.xPositions));

        // A resume after pauseApp calls startApp again.
        Thread thread = canvas.thread;
        midlet.pauseApp();
        midlet.startApp();
        assertSame(canvas, display.getCurrent());
        assertSame(thread, canvas.thread);

        midlet.destroyApp(true);
        // Joining with a timeout makes a thread that keeps running fail the assertions instead of
        // hanging the test.
        canvas.thread.join(1000);
        canvas.animation.thread.join(1000);
        assertFalse(canvas.thread.isAlive());
        assertFalse(canvas.animation.thread.isAlive());

        // The system may destroy a MIDlet that never started.
        new DataTable().destroyApp(true);
    }
}
