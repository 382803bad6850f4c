/*
 * Both calls do nothing here, whereas the real FlurryAgent opens and closes an analytics session.
 */
package com.flurry.android;

import android.content.Context;

/**
 * Stand-in for the Flurry analytics service, which is not to be had here: it keeps the two calls
 * that the screens make and reports nothing.
 */
public final class FlurryAgent {

	public static void onStartSession(Context context, String apiKey) {
	}

	public static void onEndSession(Context context) {
	}
}
