/*
 * Moves the app between screens as the phone would. open builds an activity up to the resumed
 * state and marks its window shown, started reads the intent the app last launched, and next
 * combines the two to follow the app to its next screen. store writes a row straight into a game
 * table, and idle advances the paused main looper's clock, running the messages that fall due.
 */
package com.lanbefen.mathsmaster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.time.Duration;

/** Test helper: moves from screen to screen as the phone does. */
final class Screens {

	/**
	 * Creates, starts and resumes the activity that the intent names, and tells its window that it
	 * shows, as the phone's window manager does (a Chronometer only ticks in a shown window).
	 */
	@SuppressWarnings("unchecked")
	static <T extends Activity> T open(Intent intent) throws ClassNotFoundException {
		// The unchecked cast trusts the caller's T: a mismatch fails with ClassCastException where
		// the result is assigned.
		Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
		// setup() takes the activity through create, start, post-create, resume and visible.
		T activity = Robolectric.buildActivity(type, intent).setup().get();
		// dispatchAppVisibility is hidden from apps, so it is called by reflection on the window's
		// root.
		ReflectionHelpers.callInstanceMethod(activity.getWindow().getDecorView().getViewRootImpl(),
				"dispatchAppVisibility", ClassParameter.from(boolean.class, true));
		idle(0);
		return activity;
	}

	/** The intent that the app started last, taken off the list. */
	static Intent started() {
		// Taking the intent off the list means each call consumes one started screen, and the
		// assertion fails the test if none is waiting.
		Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertNotNull("no screen was started", intent);
		return intent;
	}

	/** The intent that the app started last, checked to open this screen. */
	static Intent started(Class<? extends Activity> screen) {
		Intent intent = started();
		assertEquals(screen.getName(), intent.getComponent().getClassName());
		return intent;
	}

	/** Opens the screen that the app started last. */
	static <T extends Activity> T next() throws ClassNotFoundException {
		return open(started());
	}

	/** Stores a record in a game's table, as a finished round does. */
	static void store(String table, float seconds, String name) {
		ContentValues row = new ContentValues();
		// Columns num for seconds and sms for the name, the ones GamesTest reads back.
		row.put("num", seconds);
		row.put("sms", name);
		new DatabaseHelper(RuntimeEnvironment.getApplication()).getWritableDatabase().insert(table, null, row);
	}

	/** Lets the phone's clock run on, doing what falls due. */
	static void idle(long millis) {
		// With a paused looper nothing posted runs until this call; idle(0) runs only what is
		// already due.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}
}
