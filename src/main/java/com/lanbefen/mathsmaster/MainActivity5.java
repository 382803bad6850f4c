/*
 * A timed square-root quiz screen: once a name dialog starts the chronometer, each round shows the
 * square of a hidden number and four choices, one of them that number. generate draws distinct
 * choices in the background and fills the buttons on the UI thread, and onClick checks a tap and
 * counts down remaining. On the last correct answer, the elapsed seconds are compared with the row
 * in the squareroot table before the score screen opens. onPause and onWindowFocusChanged save and
 * restore the timer offset, and cv gathers the name from the dialog and the time at the end.
 */
package com.lanbefen.mathsmaster;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.flurry.android.FlurryAgent;

import java.util.ArrayList;
import java.util.Random;

public class MainActivity5 extends Activity implements View.OnClickListener {
	/**
	 * Screen density, used to turn the pixel height into dp for text sizes, e.g. 1920 px at
	 * density 3 gives 640, and 640 * 0.06 gives a button text size of 38.4.
	 */
	float den;
	int screenWidth;
	int screenHeight;
	TextView txt, txtname, txttime;
	Animation animationFalling;
	Button[] button = new Button[4];
	int spareCounterX, spareCounterY, spareCounterA, spareCounterB, spareCounterD;
	TextView t1, t2, t3, t4;
	Button but;
	private SQLiteDatabase db;
	int answer;
	Random random = new Random();
	/**
	 * Correct answers still needed; each right tap lowers it and the game ends at 0.
	 */
	int remaining = 20;
	String newname;
	float newscore;
	int squaredValue;
	String oldname, oldscore;

	private Cursor resultset;
	int pauseCount = 0;
	/**
	 * Holds chronometer base minus now, so it is the negative elapsed time, e.g. base 1000 and now
	 * 6000 store -5000.
	 */
	long myElapsedMillis = 0;
	long time;
	Chronometer mChronometer;
	/**
	 * Shared row builder: the dialog puts "sms" and the final answer adds "num", so both columns
	 * go into one insert.
	 */
	ContentValues cv = new ContentValues();
	ArrayList<String> names = new ArrayList<String>();
	ArrayList<String> scores = new ArrayList<String>();

