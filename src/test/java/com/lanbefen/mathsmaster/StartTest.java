/*
 * Starts the app from its launcher intent, checks that LogoScreen opens and then hands over to
 * SplashScreen, and saves a picture of each. Native graphics mode makes drawing produce real
 * pixels.
 */
package com.lanbefen.mathsmaster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start: launches the app as the phone does and writes a PNG of each screen it reaches under
 * target/. Run alone with: mvn test -Dtest=StartTest
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {

	@Test
	public void logoScreenHandsOverToSplashScreen() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		Activity logo = Screens.open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
		assertEquals(LogoScreen.class, logo.getClass());
		picture(logo);

		// LogoScreen's own timer runs on a thread of its own, in real time
		for (int i = 0; i < 100 && shadowOf(app).peekNextStartedActivity() == null; i++)
			Thread.sleep(100);
		Activity splash = Screens.next();
		assertEquals(SplashScreen.class, splash.getClass());
		// The logo screen finishes as it hands over.
		assertTrue(logo.isFinishing());
		picture(splash);
	}

	private static void picture(Activity activity) throws Exception {
		View screen = activity.getWindow().getDecorView();
		// Sized from the laid-out decor view, so the picture is the whole window.
		Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(bitmap));
		// Relative to the working directory, and FileOutputStream throws if target/ does not exist
		// there.
		File file = new File("target", activity.getClass().getSimpleName() + ".png");
		try (FileOutputStream out = new FileOutputStream(file)) {
			// PNG is lossless, so the quality argument of 100 has no effect.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Screen: " + file.getAbsolutePath());
	}
}
