/*
 * Runs a timed 20-question addition quiz and saves the player's best time. onCreate sets up the
 * views and, 1.1 s later, a name dialog whose Submit or cancel starts the chronometer. generate
 * builds each question and its four answer buttons, and onClick checks the chosen button, counts
 * down questionsLeft and queues the next question. After the last right answer the elapsed seconds
 * are compared with the addition table's last row, and Scorescreen is opened with the outcome.
 * onResume opens the database and resumes the chronometer; onPause closes the database and stores
 * the elapsed time.
 */
package com.lanbefen.mathsmaster;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.DialogInterface.OnCancelListener;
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
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.Chronometer.OnChronometerTickListener;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.flurry.android.FlurryAgent;

import java.util.ArrayList;
import java.util.Random;

public class MainActivity0 extends Activity implements OnClickListener {

	Button but;
	TextView txtname, txttime, t1, t2, t3, t4, txt;
	String newname, oldname, oldscore;
	float newscore;
	Animation animationFalling;
	Chronometer mChronometer;
	long time;
	int screenWidth, firstOperand, secondOperand, expectedAnswer;
	int screenHeight;
	float den;
	/**
	 * The four answer buttons; each index also indexes the candidate list in generate().
	 */
	Button button[] = new Button[4];
	Random r = new Random();
	int randomA, counterD, counterC, randomB;
	private Cursor resultset;
	/**
	 * Counts down on each right answer; the quiz ends when it reaches 0.
	 */
	int questionsLeft = 20;
	long millis;
	private SQLiteDatabase db;
	DatabaseHelper h1;
	/**
	 * Chronometer base minus the current time at the last pause, which is the elapsed time
	 * negated; onResume adds it back.
	 */
	long myElapsedMillis = 0;
	/**
	 * Holds the player name from show() under sms and the final time under num, and is inserted as
	 * one row at the end, so a row carries a name only if the dialog was answered first.
	 */
	ContentValues cv = new ContentValues();
	ArrayList<String> names = new ArrayList<String>();
	ArrayList<String> scores = new ArrayList<String>();
	boolean isScreenOn;

