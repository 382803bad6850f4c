/*
 * Drives each game from the menu the way a player would. start opens a game from MenuScreenTest's
 * carousel and answers the name dialog. rightChoice reads the question from TextViews t1 to t4 and
 * works out the answer, and play taps through twenty questions. The tests then check the record
 * that DatabaseHelper stored for that game's table. Time only moves when Screens.idle advances the
 * main looper, so delays and round times are exact.
 */
package com.lanbefen.mathsmaster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Instrumentation;
import android.database.Cursor;
import android.os.SystemClock;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** Each game played from the menu to its score screen, as a player would. */
@RunWith(RobolectricTestRunner.class)
public class GamesTest {

	@Before
	public void questionsAreMadeAtOnce() {
		// Runs each AsyncTask's work at once on the calling thread, so a new question is already
		// on screen when the test reads it instead of waiting on a background executor.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
	}

	private static String text(Activity screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	/** Opens the game at this menu position and submits the name dialog, or cancels it for null. */
	private static Activity start(int position, String name) throws Exception {
		// Mode 1 is the menu's play mode, the value the splash screen's start button passes.
		MenuScreenTest.tap(MenuScreenTest.menu(1), position);
		Activity game = Screens.next();
		// The name dialog appears only after a delay, and 1100 ms covers it, as
		// backBeforeTheNameDialogShowsNoDialog also relies on.
		Screens.idle(1100);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Enter Name", shadowOf(dialog).getTitle());
		if (name == null) {
			dialog.cancel();
		} else {
			((EditText) dialog.findViewById(R.id.editText1)).setText(name);
			dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		}
		// Runs what the dialog's button or cancel posted before the game is read.
		Screens.idle(0);
		return game;
	}

	/**
	 * Leaves out ids the layout lacks, so a game with fewer than four choices gives a shorter
	 * list.
	 */
	private static List<Button> buttons(Activity game) {
		List<Button> buttons = new ArrayList<Button>();
		for (int id : new int[] {R.id.b1, R.id.b2, R.id.b3, R.id.b4})
			if (game.findViewById(id) != null)
				buttons.add((Button) game.findViewById(id));
		return buttons;
	}

	/**
	 * Strips the trailing "=" from the right operand and applies the sign's first character, e.g.
	 * ("+", "7", "5 =") gives 12. Any sign other than +, -, x or X is treated as division, which
	 * gives -1 for a zero divisor or a remainder.
	 */
	private static int apply(String sign, String left, String right) {
		int a = Integer.parseInt(left.trim()), b = Integer.parseInt(right.replace("=", "").trim());
		switch (sign.trim().charAt(0)) {
		case '+': return a + b;
		case '-': return a - b;
		case 'x': case 'X': return a * b;
		default: return b != 0 && a % b == 0 ? a / b : -1;
		}
	}

	/** Whether another choice fits the question too: Insert sign takes any operator that makes it true. */
	private static boolean fits(Activity game, Button choice) {
		// Only Insert sign can have a second fitting choice, e.g. with t1 "6", t3 "2" and t4 "= 3"
		// the division sign gives 3 and fits, while x gives 12 and does not.
		return game instanceof MainActivity4
				&& text(game, R.id.t4).equals("= " + apply(choice.getText().toString(), text(game, R.id.t1), text(game, R.id.t3)));
	}

	/** The right choice, worked out from the question on the screen. */
	private static String rightChoice(Activity game) {
		// Each game lays its question out differently across t1 to t4, and the default case is the
		// plain sum t1, sign t2, operand t3.
		String t1 = text(game, R.id.t1), t2 = text(game, R.id.t2), t3 = text(game, R.id.t3), t4 = text(game, R.id.t4);
		if (game instanceof MainActivity4) {
			// Reads the game's own expected operator, then checks that the screen shows a blank
			// and a result that agrees with it.
			String sign = ((MainActivity4) game).expectedOperator;
			assertEquals(" ? ", t2);
			assertEquals("= " + apply(sign, t1, t3), t4);
			return sign;
		}
		if (game instanceof MainActivity5)
			return String.valueOf((int) Math.sqrt(Integer.parseInt(t3.replace("=", "").trim().substring(1))));
		if (game instanceof MainActivity6) {
			// Greater or smaller compares the numbers in t2 and t4 and expects "<", ">" or "=".
			int left = Integer.parseInt(t2), right = Integer.parseInt(t4);
			return left < right ? "<" : left > right ? ">" : "=";
		}
		return String.valueOf(apply(t2, t1, t3));
	}

	/** Plays one round from the menu: a wrong answer, then 20 right ones; returns the score screen. */
	private static Scorescreen play(int position, String name, long extraMillis) throws Exception {
		Activity game = start(position, name);
		assertEquals(name.isEmpty() ? "[DEFAULT]" : name, text(game, R.id.txtname));
		for (int left = 20; left > 0; left--) {
			// The counter pads to two digits, e.g. "Left : 05".
			assertEquals(String.format("Left : %02d", left), text(game, R.id.txtscore));
			String right = rightChoice(game);
			Button pick = null;
			for (Button button : buttons(game)) {
				if (button.getText().toString().equals(right)) {
					// Fails if two buttons show the right answer.
					assertEquals("one right choice", null, pick);
					pick = button;
				} else if (left == 20 && !fits(game, button)) {
					button.performClick();
					assertEquals("Wrong", ShadowToast.getTextOfLatestToast());
				}
			}
			// Waiting before the last answer lengthens the round's recorded time by extraMillis.
			if (left == 1)
				Screens.idle(extraMillis);
			pick.performClick();
			assertEquals("Right", ShadowToast.getTextOfLatestToast());
			// The answer fills the blank: t2 for Insert sign, t3 for Greater or smaller, t4 for
			// the rest. startsWith allows the screen to show a trimmed form.
			String shown = text(game, game instanceof MainActivity4 ? R.id.t2 : game instanceof MainActivity6 ? R.id.t3 : R.id.t4);
			assertTrue(right + " shown as " + shown, right.startsWith(shown.trim()));
			// Lets the next question, or the end of the round after the twentieth answer, fall
			// due.
			Screens.idle(500);
		}
		assertTrue(game.isFinishing());
		return Screens.next();
	}

	/** The rows of a game's table, as "name : time". */
	private static List<String> rows(String table) {
		List<String> rows = new ArrayList<String>();
		// ROUND(num,2) matches the two decimals the screens show, e.g. a stored 41.2687 reads
		// "41.27".
		Cursor cursor = new DatabaseHelper(RuntimeEnvironment.getApplication()).getReadableDatabase()
				.rawQuery("SELECT sms, ROUND(num,2) FROM " + table, null);
		while (cursor.moveToNext())
			rows.add(cursor.getString(0) + " : " + cursor.getString(1));
		return rows;
	}

	/** Plays a first round and checks that its time is stored and shown as the record. */
	private static Scorescreen firstRound(int position, String table) throws Exception {
		// Each test starts with empty tables, so the first round must leave exactly one row.
		Scorescreen score = play(position, "Ann", 0);
		List<String> rows = rows(table);
		assertEquals(1, rows.size());
		assertTrue(rows.get(0), rows.get(0).startsWith("Ann : "));
		assertEquals(rows.get(0) + "sec", text(score, R.id.HighScoreText));
		// substring(6) drops "Ann : ", and the 0.005 tolerance allows for the two-decimal rounding
		// of the stored time.
		assertEquals(Float.parseFloat(rows.get(0).substring(6)), score.getIntent().getFloatExtra("newscore", 0), 0.005f);
		return score;
	}

	@Test
	public void additionRoundEndsOnItsScoreScreenWhoseBackOpensTheMenu() throws Exception {
		Scorescreen score = firstRound(0, "addition");
		score.findViewById(R.id.backscorescreen).performClick();
		Screens.started(MenuScreen.class);
		score.onBackPressed();
		Screens.started(MenuScreen.class);
	}

	@Test
	public void subtractionRound() throws Exception {
		firstRound(1, "subtraction");
	}

	@Test
	public void multiplicationRoundShowsTheMultiRecord() throws Exception {
		firstRound(2, "multi");
	}

	@Test
	public void divisionRound() throws Exception {
		firstRound(3, "divide");
	}

	@Test
	public void insertSignRound() throws Exception {
		firstRound(4, "insertsign");
	}

	@Test
	public void squareRootRound() throws Exception {
		firstRound(5, "squareroot");
	}

	@Test
	public void greaterOrSmallerRound() throws Exception {
		firstRound(6, "greater");
	}

	@Test
	public void slowerRoundKeepsTheRecordAndFasterOneReplacesIt() throws Exception {
		// Ann takes about 30 s longer and Bo about 60 s, so Bo's slower time must leave Ann's row
		// alone and appear only as Bo's own score. Cy then answers without waiting and beats the
		// record, replacing the row rather than adding one.
		play(0, "Ann", 30000);
		String record = rows("addition").get(0);
		Scorescreen score = play(0, "Bo", 60000);
		assertEquals(record, rows("addition").get(0));
		assertEquals(record + "sec", text(score, R.id.HighScoreText));
		assertEquals("YourScore is", text(score, R.id.YourScore));
		assertTrue(text(score, R.id.savetext), text(score, R.id.savetext).startsWith("Bo : "));

		play(0, "Cy", 0);
		List<String> rows = rows("addition");
		assertEquals(1, rows.size());
		assertTrue(rows.get(0), rows.get(0).startsWith("Cy : "));
	}

	@Test
	public void blankOrCancelledNameIsDefault() throws Exception {
		// An empty name is stored as "[DEFAULT]", and a cancelled dialog gives the same name.
		play(5, "", 0);
		assertTrue(rows("squareroot").get(0).startsWith("[DEFAULT] : "));

		assertEquals("[DEFAULT]", text(start(6, null), R.id.txtname));
	}

	@Test
	public void gameBackOpensTheMenu() throws Exception {
		Activity game = start(3, "Ann");
		game.onBackPressed();
		Screens.started(MenuScreen.class);
		assertTrue(game.isFinishing());
	}

	@Test
	public void backBeforeTheNameDialogShowsNoDialog() throws Exception {
		// Covers the seven quiz games; position 7 opens the tables screen, which asks no name.
		for (int position = 0; position < 7; position++) {
			MenuScreenTest.tap(MenuScreenTest.menu(1), position);
			Activity game = Screens.next();
			game.onBackPressed();
			Screens.started(MenuScreen.class);
			// Runs past the dialog's delay after back, and no dialog must appear for the finished
			// game.
			Screens.idle(1100);
			assertEquals(null, ShadowAlertDialog.getLatestAlertDialog());
		}
	}

	/** A pause keeps the time played; the focus that leaves and comes back later (the notification shade) keeps it too. */
	@Test
	public void timeSurvivesAPauseAndALaterFocusChange() throws Exception {
		for (int position = 1; position < 7; position++) {
			Activity game = start(position, "Ann");
			// Five seconds before the pause and ten after it should total 15 s. A reset on resume
			// would show 10 s; counting the pause or the focus change twice would show more.
			// Milliseconds are divided by 1000 as integers.
			Screens.idle(5000);
			new Instrumentation().callActivityOnPause(game);
			new Instrumentation().callActivityOnResume(game);
			game.onWindowFocusChanged(true);
			Screens.idle(10000);
			game.onWindowFocusChanged(false);
			game.onWindowFocusChanged(true);
			Chronometer clock = (Chronometer) game.findViewById(R.id.chronometer);
			assertEquals(game.getClass().getSimpleName(), 15, (SystemClock.elapsedRealtime() - clock.getBase()) / 1000);
		}
	}

	@Test
	public void tablesStepThroughToTheMenu() throws Exception {
		MenuScreenTest.tap(MenuScreenTest.menu(1), 7);
		Activity tables = Screens.next();
		// Steps through twenty tables: l2 holds rows X1 to X5 and l3 holds X6 to X10, so
		// right.getChildAt(4) is the X10 row. After the twentieth tap on t1 the menu opens.
		for (int table = 1; table <= 20; table++) {
			LinearLayout left = (LinearLayout) tables.findViewById(R.id.l2), right = (LinearLayout) tables.findViewById(R.id.l3);
			assertEquals(5, left.getChildCount());
			assertEquals(table + "X1=" + table, ((TextView) ((LinearLayout) left.getChildAt(0)).getChildAt(0)).getText());
			assertEquals(table + "X10=" + table * 10, ((TextView) ((LinearLayout) right.getChildAt(4)).getChildAt(0)).getText());
			tables.findViewById(R.id.t1).performClick();
			Screens.idle(500);
		}
		Screens.started(MenuScreen.class);
		assertTrue(tables.isFinishing());
	}
}
