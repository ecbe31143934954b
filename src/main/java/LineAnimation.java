import java.util.Random;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Runnable that now and then draws three random vertical waves onto the Graphics it was given.
 * Each wave stores one x value per screen row.
 */
public class LineAnimation implements Runnable
{

 int width , height , halfWidth, halfHeight;
 Graphics graphics;
 Image image;
 /**
  * One generator is shared by every instance and by the static wave methods.
  */
 static Random random = new Random();
 boolean stopped;
 Thread thread;
  
 int counter; 
 static long frameTimeMillis;
 static long timestamp;
 public LineAnimation ( Graphics g , int w , int h ,int oX , int oY )
 {
   width = w ;
   height = h;
   graphics = g;
   originX = oX;
   originY  = oY;
   halfWidth = width >> 1;
   halfHeight = height >> 1;
  
   // The wave arrays are static and hold one entry per row, so the newest instance sets their size
   // for all instances.
   allocate ( height );
   }
  

void stop ()
{
  stopped = true;
}  
 

/**
 * The thread is created once. The isAlive check keeps start from being called on a running thread,
 * and any exception from start is ignored.
 */
void start ()
  {
     try 
     {
       if ( thread == null )
         thread = new Thread ( this );
       
      if ( !thread.isAlive ())    
        thread.start();
       
      }catch ( Exception e ){}
  }
  
  
  void tick ()
  {
      // abs(r % 100) gives 0..99, so this passes about 70% of the time and the inner test about
      // 12%. renderRandomly then goes on about half the time, so roughly 4% of ticks redraw, about
      // one in 25.
      if ( abs ( random.nextInt() % 100 ) < 70 )
         if ( abs ( random.nextInt() % 100 ) < 12 ) 
          {
            //occasionally draw a new set of waves
            renderRandomly ( graphics , width , height );
           }  
   }
  
  //no coding required here       
  protected void paint ( Graphics g )
  {
 
   }


  public void run ( )
  {
    // A stop that comes before the thread begins means the loop never runs at all.
    if ( stopped ) return ;
    do
    {
      tick();
      //don't make it too fast
      try
      {
     	// An interrupt only cuts this pause short. The loop ends only when stopped is set.
     	Thread.sleep ( 20 );
	   }catch ( InterruptedException ie ){}
      
     }while ( !stopped );
    }
  
 
  
  /**
   * renders animation randomly
   */
  static void renderRandomly ( Graphics g  , int w , int h )
  {
        if ( abs(random.nextInt()) % 100 > 50 ) return;
        // drawSmoothWaves reads the arrays generateWaves has just filled, so the order matters.
        generateWaves ( w , h );
        drawSmoothWaves ( g  , w , h );
  }
  
  
  /**
   * gives offset to drawing so that the animation can 
   * appear at center of screen
   */
   int originX , originY;
  