	@Override
	public void onBackPressed() {

		Intent i = new Intent(MainActivity0.this, MenuScreen.class);
		startActivity(i);
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		
		FlurryAgent.onStartSession(this, "YOUR_FLURRY_API_KEY");
		setContentView(R.layout.activity_main);
		
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				// Ask for the player's name after a short delay, unless Back has closed the game
				if (!isFinishing()) {
					show();
				}
			}
		}, 1100);
		
		System.out.println("OnCreate............");

		animationFalling = AnimationUtils.loadAnimation(this,
				R.anim.scaleanimation);

		txt = (TextView) findViewById(R.id.txtscore);

		t1 = (TextView) findViewById(R.id.t1);
		t2 = (TextView) findViewById(R.id.t2);
		t3 = (TextView) findViewById(R.id.t3);
		t4 = (TextView) findViewById(R.id.t4);

		t1.setTypeface(Typeface
				.createFromAsset(getAssets(), "DKCrayonCrumble.ttf"));

		t2.setTypeface(Typeface
				.createFromAsset(getAssets(), "DKCrayonCrumble.ttf"));

		t3.setTypeface(Typeface
				.createFromAsset(getAssets(), "DKCrayonCrumble.ttf"));

		t4.setTypeface(Typeface
				.createFromAsset(getAssets(), "DKCrayonCrumble.ttf"));

		txt.setTypeface(Typeface
				.createFromAsset(getAssets(), "DKCrayonCrumble.ttf"));

		button[0] = (Button) findViewById(R.id.b1);
		button[1] = (Button) findViewById(R.id.b2);
		button[2] = (Button) findViewById(R.id.b3);
		button[3] = (Button) findViewById(R.id.b4);

		button[0].setOnClickListener(this);
		button[1].setOnClickListener(this);
		button[2].setOnClickListener(this);
		button[3].setOnClickListener(this);

		WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
		Display display = wm.getDefaultDisplay();

		screenWidth = display.getWidth();
		screenHeight = display.getHeight();
		den = getResources().getDisplayMetrics().density;

		randomA = r.nextInt(40);

		randomB = r.nextInt(10);

		// Text sizes scale with the screen height in dp: at 640 dp, 0.06 gives 38.4.
		button[0].setTextSize((float) (screenHeight / den * 0.06));
		button[1].setTextSize((float) (screenHeight / den * 0.06));
		button[2].setTextSize((float) (screenHeight / den * 0.06));
		button[3].setTextSize((float) (screenHeight / den * 0.06));

		txtname = (TextView) findViewById(R.id.txtname);
		txtname.setTypeface(Typeface.createFromAsset(getAssets(),
				"DKCrayonCrumble.ttf"));
		txtname.setTextSize((float) (screenHeight / den * 0.08));

		txttime = (TextView) findViewById(R.id.txttime);
		txttime.setTypeface(Typeface.createFromAsset(getAssets(),
				"DKCrayonCrumble.ttf"));

		txttime.setTextSize((float) (screenHeight / den * 0.08));
		txttime.setText("Time :-");

		mChronometer = (Chronometer) findViewById(R.id.chronometer);
		mChronometer.setTypeface(Typeface.createFromAsset(getAssets(),
				"DKCrayonCrumble.ttf"));
		mChronometer.setTextSize((float) (screenHeight / den * 0.08));

		mChronometer
				.setOnChronometerTickListener(new OnChronometerTickListener() {
					@Override
					public void onChronometerTick(Chronometer chronometer) {
						// time is the milliseconds since the base, taken at each tick and once more
						// on the last answer.
						time = SystemClock.elapsedRealtime()
								- mChronometer.getBase();
					}
				});

		// Method to generate Random Questions
		generate();
	}

	/**
	 * Each call starts a new AsyncTask; the operands and expected answer change only when
	 * onPostExecute runs on the UI thread, so a click before then still checks the previous
	 * question.
	 */
	private synchronized void generate() {
		
		// Generates the answer options in the background
		new AsyncTask<String, String, String>() {

			Random rng = new Random();
			private ArrayList<Integer> generated = new ArrayList<Integer>();
			int randomnumber;

			protected void onPreExecute() {
				super.onPreExecute();
				generated.clear();
			}

			@Override
			protected String doInBackground(String... params) {
                //Random Generation of unique candidate Answers....Bluffers
				for (int i = 0; i < 4; i++) {
					while (true) {
						// nextInt(40) + 25 gives 25 to 64; the contains check redraws until four
						// different values are held.
						Integer next = rng.nextInt(40) + 25;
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

				// Make the button clickable
				for (int i = 0; i < 4; i++) {
					button[i].setClickable(true);
				}
				//Picking up Random Number for Random Placement of Correct Answer
				randomnumber = new Random().nextInt(4);
				// Operands are 0 to 39, so the sum is 0 to 78 and may fall inside or outside the
				// 25 to 64 decoy range.
				firstOperand = rng.nextInt(40);
				secondOperand = rng.nextInt(40);
				expectedAnswer = firstOperand + secondOperand;

				t1.setTextSize((float) (screenHeight / den * 0.13));
				t2.setTextSize((float) (screenHeight / den * 0.13));
				t3.setTextSize((float) (screenHeight / den * 0.13));
				t4.setTextSize((float) (screenHeight / den * 0.13));
				txt.setTextSize((float) (screenHeight / den * 0.08));
				
				//Printing the number of question left
				if (questionsLeft >= 10) {
					txt.setText("Left : " + questionsLeft);
				} else {
					txt.setText("Left : " + "0" + questionsLeft);
				}

				t1.setText(String.valueOf(firstOperand));
				t2.setText(" + ");
				t3.setText(String.valueOf(secondOperand) + " = ");
				
				//Displaying Correct Answer in randomnumber position and also Handling for Duplicty of Answers
				for (int i = 0; i < 4; i++) {
					// randomnumber picks the slot for the true sum; every other slot shows its
					// candidate, unless that candidate equals the sum, and then a new value not
					// yet in the list is drawn and appended. For sum 47 at slot 2 with candidates
					// [30, 47, 58, 61], slots 0 and 3 show 30 and 61, slot 1 gets a new draw and
					// slot 2 shows 47.
					if (randomnumber == i) {
						button[i].setText(String.valueOf(expectedAnswer));
					} else if (expectedAnswer == (generated.get(i))) {
						for (int j = 0; j < 1; j++) {
							while (true) {
								Integer next = rng.nextInt(40) + 25;
								if (!generated.contains(next)) {
									generated.add(next);
									button[i].setText(String.valueOf(next));
									break;
								}
							}
						}
					} else if (expectedAnswer != (generated.get(i))) {
						button[i].setText(String.valueOf(generated.get(i)));
					}
				}
			}
		}.execute();
	}
	@Override
	public void onClick(View v) {

		but = (Button) v;
		but.startAnimation(animationFalling);

		// Parses the text generate wrote on the button and compares it with the current sum.
		if (Integer.parseInt((String) but.getText()) == expectedAnswer) {
			Toast.makeText(getBaseContext(), "Right",
					2000).show();
			t4.setText(String.valueOf(expectedAnswer));
			t4.startAnimation(animationFalling);
			// Disabling the right button stops a second tap counting the same question twice;
			// generate re-enables it.
			but.setClickable(false);

			questionsLeft--;
			if (questionsLeft == 0) {
				
				Intent i = new Intent(MainActivity0.this, Scorescreen.class);
				// Reads the time directly instead of relying on the last tick, which may be up to
				// a second old; 42370 ms becomes s = 42.37.
				time = SystemClock.elapsedRealtime() - mChronometer.getBase();
				float s = time / 1000F;
				
				//Retrieve Highscore record from the database
				resultset = db.rawQuery(
						"SELECT ROUND(num,2), sms FROM addition", null);

				// Retrieve highscore
				while (resultset.moveToNext()) {

					// Latest Score
					scores.add(resultset.getString(0));
					// Respective Name
					names.add(resultset.getString(1));

				}

				//Check if the record is present in the database or not
				if (resultset.getCount() != 0) {
					// The last row read is the record; because the test is s <= old, a tie also
					// replaces it, and against 42.37 a run of 40.10 s wins while 45.00 s does not.
					oldscore = scores.get(scores.size() - 1);
					oldname = names.get(names.size() - 1);

					//Time Compare with HighScore Time
					if (s <= Float.parseFloat(oldscore)) {
						//New HighScore Found
						db.delete("addition", null, null);
						// Deleting first keeps a single row in the table, so HighScore and this
						// query see the new record as the last row; cv already holds the name
						// under sms.
						cv.put("num", s);
						db.insert("addition", null, cv);
						
						// Result state passed to the score screen
						i.putExtra("showhighscore", 1);
					} else {
						
						//NO New HighScore Achieved
						i.putExtra("newname", newname);
						// State 2 carries the name and time so Scorescreen can show the run that
						// missed the record; state 1 sends neither.
						i.putExtra("newscore", s);
						
						// Result state passed to the score screen
						i.putExtra("showhighscore", 2);
					}
					
				}
				
				//No highscore is present in the database already..so adding a new record
				else {
					// The first finish on an empty table becomes the record outright and is
					// reported as state 3.
					cv.put("num", s);
					db.insert("addition", null, cv);
					
					i.putExtra("newname", newname);
					i.putExtra("newscore", s);
					
					// Result state passed to the score screen
					i.putExtra("showhighscore", 3);
				}

				// Game mode passed to the score screen
				i.putExtra("activity", 1);
				resultset.close();
				startActivity(i);
				finish();
			}

			//Generating next question
			new Handler().postDelayed(new Runnable() {
				@Override
				public void run() {
					// The 500 ms pause leaves the right answer visible in t4; the questionsLeft
					// check stops a new question after the last one, when the activity is already
					// finishing.
					if (questionsLeft > 0) {
						generate();
						t4.setText("");
						txt.startAnimation(animationFalling);
					}

				}
			}, 500);
		} else {
			// If answer is wrong, show "Wrong"

			Toast.makeText(getBaseContext(), "Wrong",
					2000).show();
		}
	}

	@Override
	protected void onResume() {

		super.onResume();
		
		System.out.println("OnResume............");
	
		// The helper and database are opened on each resume and closed in onPause, so db is usable
		// only between the two.
		h1 = new DatabaseHelper(this);
		db = h1.getWritableDatabase();

		// Restarting time from where it left when app is minimized
		if (paused == 1) {
			// myElapsedMillis is negative, so the base becomes now minus the elapsed time; paused
			// at 30 s, the base becomes now minus 30000 and the display resumes at 00:30.
			mChronometer.setBase(SystemClock.elapsedRealtime() + myElapsedMillis);
			mChronometer.start();

			paused = 0;
		}
	}

	/**
	 * Set to 1 by onPause, so the first onResume after onCreate leaves the chronometer alone; it
	 * waits for the name dialog instead.
	 */
	int paused = 0;

	@Override
	protected void onPause() {
		super.onPause();
		
		System.out.println("OnPause............");

		paused = 1;
		db.close();
		h1.close();

		// Stores base minus now before stopping; stop alone would keep the old base and count the
		// paused time once the chronometer restarts.
		myElapsedMillis = mChronometer.getBase() - SystemClock.elapsedRealtime();
		millis = myElapsedMillis;
		mChronometer.stop();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		
		System.out.println("OnDestroy............");

		db.close();
		FlurryAgent.onEndSession(this);
	}

	private LinearLayout _llAddLayout = null;

	/**
	 * Builds the name dialog; both ways out set newname, put the name into cv under sms and
	 * restart the chronometer from zero, so the quiz time counts from this moment.
	 */
	private void show() {

		LayoutInflater li = LayoutInflater.from(this);
		View promptView = li.inflate(R.layout.dialogview, null);

		final EditText input1 = (EditText) promptView
				.findViewById(R.id.editText1);

		input1.setHint("Enter Name ...");

		// Dialog asking for the player's name

		AlertDialog.Builder alertbox = new AlertDialog.Builder(MainActivity0.this);

		alertbox.setTitle("Enter Name");
		alertbox.setIcon(R.drawable.ic_launcher);
		alertbox.setView(promptView);

		// Event for cancellation of dialog
		alertbox.setOnCancelListener(new OnCancelListener() {

			@Override
			public void onCancel(DialogInterface dialog) {

				// Cancelling the dialog gives the same fallback name as a blank entry.
				String defaultName = "[DEFAULT]";
				cv.put("sms", defaultName);
				newname = defaultName;
				txtname.setText(newname);
				mChronometer.setBase(SystemClock.elapsedRealtime());
				mChronometer.start();
			}
		});

		// Submitting the name starts the timer
		alertbox.setPositiveButton("Submit",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {

						// if EditText is blank, use the default name

						if (input1.getText().toString().trim().isEmpty()) {
							System.out.println("vhdawvd........");
							String defaultName = "[DEFAULT]";
							cv.put("sms", defaultName);
							newname = "[DEFAULT]";
							txtname.setText(newname);
							mChronometer.setBase(SystemClock
									.elapsedRealtime());
							mChronometer.start();

						} else {
							// keep the entered name for the database record
							cv.put("sms", input1.getText().toString());
							// The untrimmed text is stored, so leading or trailing spaces stay in
							// the saved name.
							newname = input1.getText().toString();
							txtname.setText(newname);
							mChronometer.setBase(SystemClock
									.elapsedRealtime());
							mChronometer.start();

						}
					}
				});

		alertbox.show();
	}
}
