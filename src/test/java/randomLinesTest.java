/*
 * Drives the randomLines MIDlet in a headless emulator by calling the game canvas's keyPressed
 * directly, then checks seq, page, level and scores and which screen is shown. The MIDlet and
 * canvas are static, t1 captures the canvas the later tests use, and t8 ends the MIDlet, so it has
 * to sort last.
 */
import static org.junit.Assert.*;

import java.util.function.BooleanSupplier;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Image;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

// The MIDlet started as the emulator starts it; each test goes on from the state the one before left.
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class randomLinesTest {

	static randomLines m;

	static randomLinesCanvas c;

	@BeforeClass
	public static void start() {
		System.setProperty("java.awt.headless", "true");
		// The record store is kept in memory, so the high-score table starts as five empty rows
		// with score 0, which t5's expected fourth row shows.
		Headless.main(new String[] { "--appclassloader", "system", "--rms", "memory", "randomLines" });
		m = (randomLines) MIDletBridge.getCurrentMIDlet();
	}

	static void waitFor(BooleanSupplier condition) throws InterruptedException {
		// Polls for about ten seconds, 1000 tries of 10 ms, then asserts, so a condition that
		// never holds fails the test instead of hanging it.
		for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++)
			Thread.sleep(10);
		assertTrue(condition.getAsBoolean());
	}

	// the display changes through the emulator's event queue
	static Object shown(Class<?> type) throws InterruptedException {
		waitFor(() -> type.isInstance(m.display.getCurrent()));
		return m.display.getCurrent();
	}

	static void key(int code) {
		// Bypasses the event queue, so the state has changed before the next line runs.
		c.keyPressed(code);
	}

	static void right(int times) {
		for (int i = 0; i < times; i++)
			key(Canvas.KEY_NUM0 + c.lines);
	}

	static void save() {
		m.commandAction(new Command("Save", Command.BACK, 1), m.display.getCurrent());
	}

	// a game over that ranks: the name form shows, and its Save shows the table
	static void gameOver(String name) throws InterruptedException {
		key(Canvas.KEY_NUM1 + c.lines % 9);
		shown(Form.class);
		assertTrue(c.formEntryMode);
		m.highScoreName_TF.setString(name);
		save();
		assertEquals(111, c.seq);
		shown(randomLinesCanvas.class);
	}

	@Test
	public void t1_logoHandsOverToGameCanvas() throws Exception {
		// the loading bar is drawn while the game canvas is being created
		Image frame = Image.createImage(176, 220);
		// Paints the loading screen until the canvas exists, for at most ten seconds.
		long end = System.currentTimeMillis() + 10000;
		while (m.canvas == null && System.currentTimeMillis() < end)
			m.lg.paint(frame.getGraphics());
		waitFor(() -> m.display.getCurrent() == m.lg);
		waitFor(() -> m.canvas != null && m.display.getCurrent() == m.canvas);
		c = m.canvas;
		assertEquals(c.totalMedia, c.loadedMedia);
	}

	@Test
	public void t2_firstScreenGivesWayToTitle() throws Exception {
		assertEquals(0, c.seq);
		waitFor(() -> c.seq == 1);
	}

	@Test
	public void t3_keysOtherThanDigitsAreIgnoredInPlay() {
		key(Canvas.KEY_NUM5);
		assertEquals(8, c.seq);
		int lines = c.lines, end = c.ends[0][0];
		// Both keys lie outside KEY_NUM1 to KEY_NUM9, so page, score and board must stay as they
		// were.
		key(Canvas.KEY_NUM0);
		key(Canvas.KEY_STAR);
		assertEquals(8, c.seq);
		assertEquals(1, c.page);
		assertEquals(0, c.Score);
		assertEquals(lines, c.lines);
		assertEquals(end, c.ends[0][0]);
	}

	@Test
	public void t4_tenRightAnswersEndTheLevelAndSaveStartsTheNext() throws Exception {
		// Ten hits at level 1 take page from 1 to 11, which shows the form; after Save, Score
		// starts again at 0 while originalScore keeps the 10.
		right(10);
		shown(Form.class);
		save();
		shown(randomLinesCanvas.class);
		assertEquals(8, c.seq);
		assertEquals(2, c.level);
		assertEquals(0, c.Score);
		assertEquals(1, c.page);
		assertEquals(10, c.originalScore);
	}

	@Test
	public void t5_rankingScoreIsStoredInItsRow() throws Exception {
		// Each game ends on a wrong answer: Ann's 10 takes row 0; Bob's 1 fails against 10 and so
		// takes row 1; Cid's 2 also takes row 1, moving Bob down to row 2.
		gameOver("Ann");
		key(Canvas.KEY_NUM1);
		key(Canvas.KEY_NUM5);
		right(1);
		gameOver("Bob");
		key(Canvas.KEY_NUM1);
		key(Canvas.KEY_NUM5);
		right(2);
		gameOver("Cid");
		// A fresh manager rereads the store, showing the rows were written; it also becomes
		// GameDataManager.object.
		GameDataManager stored = new GameDataManager();
		assertEquals("Ann 10, Cid 2, Bob 1,  0, ",
				row(stored, 0) + row(stored, 1) + row(stored, 2) + row(stored, 3));
	}

	static String row(GameDataManager table, int i) {
		return table.names[i] + " " + table.scores[i] + ", ";
	}

	@Test
	public void t6_scoreWithoutRowGoesToTableWithoutForm() {
		key(Canvas.KEY_NUM1);
		key(Canvas.KEY_NUM5);
		// A wrong answer at once leaves originalScore 0, and every row holds at least 0, so
		// wheretoinsert returns 5 and the table shows without the form.
		key(Canvas.KEY_NUM1 + c.lines % 9);
		assertEquals(111, c.seq);
		assertFalse(c.formEntryMode);
		assertSame(c, m.display.getCurrent());
	}

	@Test
	public void t7_noReturnsToTheGame() throws Exception {
		key(Canvas.KEY_NUM1);
		key(Canvas.KEY_NUM5);
		right(3);
		int lines = c.lines;
		key(-7);
		ConfirmationDialog dialog = (ConfirmationDialog) shown(ConfirmationDialog.class);
		// No gives code 1; the board, page and score must survive it.
		dialog.commandAction(dialog.no, dialog);
		shown(randomLinesCanvas.class);
		assertEquals(8, c.seq);
		assertEquals(4, c.page);
		assertEquals(3, c.Score);
		assertEquals(lines, c.lines);
		// a pause and a resume keep the game on screen
		MIDletBridge.getMIDletAccess(m).pauseApp();
		MIDletBridge.getMIDletAccess(m).startApp();
		boolean[] done = { false };
		// Runs after events already queued, so the check sees whatever resuming did.
		m.display.callSerially(() -> done[0] = true);
		waitFor(() -> done[0]);
		assertSame(c, m.display.getCurrent());
	}

	@Test(expected = IllegalStateException.class)
	public void t8_yesEndsTheMIDletAndItsTimer() throws Exception {
		key(-7);
		ConfirmationDialog dialog = (ConfirmationDialog) shown(ConfirmationDialog.class);
		dialog.commandAction(dialog.yes, dialog);
		assertNotSame(m, MIDletBridge.getCurrentMIDlet());
		// a cancelled timer takes no more tasks
		c.timer.schedule(new timerTask(c), 0);
	}
}
