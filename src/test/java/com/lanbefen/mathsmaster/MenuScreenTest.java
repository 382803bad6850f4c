/*
 * Opens the carousel menu with a mode extra and taps items through the CoverFlow widget. GamesTest
 * reuses menu and tap to start games, so they are package-visible. Mode 1 opens the tapped game,
 * and mode 2 opens that game's record on the HighScore screen.
 */
package com.lanbefen.mathsmaster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MenuScreenTest {

	static MenuScreen menu(int mode) throws Exception {
		return Screens.open(new Intent(RuntimeEnvironment.getApplication(), MenuScreen.class)
				.putExtra("HighScore", mode));
	}

	/**
	 * setSelection without animation changes the selection at once, and idle(0) lets the carousel
	 * lay out the selected view. performItemClick then reaches MenuScreen's listener through
	 * CoverFlow's adapter, with the position used as the id too.
	 */
	static void tap(MenuScreen menu, int position) {
		CoverFlow carousel = (CoverFlow) menu.findViewById(R.id.coverflow);
		carousel.setSelection(position);
		Screens.idle(0);
		carousel.performItemClick(carousel.getSelectedView(), position, position);
	}

	@Test
	public void arrowsMoveTheSelection() throws Exception {
		MenuScreen menu = menu(1);
		CoverFlow carousel = (CoverFlow) menu.findViewById(R.id.coverflow);
		assertEquals(8, carousel.getCount());
		assertEquals(0, carousel.getSelectedItemPosition());
		menu.findViewById(R.id.forward).performClick();
		menu.findViewById(R.id.forward).performClick();
		assertEquals(2, carousel.getSelectedItemPosition());
		// Each item's view carries its label in R.id.txt.
		assertEquals("Multiplication", ((TextView) carousel.getSelectedView().findViewById(R.id.txt)).getText());
		menu.findViewById(R.id.back).performClick();
		assertEquals(1, carousel.getSelectedItemPosition());
	}

	@Test
	public void tapOpensTheGameOfThatPosition() throws Exception {
		MenuScreen menu = menu(1);
		tap(menu, 6);
		Screens.started(MainActivity6.class);
		// The menu finishes when it starts a game.
		assertTrue(menu.isFinishing());
	}

	@Test
	public void tapInScoreModeShowsTheRecordOfThatGame() throws Exception {
		// The stored 12.5 s shows as "12.5sec" with no padding to two decimals.
		Screens.store("insertsign", 12.5f, "Ann");
		tap(menu(2), 4);
		HighScore score = Screens.next();
		assertEquals("Ann : 12.5sec", ((TextView) score.findViewById(R.id.score)).getText());

		// Position 7 has no stored record, so its score screen shows the placeholder.
		tap(menu(2), 7);
		score = Screens.next();
		assertEquals("Null : Null", ((TextView) score.findViewById(R.id.score)).getText());
	}

	@Test
	public void backOpensTheStartScreen() throws Exception {
		menu(1).onBackPressed();
		Screens.started(SplashScreen.class);
	}
}
