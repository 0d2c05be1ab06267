import com.nokia.mid.ui.FullCanvas;

import java.util.Random;
import java.util.Timer;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

// The game: count the random lines on the board and press the digit of their count.
class randomLinesCanvas extends FullCanvas {

	int totalMedia = 3;

	int loadedMedia = 0;

	// 0 first screen, 1 title, 8 play, 111 high-score table
	int seq = 0;

	int page, frames, level, Score, originalScore;

	boolean formEntryMode = false;

	GameDataManager gdm;

	randomLines parent;

	Timer timer;

	// first screen, title, board
	Image[] images = new Image[totalMedia];

	Random random = new Random();

	// the board: its count of lines and the ends of each
	int lines;

	int[][] ends = new int[9][4];

	randomLinesCanvas(randomLines par) {
		parent = par;
		gdm = new GameDataManager();
		String[] files = { "/first.png", "/title.png", "/board.png" };
		for (int i = 0; i < totalMedia; i++) {
			try {
				images[i] = Image.createImage(files[i]);
				loadedMedia++;
			} catch (Exception ex) {
				System.out.println("" + ex);
			}
		}
		timer = new Timer();
		timer.schedule(new timerTask(this), 0, 200);
	}

	// starts a level at page 1
	void init() {
		page = 1;
		board();
	}

	// a new board: 1 to 9 lines with random ends on the screen
	void board() {
		lines = 1 + random.nextInt(9);
		for (int i = 0; i < lines; i++)
			for (int j = 0; j < 4; j++)
				ends[i][j] = random.nextInt(j % 2 == 0 ? getWidth() : getHeight());
	}

	// the high-score row that originalScore takes, 5 for none
	int wheretoinsert() {
		int row = 0;
		while (row < 5 && gdm.object.scores[row] >= originalScore)
			row++;
		return row;
	}

	protected void paint(Graphics g) {
		g.setColor(255, 255, 255);
		g.fillRect(0, 0, getWidth(), getHeight());
		g.setColor(0, 0, 0);
		if (seq == 111) {
			for (int i = 0; i < 5; i++)
				g.drawString(gdm.object.names[i] + " " + gdm.object.scores[i], 10, 10 + 20 * i, Graphics.LEFT | Graphics.TOP);
			return;
		}
		g.drawImage(images[Math.min(seq, 2)], getWidth() / 2, getHeight() / 2, Graphics.HCENTER | Graphics.VCENTER);
		if (seq == 1)
			g.drawString("5: play", getWidth() / 2, getHeight() - 20, Graphics.HCENTER | Graphics.TOP);
		if (seq == 8) {
			g.drawString("Level " + level + "  Score " + Score, 0, 0, Graphics.LEFT | Graphics.TOP);
			g.setColor(255, 0, 0);
			for (int i = 0; i < lines; i++)
				g.drawLine(ends[i][0], ends[i][1], ends[i][2], ends[i][3]);
		}
	}

	protected void keyPressed(int key) {
		if (key == -7)
			parent.exitMIDlet();
		else if (seq == 1 && key == KEY_NUM5) {
			level = 1;
			Score = 0;
			originalScore = 0;
			frames = 1;
			seq = 8;
			init();
		} else if (seq == 8 && key >= KEY_NUM1 && key <= KEY_NUM9) {
			if (key - KEY_NUM0 == lines) {
				Score += level;
				originalScore += level;
				if (++page == 11)
					parent.ShowForm();
				else
					board();
			} else if (wheretoinsert() < 5) {
				formEntryMode = true;
				parent.ShowForm();
			} else
				seq = 111;
		} else if (seq == 111)
			seq = 1;
		repaint();
	}

	public void destroy() {
		timer.cancel();
	}
}