  /**
   * -1 means the wave has no point on that row. It fails the x >= 3 test, so nothing is drawn
   * there.
   */
  static int waveOne[],waveTwo[],waveThree[];
  
/**
 * allocates for waves
 */  
 static void allocate ( int size )
 {
   waveOne = new int [ size ];
  
   waveTwo   = new int [ size ];
  
   waveThree = new int [ size ];
    
 }
  
  
  /**
   * draws the three waves pixel by pixel
   */
  static void drawWaves ( Graphics g , int w , int h )
  {
    //set clip
    
   g.setClip ( 0 , 0 , w , h );
  
   // Each point is five pixels: dark blue at x±2, blue at x±1 and white at x. The range 3..w-3
   // keeps x±2 inside 1..w-1.
   for (int i =2 ; i < h; i ++ )
   {
     //if the wave position is within screen co-ordinates
     if ( waveOne[i] >= 3 && waveOne[i] < ( w - 2 ) )
     {
       g.setColor ( 0x000080 );
       //wave gives invert dark-blue effect
       g.drawLine ( waveOne[i] - 2 , i , waveOne[i] - 2 , i );
      
       g.drawLine (  waveOne[i] + 2 , i , waveOne[i] + 2 , i );
       
       g.setColor ( 0x0000f0 );
       //wave gives invert blue effect
       g.drawLine (  waveOne[i] - 1 , i , waveOne[i] - 1 , i );
       
       g.drawLine ( waveOne[i] + 1 , i , waveOne[i] + 1 , i );
     
       g.setColor ( 0xffffff );
        //wave gives white effect
       g.drawLine (  waveOne[i] , i , waveOne[i] , i );
     } 
    
     if ( waveTwo[i] >= 3 && waveTwo[i] < ( w - 2 ) )
     {
       g.setColor ( 0x000080 );
      
       g.drawLine (  waveTwo[i] - 2 , i,  waveTwo[i] - 2, i );
       
       g.drawLine ( waveTwo[i] + 2 , i , waveTwo[i] + 2 , i );
       
       
       g.setColor ( 0x0000f0 );
       g.drawLine ( waveTwo[i] - 1 , i , waveTwo[i] - 1 , i );
       g.drawLine (   waveTwo[i] + 1 , i, waveTwo[i] + 1 , i );
     
       g.setColor ( 0xffffff );
       
       g.drawLine (waveTwo[i] , i , waveTwo[i] , i );
     }
     
     if ( waveThree[i] >= 3 && waveThree[i] < ( w - 2 ) )
     {
       g.setColor ( 0x000080 );
       g.drawLine (  waveThree[i] - 2 , i , waveThree[i] - 2 , i);
       
       g.drawLine (  waveThree[i] + 2 , i , waveThree[i]  + 2 , i);
       
       g.setColor ( 0x0000f0 );
       g.drawLine ( waveThree[i] - 1 , i , waveThree[i] - 1 , i );
       
       g.drawLine( waveThree[i] + 1 , i , waveThree[i] + 1 , i );
     
       g.setColor ( 0xffffff );
       
       g.drawLine (   waveThree[i] , i , waveThree[i] , i );
      
      }
             
   }   
  }
  
  
  /**
   * waves effects appears smoother due to these
   * lines of codes
   */
  static void drawSmoothWaves ( Graphics g , int w, int h )
  {
    long timeStamp = System.currentTimeMillis();
     //reclip
    g.setClip ( 0 , 0 , w , h );
    // With h reduced by 2, i + 1 never passes the last row. For h = 208, i runs 2, 4, ..., 204 and
    // the last row read is 205.
    h -= 2;
    w -= 2;
   
    // Each pass joins row i to row i+1 with a short segment, so the wave is drawn two rows per
    // step.
    for (int i = 2 ; i< h;i+=2)
    {
       int firstStripX , secondStripX;
       firstStripX =  waveOne[i];
       secondStripX  =   waveOne[i+1];
       //if the wave position is within the screen co-ordinates
       //draw gradient effect
       if (firstStripX >= 3 && firstStripX <= w && secondStripX >= 3 && secondStripX <= w ) {
         g.setColor( 0xffffff );
         //bright white line    
         g.drawLine (firstStripX ,i, secondStripX , i+1);
        
         g.setColor( 0x80 );
         //blue line
         g.drawLine (firstStripX - 2 ,i , secondStripX - 2, i + 1 );
         g.drawLine (firstStripX + 2 ,i, secondStripX + 2 , i +1 );
         
         g.setColor(0xf0 );
         //strong blue line
         g.drawLine (firstStripX + 1 ,i, secondStripX + 1 , i + 1 );  
         g.drawLine (firstStripX - 1 ,i , secondStripX - 1, i + 1 );
       }
       
       firstStripX =  waveTwo[i];
       secondStripX  =   waveTwo[i+1];
       //if the wave position is within the screen co-ordinates
       //draw gradient effect
       if (firstStripX >= 3 && firstStripX <= w && secondStripX >= 3 && secondStripX <= w ) {
         g.setColor( 0xffffff );
         //bright white line    
         g.drawLine (firstStripX ,i, secondStripX , i+1);
        
         g.setColor( 0x80 );
         //blue line
         g.drawLine (firstStripX - 2 ,i , secondStripX - 2, i + 1 );
          g.drawLine (firstStripX + 2 ,i, secondStripX + 2 , i +1 );
         
         g.setColor(0xf0 );
         //strong blue line
         g.drawLine (firstStripX + 1 ,i, secondStripX + 1 , i + 1 );  
         g.drawLine (firstStripX - 1 ,i , secondStripX - 1, i + 1 );
       }
       
       firstStripX =  waveThree[i];
       secondStripX  =   waveThree[i+1];
       //if the wave position is within the screen co-ordinates
       //draw gradient effect
       if (firstStripX >= 3 && firstStripX <= w && secondStripX >= 3 && secondStripX <= w ) {
         g.setColor( 0xffffff );
         //bright white line    
         g.drawLine (firstStripX ,i, secondStripX , i+1);
        
         g.setColor( 0x80 );
         //blue line
         g.drawLine (firstStripX - 2 ,i , secondStripX - 2, i + 1 );
          g.drawLine (firstStripX + 2 ,i, secondStripX + 2 , i +1 );
         
         g.setColor(0xf0 );
         //strong blue line
         g.drawLine (firstStripX + 1, i, secondStripX + 1 , i + 1 );  
         g.drawLine (firstStripX - 1 ,i , secondStripX - 1, i + 1 );
       }
  }
   
   frameTimeMillis = System.currentTimeMillis() - timeStamp;
}
  
  
  /**
   * generates waves
   */
  static void generateWaves ( int w , int h )
  {
   
    // The remainder is taken before abs, so the start column stays within 0..w-1. All three waves
    // begin at the same column.
    waveOne [ 0 ]= abs( random.nextInt() % w );
    waveTwo[0] = waveOne[0];
    waveThree[0] = waveOne[0];
   
    //find out where the second and third waves start randomly
     int waveTwoStart = abs ( random.nextInt() % (h - 2) ) + 2;
     int waveThreeStart = abs ( random.nextInt () % (h - 2) ) + 2;
     int waveTwoEnd = waveTwoStart;
     int waveThreeEnd = waveThreeStart;
     //find out where wave end randomly 
    
   		waveTwoEnd += (abs ( random.nextInt () % h ) >> 1 ) + 1;
   		// The end is 1..(h+1)/2 rows after the start, for example 1..104 when h = 208. Rows from
   		// the end onward are reset to -1. An end at or past h leaves the whole tail in place.
   		waveThreeEnd += (abs ( random.nextInt () % h ) >> 1) + 1;
    
    
     //first equation      
    for (int i=1 ;i< h;i++)
     {
      // abs(r % 10) gives 0 about half as often as 1..9, so the +1 step comes about 8 times in 19.
      // The wave tends to drift left and may leave the screen.
      waveOne[i] = waveOne[i-1] + (abs(random.nextInt() % 10) > 5? 1:-1);
      waveTwo [i] = -1;
      waveThree [i] = -1;
     }
     
    //second equation
    waveTwo [waveTwoStart] = waveOne [waveTwoStart];
    // The row before the start is still -1, so the first step uses the else branch. A falling wave
    // keeps falling or stays flat, and a flat or rising one keeps rising or stays flat.
    for ( int i = waveTwoStart + 1; i< h; i++)
    {
      //if previous slope is upside
      if ( waveTwo [i - 2] > waveTwo[i-1])
      waveTwo [i] = waveTwo[i-1] +(abs(random.nextInt() % 10) > 5? -1:0);
      else
       //or if previous slope is downside
       waveTwo [i] = waveTwo[i-1] + (abs(random.nextInt() % 10) > 5? 0:1);
    }
    
    //third equation
    waveThree [waveThreeStart] = waveOne [waveThreeStart];
    
    for (int i = waveThreeStart +1; i< h ;i++)
    {
      if ( waveThree [i - 2] > waveThree[i-1])
      waveThree [i] = waveThree[i-1] +(abs(random.nextInt() % 10) > 5? -1:0);
      else
      waveThree [i] = waveThree[i-1] + (abs(random.nextInt() % 10) > 5? 0:1);
    }
    
    
    
    
     //cancel wavetwo's tail
     for (int i = waveTwoEnd ; i< h ;i++)
        waveTwo [i] = -1;
      
      //cancel wavethree's tail
      for ( int i = waveThreeEnd ; i< h ;i++)
         waveThree[i] = -1; 
     
    
  }
  
   /**
   * an implementation of java.lang's Math.abs() method
   */
  public static int abs(int x)
{
	// -Integer.MIN_VALUE overflows, so that one input comes back unchanged and negative.
	return( ((x < 0) ? -x : x));
}

}
