import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

/**
 * The MIDlet's screen. Its thread draws stars and snow onto one off-screen image each frame,
 * while a LineAnimation thread now and then draws waves onto the same image.
 */
public class GameCanvas extends Canvas implements Runnable {

    /** Frame time in milliseconds */
    static final int FRAME_TIME = 50;

    MIDlet midlet;

    Image image;

    Graphics buffer;

    LineAnimation animation;

    SnowEffect snow;

    boolean stopped;

    Thread thread;

    public GameCanvas(MIDlet midlet) {
        this.midlet = midlet;
        int width = getWidth();
        int height = getHeight();
        image = Image.createImage(width, height);
        buffer = image.getGraphics();
        // The waves get a Graphics of their own, so their colour and clip never mix with the
        // frame's.
        animation = new LineAnimation(image.getGraphics(), width, height, 0, 0);
        snow = new SnowEffect(width, height);
    }

    void startThread() {
        thread = new Thread(this);
        thread.start();
        animation.start();
    }

    void stopThread() {
        stopped = true;
        animation.stop();
    }

    public void run() {
        while (!stopped) {
            buffer.setColor(0);
            buffer.fillRect(0, 0, image.getWidth(), image.getHeight());
            snow.drawStars(buffer);
            snow.drawSnow(buffer);
            // Waves that LineAnimation draws during this pause are shown by the repaint after it
            // and cleared by the next frame, so they flash for one frame.
            try {
                Thread.sleep(FRAME_TIME);
            } catch (InterruptedException ie) {
            }
            repaint();
            serviceRepaints();
        }
    }

    protected void paint(Graphics g) {
        g.drawImage(image, 0, 0, Graphics.TOP | Graphics.LEFT);
    }
}
