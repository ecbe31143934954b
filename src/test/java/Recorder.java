import java.util.ArrayList;
import java.util.List;

import javax.microedition.lcdui.Graphics;

/**
 * A Graphics that draws nothing and keeps each line it is asked to draw, as x1, y1, x2, y2.
 * The emulator's base Graphics logs an error for every call that a subclass does not override.
 */
class Recorder extends Graphics {

    List<int[]> lines = new ArrayList<int[]>();

    public void drawLine(int x1, int y1, int x2, int y2) {
        lines.add(new int[] {x1, y1, x2, y2});
    }

    public void drawRect(int x, int y, int w, int h) {
    }

    public void setColor(int rgb) {
    }

    public void setClip(int x, int y, int w, int h) {
    }
}
