/*
 * Opens the splash screen fresh before every test and presses each of its buttons. Start and high
 * score open MenuScreen with HighScore 1 or 2. Exit and the back key both raise the same "Quit?"
 * dialog, and only its positive button finishes the screen. The social button opens WebPage with
 * its address.
 */
package com.lanbefen.mathsmaster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.webkit.WebView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenTest {

	private SplashScreen splash;

	@Before
	public void open() {
		splash = Robolectric.setupActivity(SplashScreen.class);
	}

	@Test
	public void startOpensTheGameMenuAndCloses() {
		splash.findViewById(R.id.start).performClick();
		Intent menu = Screens.started(MenuScreen.class);
		// Default 0 makes a missing extra fail rather than pass.
		assertEquals(1, menu.getIntExtra("HighScore", 0));
		assertTrue(splash.isFinishing());
	}

	@Test
	public void highscoreOpensTheMenuInScoreMode() {
		splash.findViewById(R.id.highscore).performClick();
		Intent menu = Screens.started(MenuScreen.class);
		assertEquals(2, menu.getIntExtra("HighScore", 0));
	}

	@Test
	public void exitAndBackAskBeforeQuitting() {
		splash.findViewById(R.id.exit).performClick();
		AlertDialog quit = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Quit?", shadowOf(quit).getMessage());
		quit.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		// The dialog's dismissal is posted, so the looper runs it before the dialog is checked.
		Screens.idle(0);
		assertFalse(quit.isShowing());
		assertFalse(splash.isFinishing());

		splash.onBackPressed();
		quit = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Quit?", shadowOf(quit).getMessage());
		quit.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		Screens.idle(0);
		assertTrue(splash.isFinishing());
	}

	@Test
	public void facebookShowsItsPageInWebPage() throws Exception {
		splash.findViewById(R.id.facebook).performClick();
		WebPage page = Screens.next();
		WebView view = (WebView) page.findViewById(R.id.webView1);
		assertEquals("http://www.facebook.com/exampleapps", shadowOf(view).getLastLoadedUrl());
	}
}