	@Override
	public void onBackPressed() {
		Intent i = new Intent(MainActivity5.this, MenuScreen.class);
		startActivity(i);
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		FlurryAgent.onStartSession(MainActivity5.this, "YOUR_FLURRY_API_KEY");
		setContentView(R.layout.activity_main);

		// The name dialog opens 1100 ms after creation, and the timer only starts when that dialog
		// is closed.
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				// This method will be executed once the timer is over, unless Back has closed the game
				if (!isFinishing()) {
					show();
				}
			}
		}, 1100);

		DatabaseHelper h1 = new DatabaseHelper(MainActivity5.this);
		db = h1.getWritableDatabase();

		t1 = (TextView) findViewById(R.id.t1);
		t2 = (TextView) findViewById(R.id.t2);
		t3 = (TextView) findViewById(R.id.t3);
		t4 = (TextView) findViewById(R.id.t4);

		t1.setTypeface(Typeface.createFromAsset(getAssets(), "DKCrayonCrumble.ttf"));
		t2.setTypeface(Typeface.createFromAsset(getAssets(), "DKCrayonCrumble.ttf"));
		t3.setTypeface(Typeface.createFromAsset(getAssets(), "DKCrayonCrumble.ttf"));
		t4.setTypeface(Typeface.createFromAsset(getAssets(), "DKCrayonCrumble.ttf"));

		button[0] = (Button) findViewById(R.id.b1);
		button[1] = (Button) findViewById(R.id.b2);
		button[2] = (Button) findViewById(R.id.b3);
		button[3] = (Button) findViewById(R.id.b4);

		button[0].setOnClickListener(this);
		button[1].setOnClickListener(this);
		button[2].setOnClickListener(this);
		button[3].setOnClickListener(this);

		animationFalling = AnimationUtils.loadAnimation(this, R.anim.scaleanimation);

		txt = (TextView) findViewById(R.id.txtscore);
		txt.setTypeface(Typeface.createFromAsset(getAssets(), "DKCrayonCrumble.ttf"));

		WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);

		Display display = wm.getDefaultDisplay();
		screenWidth = display.getWidth();
		screenHeight = display.getHeight();

		den = getResources().getDisplayMetrics().density;

		button[0].setTextSize((float) ((screenHeight / den) * 0.06));
		button[1].setTextSize((float) ((screenHeight / den) * 0.06));
		button[2].setTextSize((float) ((screenHeight / den) * 0.06));
		button[3].setTextSize((float) ((screenHeight / den) * 0.06));

		txtname = (TextView) findViewById(R.id.txtname);
		txtname.setTypeface(Typeface.createFromAsset(getAssets(), "DKCrayonCrumble.ttf"));
		txtname.setTextSize((float) ((screenHeight / den) * 0.08));

		txttime = (TextView) findViewById(R.id.txttime);
		txttime.setTypeface(Typeface.createFromAsset(getAssets(), "DKCrayonCrumble.ttf"));
		txttime.setTextSize((float) ((screenHeight / den) * 0.08));
		txttime.setText("Time :-");

		mChronometer = (Chronometer) findViewById(R.id.chronometer);
		mChronometer.setTypeface(Typeface.createFromAsset(getAssets(), "DKCrayonCrumble.ttf"));
		mChronometer.setTextSize((float) ((screenHeight / den) * 0.08));
		mChronometer.setText("");

		mChronometer.setOnChronometerTickListener(new Chronometer.OnChronometerTickListener() {
			public void onChronometerTick(Chronometer arg0) {
				// time changes on each tick, and is taken once more on the last answer.
				time = SystemClock.elapsedRealtime() - mChronometer.getBase();
			}
		});

		// Builds the first round; later rounds come from the delayed runnable in onClick.
		generate();
	}

	private synchronized void generate() {
		new AsyncTask<String, String, String>() {

			int randomnumber;
			Random rng = new Random();
			ArrayList<Integer> generated = new ArrayList<Integer>();

			@Override
			protected void onPreExecute() {
				super.onPreExecute();
				generated.clear();
			}

			@Override
			protected String doInBackground(String... arg0) {
				// Fills generated with four different values from 0 to 39 by redrawing until a
				// value is not already in the list.
				for (int i = 0; i < 4; i++) {
					while (true) {
						Integer next = rng.nextInt(40);
						if (!generated.contains(next)) {
							generated.add(next);
							break;
						}
					}
				}
				return null;
			}

			@Override
			protected void onPostExecute(String result) {
				super.onPostExecute(result);

				// Slot whose button will show the correct answer this round.
				randomnumber = new Random().nextInt(4);
				for (int i = 0; i < 4; i++) {
					button[i].setClickable(true);
				}

				txt.setTextSize((float) ((screenHeight / den) * 0.08));
				// Pads to two digits, so 9 left shows as "Left : 09".
				if (remaining >= 10)
					txt.setText("Left : " + remaining);
				else
					txt.setText("Left : 0" + remaining);

				// The answer is drawn apart from generated, so it may equal one of the four
				// values, which the else branch below handles.
				answer = rng.nextInt(40);

				for (int i = 0; i < 4; i++) {
					if (randomnumber == i) {
						t1.setTextSize((float) ((screenHeight / den) * 0.13));
						t2.setTextSize((float) ((screenHeight / den) * 0.13));
						t3.setTextSize((float) ((screenHeight / den) * 0.13));
						t4.setTextSize((float) ((screenHeight / den) * 0.13));
						squaredValue = answer * answer;
						// The prompt is the character for code point 8730, the square and " = ",
						// e.g. answer 12 gives squaredValue 144.
						t3.setText(String.valueOf(Character.toChars(8730)) + String.valueOf(squaredValue) + " = ");
						button[i].setText(String.valueOf(answer));

					} else {
						// If this slot's value equals the answer, a new value not yet in generated
						// replaces it. The answer is itself in generated, so the new value can't
						// repeat it: answer 7, generated [3,7,12,30], correct slot 0 gives slot 1
						// a fresh value.
						if (answer == generated.get(i)) {
							for (int j = 0; j < 1; j++) {
								while (true) {
									Integer next = rng.nextInt(40);
									if (!generated.contains(next)) {
										generated.add(next);
										button[i].setText(String.valueOf(next));
										break;
									}
								}
							}
						} else {
							if (answer != generated.get(i)) {
								button[i].setText(String.valueOf(generated.get(i)));
							}
						}
					}
				}
			}
		}.execute();
	}

	@Override
	public void onClick(View v) {
		but = (Button) v;
		but.startAnimation(animationFalling);

		// Button text is always an integer set by generate, so the parse only sees digits.
		if (Integer.parseInt((String) but.getText()) == answer) {
			Toast.makeText(getBaseContext(), "Right", 2000).show();
			t4.setText(String.valueOf(answer));
			t4.startAnimation(animationFalling);
			// Blocks a second tap on the same correct button during the 500 ms wait. generate
			// makes all four clickable again.
			but.setClickable(false);

			remaining--;

			if (remaining == 0) {
				Intent i = new Intent(MainActivity5.this, Scorescreen.class);

				float s;
				// Taken again here because the tick listener only updates about once a second,
				// e.g. 45300 ms gives s = 45.3.
				time = SystemClock.elapsedRealtime() - mChronometer.getBase();
				s = time / 1000F;

				// Reads every stored row; the last row read is treated as the best time so far.
				resultset = db.rawQuery("SELECT ROUND(num,2), sms FROM squareroot", null);

				while (resultset.moveToNext()) {
					scores.add(resultset.getString(0));
					names.add(resultset.getString(1));
				}

				if (resultset.getCount() != 0) {
					oldscore = scores.get(scores.size() - 1);
					oldname = names.get(names.size() - 1);

					// A lower or equal time wins: the table is emptied and one row is written with
					// this time and the name cv already holds. showhighscore 1 means a new best, 2
					// means not beaten and 3 means the first score.
					if (s <= Float.parseFloat(oldscore)) {
						db.delete("squareroot", null, null);
						cv.put("num", s);
						db.insert("squareroot", null, cv);
						i.putExtra("showhighscore", 1);

					} else {
						i.putExtra("newname", newname);
						i.putExtra("newscore", s);
						i.putExtra("showhighscore", 2);

					}
				} else {
					// With no stored row, this time becomes the best at once.
					cv.put("num", s);
					db.insert("squareroot", null, cv);

					i.putExtra("newname", newname);
					i.putExtra("newscore", s);
					i.putExtra("showhighscore", 3);

				}

				i.putExtra("activity", 8);
				resultset.close();
				startActivity(i);
				finish();
			}

			// The next round starts after 500 ms. The remaining check stops it once the final
			// answer has finished the activity.
			new Handler().postDelayed(new Runnable() {
				@Override
				public void run() {
					if (remaining > 0) {
						generate();
						t4.setText("");
						txt.startAnimation(animationFalling);
					}

				}
			}, 500);
		}

		else

		{
			// A wrong tap changes nothing but costs time, since the timer keeps running.
			Toast.makeText(getBaseContext(), "Wrong", 2000).show();
		}

	}

	@Override
	public void onWindowFocusChanged(boolean focus) {
		super.onWindowFocusChanged(focus);
		if (focus) {
			System.out.println("OnWindowFocusChanged............");
			// Resumes only after a pause; on first focus the name dialog starts the timer instead.
			// pauseCount is cleared on resuming, so a later focus gain without a pause (the
			// notification shade) does not rewind the timer.
			if (pauseCount > 0) {
				mChronometer.setBase(SystemClock.elapsedRealtime() + myElapsedMillis);
				mChronometer.start();
				System.out.println("OnWindowFocusChanged......./////  " + pauseCount + "////.....");
				pauseCount = 0;
			}
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		System.out.println("OnPause............");
		pauseCount++;
		// Saved before stop so onWindowFocusChanged can set base to now plus this value, e.g.
		// -5000, and resume at 5 seconds.
		myElapsedMillis = mChronometer.getBase() - SystemClock.elapsedRealtime();
		mChronometer.stop();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		FlurryAgent.onEndSession(MainActivity5.this);
		// Closed here because db is opened once in onCreate and used until the last answer.
		db.close();
	}

	private LinearLayout _llAddLayout = null;

	/**
	 * Builds the name dialog; each way out of it puts a name in cv and starts the timer from zero.
	 */
	private void show() {
		final EditText input1;
		LayoutInflater factory = LayoutInflater.from(this);
		final View textEntryView = factory.inflate(R.layout.dialogview, null);

		input1 = (EditText) textEntryView.findViewById(R.id.editText1);
		input1.setHint("Enter Name ...");

		AlertDialog.Builder alertbox = new AlertDialog.Builder(this);
		alertbox.setTitle("Enter Name");
		alertbox.setIcon(R.drawable.ic_launcher);
		alertbox.setView(textEntryView);
		// Dismissing the dialog without Submit still sets the default name and starts the timer,
		// so the game can't run untimed.
		alertbox.setOnCancelListener(new DialogInterface.OnCancelListener() {

			@Override
			public void onCancel(DialogInterface dialog) {
				String defaultName = "[DEFAULT]";
				cv.put("sms", defaultName);
				newname = defaultName;
				txtname.setText(newname);
				mChronometer.setBase(SystemClock.elapsedRealtime());
				mChronometer.start();
			}
		});
		alertbox.setPositiveButton("Submit", new DialogInterface.OnClickListener() {
			// Store the entered name, or a default one, and start the timer
			public void onClick(DialogInterface arg0, int arg1) {

				// An empty entry gets the same default name as cancelling.
				if (input1.getText().toString().isEmpty()) {
					String defaultName = "[DEFAULT]";
					cv.put("sms", defaultName);
					newname = defaultName;
					txtname.setText(newname);
					mChronometer.setBase(SystemClock.elapsedRealtime());
					mChronometer.start();
				} else {
					cv.put("sms", input1.getText().toString());
					newname = input1.getText().toString();
					txtname.setText(newname);
					// Base is set to now, so the timer starts at zero from the moment the name is
					// given.
					mChronometer.setBase(SystemClock.elapsedRealtime());
					mChronometer.start();
				}
			}
		});
		alertbox.show();
	}
}
