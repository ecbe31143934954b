/*
 * Runs SnowEffect on a tall canvas and a wide one, comparing each frame with a copy of the one
 * before. A type-0 flake falls 5 rows and moves 3 columns left each frame, and other flakes move 7
 * and 5. Stars fall one row. All positions wrap modulo the canvas size.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class SnowEffectTest {

    /** Canvas sizes as width and height: a tall and a wide screen */
    static final int[][] SIZES = {{176, 208}, {208, 176}};

    @Test
    public void snowMovesDownAndLeftAndWrapsInsideTheView() {
        for (int[] size : SIZES) {
            int W = size[0], H = size[1];
            SnowEffect snow = new SnowEffect(W, H);
            // Positions can be null before the first drawSnow, so one frame is drawn before the
            // first copy.
            snow.drawSnow(new Recorder());
            for (int frame = 0; frame < 100; frame++) {
                int[] x = snow.xPositions.clone(), y = snow.yPositions.clone();
                snow.drawSnow(new Recorder());
                for (int i = 0; i < snow.count; i++) {
                    boolean shortStreak = snow.types[i] == 0;
                    assertEquals((y[i] + (shortStreak ? 5 : 7)) % H, snow.yPositions[i]);
                    // Adding W keeps the left wrap non-negative. With W = 176, x = 1 and a short
                    // streak, (1 - 3 + 176) % 176 = 174.
                    assertEquals((x[i] - (shortStreak ? 3 : 5) + W) % W, snow.xPositions[i]);
                }
            }
        }
    }

    @Test
    public void starsMoveDownByOneAndWrapInsideTheView() {
        for (int[] size : SIZES) {
            int W = size[0], H = size[1];
            SnowEffect snow = new SnowEffect(W, H);
            snow.drawStars(new Recorder());
            for (int frame = 0; frame < 200; frame++) {
                int[] y = snow.starY.clone();
                snow.drawStars(new Recorder());
                // Only the first visibleStars entries are checked.
                for (int i = 0; i < snow.visibleStars; i++) {
                    assertEquals((y[i] + 1) % H, snow.starY[i]);
                    assertTrue(snow.starX[i] >= 0 && snow.starX[i] < W);
                }
            }
        }
    }
}
