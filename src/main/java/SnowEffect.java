import java.util.Random;

import javax.microedition.lcdui.Graphics;

/**
 * Draws snow streaks and drifting stars inside a view shifted by offsetX and offsetY.
 */
public class SnowEffect {
    
    boolean initialized;
    
    boolean animating = true;
    
    /**
     * Only the first count slots are used. count must not exceed maxFlakes.
     */
    int count = 50;
    
    int baseSpeed = 2;
    
    int[] xPositions;
    
    int[] yPositions;
    
    int[] speeds;

    int timer;
    
    int minInterval = 20;
    
    int tailWidth = 7;
    
    int tailHeight = 13;
    
    int drift;
    
    short offsetX;
    
    short offsetY;
    
    byte[] types;
    
    int maxFlakes = 120;
    
    //Stars
    boolean starsInitialized;
    
    boolean moving = true;
    
    int starCount = 120;
    
    int visibleStars = 120;
    
    int phase;
    
    int[] starX;
    
    int[] starY;
    
    int[] starDrift;
    
    byte[] starType;

    /**
     * Draws the snow
     * @param graphics
     */
    public void drawSnow(Graphics graphics) {
        Random random = new Random();
        
        if (!initialized) {
            xPositions = new int[maxFlakes];
            yPositions = new int[maxFlakes];
            speeds = new int[maxFlakes];
            types = new byte[maxFlakes];
            
            for (int i = 0; i < count; i++) {
                // Flakes start 8 px apart, so 50 flakes cover x = 0..392 before the first wrap.
                xPositions[i] = (i * 8);
                // r % 100 lies in -99..99, so the start may sit above the view. With height 176,
                // -50 gives -88. The first wrap brings it back in.
                yPositions[i] = ((random.nextInt() % 100) * height) / 100 + offsetY;
                speeds[i] = Math.abs(baseSpeed + (random.nextInt() % 5));
                // The value lies in -5..5 and only 0 makes a short streak, so about 1 flake in 11
                // is short.
                types[i] = (byte) (random.nextInt() % 6);
            }
            
            initialized = true;
        }
        
        graphics.setColor(167, 167, 167);
        
        // Set up drift movement if timer allows
        if (animating && timer <= 1) {
            // This gives -59..99. Only drawStars counts timer down.
            timer = minInterval + random.nextInt() % 80;
            drift = Math.abs(random.nextInt() % 5);
        }
        
        for (int i = 0; i < count; i++) {
            // Update movement if animating
            if (animating) {
                if (types[i] == 0) {
                    yPositions[i] += 5;
                    xPositions[i] -= 3;
                } else {
                    yPositions[i] += 7;
                    xPositions[i] -= 5;
                }
                
                // Wrap around screen boundaries
                yPositions[i] = (yPositions[i] - offsetY + height) % height + offsetY;
                xPositions[i] = ((xPositions[i] - offsetX + width) % width) + offsetX;
                
                // Randomly adjust speed
                int speedChange = random.nextInt() % 10;
                if (speedChange > 8) {
                    speeds[i]++;
                }
                if (speedChange < 2) {
                    speeds[i]--;
                }
                
                // Clamp speed values
                if (speeds[i] < 0) {
                    speeds[i] = 0;
                }
                // A speed of 5 is kept. Only values above 5 drop back to 4.
                if (speeds[i] > 5) {
                    speeds[i] = 4;
                }
            }
            
            // Draw the snow particle
            if (types[i] == 0) {
                // Short streak
                graphics.drawLine(xPositions[i] - offsetX, yPositions[i] - offsetY, 
                                xPositions[i] - offsetX - 1, yPositions[i] - offsetY + 1);
            } else {
                // Long diagonal streak
                graphics.drawLine(xPositions[i] - offsetX, yPositions[i] - offsetY, 
                                xPositions[i] - offsetX - tailWidth, yPositions[i] - offsetY + tailHeight);
            }
        }
    }
    private int width;
    private int height;
    Random random = new Random();

    SnowEffect(int w, int h) {
        width = w;
        height = h;
    }
    
   
    public void drawStars(Graphics graphics) {
        if (!starsInitialized) {
            starX = new int[starCount];
            starY = new int[starCount];
            starDrift = new int[starCount];
            starType = new byte[starCount];
            
            for (int i = 0; i < starCount; i++) {
                // The start lies within ±0.99 × width of offsetX, so it can begin outside the
                // view.
                starX[i] = (random.nextInt() % 100) * width / 100 + offsetX;
                starY[i] = (random.nextInt() % 100) * height / 100 + offsetY;
                // This is the per-frame x step, one of -1, 0 or 1.
                starDrift[i] = random.nextInt() % 2;
                // Type 0, about a third of the stars, is drawn as a 2x2 square. The rest are
                // single pixels.
                starType[i] = (byte) (random.nextInt() % 2);
            }
            
            starsInitialized = true;
        }
        
        graphics.setColor(255, 255, 255); // white for stars
        
        // Handle timing and direction of the horizontal drift
        if (moving) {
            if (timer > 1) {
                timer--;
            } else {
                // This gives 13..27 frames before the next change of direction.
                timer = minInterval + random.nextInt() % 8;
                phase = random.nextInt() % 2;
                
                // Ensure phase is not 0
                while (phase == 0) {
                    phase = random.nextInt() % 2;
                }
            }
        }
        
        for (int i = 0; i < visibleStars; i++) {
            if (moving) {
                // Move stars
                starX[i] += starDrift[i];
                starY[i]++;
                
                // Wrap stars around the view, as drawSnow wraps the flakes
                starX[i] = (starX[i] - offsetX + width) % width + offsetX;
                starY[i] = (starY[i] - offsetY + height) % height + offsetY;
                
                // Change horizontal drift when timer expires
                if (timer <= 1) {
                    // Only -9..-7 pass, about 3 values in 19. Those stars pick their own ±1 step,
                    // and the rest follow the shared phase.
                    if (random.nextInt() % 10 < -6) {
                        starDrift[i] = random.nextInt() % 2;
                        // Ensure drift value is not 0
                        while (starDrift[i] == 0) {
                            starDrift[i] = random.nextInt() % 2;
                        }
                    } else {
                        starDrift[i] = phase;
                    }
                }
            }
            
            // Draw the star
            if (starType[i] != 0) {
                // Draw star as single pixel point
                graphics.drawLine(starX[i] - offsetX, starY[i] - offsetY, 
                                starX[i] - offsetX, starY[i] - offsetY);
            } else {
                // Draw star as small square
                graphics.drawRect(starX[i] - offsetX, starY[i] - offsetY, 1, 1);
            }
        }
    }
}
