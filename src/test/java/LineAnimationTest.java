/*
 * Tests LineAnimation's static wave generation and drawing over 20 fixed seeds, and its start and
 * stop. The tests swap in a seeded or counting Random for the shared static field. restoreRandom
 * puts back an unseeded one after each test.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Random;

import org.junit.After;
import org.junit.Test;

public class LineAnimationTest {

    static final int W = 176, H = 176;

    @After
    public void restoreRandom() {
        LineAnimation.random = new Random();
    }

    /** Checks that wave two or three starts on wave one at a row s >= 2, keeps its points within
     *  one column of each other and ends 1..(H + 1) / 2 rows later, with -1 outside that span. */
    static void assertSpan(int[] wave, int[] one) {
        // Waves two and three begin at the same column as wave one.
        assertEquals(one[0], wave[0]);
        // Trims the runs of -1 at both ends to find the rows the wave actually covers.
        int start = 1, end = H;
        while (start < H && wave[start] == -1) start++;
        while (end > start && wave[end - 1] == -1) end--;
        assertTrue(start >= 2);
        // When every row after the first is -1, the wave is empty and nothing else is checked.
        if (start == H) return;
        assertEquals(one[start], wave[start]);
        for (int i = start + 1; i < end; i++) assertTrue(Math.abs(wave[i] - wave[i - 1]) <= 1);
        // With H = 176 a wave may cover at most (176 + 1) / 2 = 88 rows.
        assertTrue(end - start <= (H + 1) / 2);
    }

    /** True when line l joins rows i and i + 1 of the wave at one offset, both points on screen. */
    static boolean fromWave(int[] wave, int[] l) {
        // d is the line's sideways offset from the wave point. It may be at most 2 columns, and
        // both wave points must be at column 3 or more.
        int i = l[1], d = l[0] - wave[i];
        return wave[i] >= 3 && wave[i + 1] >= 3 && Math.abs(d) <= 2 && l[2] == wave[i + 1] + d;
    }

    @Test
    public void wavesAreGeneratedAndDrawnOnlyWhereTheyHavePoints() {
        new LineAnimation(new Recorder(), W, H, 0, 0);
        for (int seed = 0; seed < 20; seed++) {
            LineAnimation.random = new Random(seed);
            LineAnimation.generateWaves(W, H);
            int[] one = LineAnimation.waveOne;
            assertTrue(one[0] >= 0 && one[0] < W);
            // Wave one moves exactly one column left or right on every row.
            for (int i = 1; i < H; i++) assertEquals(1, Math.abs(one[i] - one[i - 1]));
            assertSpan(LineAnimation.waveTwo, one);
            assertSpan(LineAnimation.waveThree, one);

            Recorder g = new Recorder();
            LineAnimation.drawSmoothWaves(g, W, H);
            for (int[] l : g.lines) {
                // Each drawn line goes exactly one row down.
                assertEquals(l[1] + 1, l[3]);
                assertTrue(fromWave(one, l) || fromWave(LineAnimation.waveTwo, l)
                        || fromWave(LineAnimation.waveThree, l));
            }
        }
    }

    @Test
    public void startRunsTheThreadAndStopEndsIt() throws InterruptedException {
        LineAnimation animation = new LineAnimation(new Recorder(), W, H, 0, 0);
        animation.start();
        assertTrue(animation.thread.isAlive());
        animation.stop();
        animation.thread.join(1000);
        assertFalse(animation.thread.isAlive());
    }

    @Test
    public void stopBeforeTheThreadBeginsSkipsTheLoop() {
        final int[] draws = {0};
        // Only calls to the no-argument nextInt are counted.
        LineAnimation.random = new Random() {
            public int nextInt() {
                draws[0]++;
                return super.nextInt();
            }
        };
        LineAnimation animation = new LineAnimation(new Recorder(), W, H, 0, 0);
        animation.stop();
        animation.run();
        // A zero count shows that run returned before drawing any random numbers through
        // nextInt().
        assertEquals("run ticked after an early stop", 0, draws[0]);
    }
}
