/*
 * Shows the saved record for one game mode on a full-screen page. onCreate reads the mode number
 * from the intent, opens the score database and queries the matching table. It writes the last row
 * as name and time, then closes both the cursor and the database before returning. The on-screen
 * back button and the Back key both go to SplashScreen.
 */
package com.lanbefen.mathsmaster;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Shows the stored record for one game mode, chosen by the "activity" extra, numbered as in
 * Scorescreen.
 */
public class HighScore extends Activity {
	ImageButton but;
	TextView scoreTitle;
	TextView scoreText;
	int screenWidth;
	int screenHeight;
	float den;
	private Cursor resultset;
	private SQLiteDatabase db;
	ArrayList<String> names = new ArrayList<String>();
	ArrayList<String> scores = new ArrayList<String>();
	int act;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_high_score);

		scoreTitle = (TextView) findViewById(R.id.scoretext);
		scoreText = (TextView) findViewById(R.id.score);
		// Mode numbers 1 to 9 pick the table in the order of the if chain below; MainActivity0
		// sends 1 for addition.
		act = getIntent().getExtras().getInt("activity");
		// Opens the score database
		DatabaseHelper h1 = new DatabaseHelper(this);
		db = h1.getWritableDatabase();

		WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
		Display display = wm.getDefaultDisplay();

		screenWidth = display.getWidth();
		screenHeight = display.getHeight();
		den = getResources().getDisplayMetrics().density;

		but = (ImageButton) findViewById(R.id.backhighscorescreen);
		but.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent i = new Intent(HighScore.this, SplashScreen.class);
				startActivity(i);
				finish();
			}
		});

		scoreTitle.setTypeface(Typeface.createFromAsset(getAssets(),
				"DKCrayonCrumble.ttf"));
		// screenHeight / den is the screen height in dp; for example 1920 px at density 3 gives
		// 640, so the text size is 64.
		scoreTitle.setTextSize((float) (screenHeight / den * 0.1));

		scoreTitle.setText("HighScore is");

		scoreText.setTypeface(Typeface.createFromAsset(getAssets(),
				"DKCrayonCrumble.ttf"));
		scoreText.setTextSize((float) (screenHeight / den * 0.1));

		if (act == 1) {
			// ROUND(num,2) turns the stored text time into a number with two decimals, so 42.3719
			// comes back as 42.37.
			resultset = db.rawQuery(
					"SELECT ROUND(num,2), sms FROM addition", null);
		}
		if (act == 2) {
			resultset = db.rawQuery(
					"SELECT ROUND(num,2), sms FROM subtraction", null);
		}
		if (act == 3) {
			resultset = db
					.rawQuery("SELECT ROUND(num,2), sms FROM multi", null);
		}
		if (act == 4) {
			resultset = db.rawQuery(
					"SELECT ROUND(num,2), sms FROM divide", null);
		}
		if (act == 5) {
			resultset = db
					.rawQuery("SELECT ROUND(num,2), sms FROM roman", null);
		}
		if (act == 6) {
			resultset = db.rawQuery(
					"SELECT ROUND(num,2), sms FROM insertsign", null);
		}
		if (act == 7) {
			resultset = db.rawQuery(
					"SELECT ROUND(num,2), sms FROM missnumber", null);
		}
		if (act == 8) {
			resultset = db.rawQuery(
					"SELECT ROUND(num,2), sms FROM squareroot", null);
		}
		if (act == 9) {
			resultset = db.rawQuery(
					"SELECT ROUND(num,2), sms FROM greater", null);
		}

		//Retrieving the highscore and respective user from the database
		while (resultset.moveToNext()) {

			// Latest Score
			scores.add(resultset.getString(0));
			// Respective Name
			names.add(resultset.getString(1));

		}

		//If no record is found in the database
		if (resultset.getCount() == 0) {

			scoreText.setText("Null : Null");
		}
		//If records are found, the last one is shown
		else {
			// names and scores grow in step, so the same last index gives one row's name and time,
			// for example [DEFAULT] : 42.37sec.
			scoreText.setText(names.get(names.size() - 1) + " : "
					+ scores.get(scores.size() - 1) + "sec");
		}
		// Everything is read in onCreate, so the cursor and database are closed here rather than
		// in onPause or onDestroy.
		resultset.close();
		db.close();
	}

	//When back key is pressed
	public void onBackPressed() {

		// Back returns to SplashScreen and finishes this page, the same path as the image button.
		Intent i = new Intent(HighScore.this, SplashScreen.class);
		startActivity(i);
		finish();
	}
}
