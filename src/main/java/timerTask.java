import java.util.Random;
import java.util.TimerTask;

class timerTask extends TimerTask
{
    private randomLinesCanvas canvas;
    private Random random;
    /**
     * Counts run calls; it is reset to zero only when seq moves from 0 to 1, and otherwise keeps
     * growing.
     */
    int counter = 0;

    public timerTask(randomLinesCanvas canvas)
    {
        random = new Random();
        this.canvas = canvas;
    }

    public final void run()
    {
        counter++;
         // Only seq 0 has a case, so other values change nothing here.
         switch(canvas.seq)
         {
             case 0:
                // leave the first screen after 15 ticks
                if(counter==15)
                {
                    canvas.seq = 1;
                    counter=0;
                }

                break;

                
         }

         // Repaints on every tick, whatever the value of seq.
         canvas.repaint();

    }
}
