/*
 * Opens the record screen directly with an "activity" index and checks how it shows a stored row,
 * an empty table, and both ways back to the splash screen.
 */
package com.lanbefen.mathsmaster;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HighScoreTest {

	private static HighScore open(int table) throws Exception {
		return Screens.open(new Intent(RuntimeEnvironment.getApplication(), HighScore.class).putExtra("activity", table));
	}

	@Test
	public void showsTheStoredRecord() throws Exception {
		// Stores 41.2687 s, which the screen must show rounded to two decimals.
		Screens.store("divide", 41.2687f, "Bo");
		// Index 4 reads the divide table.
		HighScore score = open(4);
		assertEquals("HighScore is", ((TextView) score.findViewById(R.id.scoretext)).getText());
		assertEquals("Bo : 41.27sec", ((TextView) score.findViewById(R.id.score)).getText());
	}

	@Test
	public void emptyTableShowsNull() throws Exception {
		// An index whose table has no row shows the "Null : Null" placeholder rather than failing.
		assertEquals("Null : Null", ((TextView) open(9).findViewById(R.id.score)).getText());
	}

	@Test
	public void backButtonAndBackReturnToTheStartScreen() throws Exception {
		open(1).findViewById(R.id.backhighscorescreen).performClick();
		Screens.started(SplashScreen.class);
		open(1).onBackPressed();
		Screens.started(SplashScreen.class);
	}
}
