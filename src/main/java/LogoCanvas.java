/*
 * Shows a logo image centred on a black FullCanvas while a Timer firing every 250 ms drives the
 * handover to the game canvas. The constructor starts the timer, loads the image and then sets
 * loaded. The first tick that sees loaded asks the MIDlet to build the game canvas if it has none,
 * then sets animEnd so paint adds a media-loading progress bar. Once every media item is loaded,
 * the tick waits one more tick, makes the game canvas current and cancels the timer.
 */
import com.nokia.mid.ui.FullCanvas;

import java.util.Timer;
import java.util.TimerTask;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

class LogoCanvas extends FullCanvas {

	int width;

	int height;

	boolean loaded = false;

	Timer timer;

	randomLines parent;

	Image offscreen;

	public static boolean logoAniDone = false;

	boolean animEnd = false;

	boolean handedOver = false;

	Image iglogo;

	int tat = 0, tat1 = 2, over = 200, NextActive = 0;

	private static class TimeTick extends TimerTask {
		/**
		 * Counts ticks after all media are loaded; the handover happens on the second such tick.
		 */
		private int counter;
		private final LogoCanvas logo;
		
		public final void run() {
			// Runs at most once, because animEnd stays true after this block.
			if (!logo.animEnd && logo.loaded) 
			{
				logo.handedOver = false;
				// Builds the game canvas only if the MIDlet has none yet.
				if ( logo.parent.canvas == null)
					logo.parent.CreateGameCanvas();
				logo.animEnd = true;
				LogoCanvas.logoAniDone = true;
			}
			
			
			// Once all media are loaded, one tick repaints and counts, and the next sets handedOver,
			// shows the game canvas and ends the timer.
			if ((logo.parent.canvas!=null) && (logo.parent.canvas.totalMedia == logo.parent.canvas.loadedMedia)&& logo.handedOver == false)
			{
				if (counter >= 1) {
					logo.handedOver = true;
					logo.parent.display.setCurrent(logo.parent.canvas);
					logo.timer.cancel();
				} else 
				{
					logo.repaint();
					++counter;
				}
			}
			// Repaints on every tick so the progress bar follows loadedMedia.
			logo.repaint();
		}

		public TimeTick(LogoCanvas logo) {
			this.logo = logo;
			counter = 0;
		}
	}

	LogoCanvas(randomLines par) {
		width = getWidth();
		height = getHeight();
		this.parent = par;

		timer = new Timer();
		// With no start delay, ticks can fire before loaded is set below; until then they only
		// repaint.
		timer.schedule(new TimeTick(this), 0,250);
		// An offscreen buffer is used only when the platform does not already double-buffer the
		// canvas.
		if (!isDoubleBuffered()) {
			offscreen = Image.createImage(width, height);
		}
		// loads images
		try {
			iglogo = Image.createImage("/logo.png");
			
		} catch (Exception ex) {
			System.out.println("" + ex);
		}
		// Set after the load attempt, so the timer cannot start the handover before it.
		loaded = true;

	}

	// renders all the graphics
	protected void paint(Graphics gg) {
		Graphics g = gg;

		if (offscreen != null)
			g = offscreen.getGraphics();
		if (loaded) {
			
				g.setColor(0, 0, 0);
				g.fillRect(0, 0, width, height);
				g.setClip(0,0,width,height);
				g.drawImage(iglogo,(width/2)-(iglogo.getWidth()/2), (height/2) - (iglogo.getHeight()/2), Graphics.LEFT|Graphics.TOP);
			
			if (animEnd) {
				g.setColor(255, 255, 255);
				g.fillRect(10, 110, 100 , 6);
				g.setColor(255, 0, 0);
					
				// The bar width uses integer division: with totalMedia 3 and loadedMedia 2 it is
				// (100/3)*2 = 33*2 = 66 pixels of the 100-pixel frame.
				g.fillRect(10, 110, (100/parent.canvas.totalMedia)*parent.canvas.loadedMedia, 6);
				g.setColor(0, 0, 0);
				g.drawRect(10, 110, 100 , 6);
			}
		}
		// If drawing went to the offscreen image, it is copied to the real screen in one step.
		if (g != gg)
			gg.drawImage(offscreen, 0, 0, Graphics.LEFT | Graphics.TOP);
	}

	public void destroy() {
		// frees up the memory
		
		System.gc();
	}

	protected void keyPressed(int keycode) {
	}

}
