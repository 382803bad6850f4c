/*
 * Runs a timed quiz of twenty exact-division questions and keeps the lowest finishing time in the
 * SQLite table divide. onCreate sets up the views and calls generate, which draws four distinct
 * numbers off the UI thread, then builds the question on the UI thread and puts its quotient on
 * one random button. onClick checks the tapped button against the shared field answer, counts
 * remaining down and schedules the next question. At zero it compares the time with the stored row
 * and opens Scorescreen with flags. The name dialog, onPause and onWindowFocusChanged start, stop
 * and restore the chronometer.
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

public class MainActivity3 extends Activity implements View.OnClickListener {

	/**
	 * The four answer buttons, indexed 0 to 3 to match the slot chosen in generate.
	 */
	Button[] button = new Button[4];
	Button but;
	/**
	 * Quotient of the current question; generate writes it and onClick reads it, so it changes
	 * only when a new question is built.
	 */
	int answer;
	int remainder;
	Random r = new Random();
	TextView t1, t2, t3, t4, txt; 
	/**
	 * Questions still to be answered correctly; each right tap lowers it by one and zero ends the
	 * game.
	 */
	int remaining = 20;
	int x ,y;
	Animation animationFalling;
	int screenWidth;
	int screenHeight;
	float den;
	/**
	 * Counts pauses since the timer was last restored; onWindowFocusChanged restarts the
	 * chronometer only while this is above zero.
	 */
	int pauseCount = 0;
	Chronometer mChronometer;
	/**
	 * Chronometer base minus the current time at the last pause, which is the negative of the
	 * elapsed time.
	 */
	long myElapsedMillis = 0;
	long time;
	/**
	 * One row buffer shared by two steps: the name dialog puts sms and the final answer adds num,
	 * so a single insert carries both.
	 */
	ContentValues cv = new ContentValues();
	ArrayList<String> names = new ArrayList<String>();
	ArrayList<String> scores = new ArrayList<String>();
	String  oldname ,newname;
	String oldscore;
	TextView txtname;
	TextView txttime;
	private SQLiteDatabase db;
	private Cursor resultset;
	float newscore;
	int a, b, c;
	
	private LinearLayout _llAddLayout = null;

	/**
	 * Back leaves for MenuScreen and finishes this activity, so a game in progress ends with
	 * nothing saved.
	 */
	public void onBackPressed() {
		Intent i = new Intent(MainActivity3.this, MenuScreen.class);
		startActivity(i);
		finish();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		FlurryAgent.onStartSession(this, "YOUR_FLURRY_API_KEY");
		setContentView(R.layout.activity_main);
		
		// The name dialog opens 1.1 s after creation, unless Back has closed the screen. The timer
		// starts only once the dialog is submitted or cancelled.
		new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
            	if (!isFinishing()) {
            		show();
            	}
            }
        }, 1100);
		
		DatabaseHelper h1 = new DatabaseHelper(MainActivity3.this);
		// Kept open for the life of the activity and closed in onDestroy.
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
		

		animationFalling = AnimationUtils.loadAnimation(MainActivity3.this,R.anim.scaleanimation);
		
		txt = (TextView) findViewById(R.id.txtscore);
		txt.setTypeface(Typeface.createFromAsset(getAssets(),
				"DKCrayonCrumble.ttf"));
		WindowManager wm = (WindowManager) MainActivity3.this
				.getSystemService(Context.WINDOW_SERVICE);
		Display display = wm.getDefaultDisplay();
		screenWidth = display.getWidth();
		screenHeight = display.getHeight();
		
		// DENSITY
		den = MainActivity3.this.getResources().getDisplayMetrics().density;
		
		// Sizes scale with screen height in dp: a 1920 px screen at density 3 is 640 dp, so
		// buttons get 38.4 sp and the 0.08 labels get 51.2 sp.
		button[0].setTextSize((float) ((screenHeight/(den))*0.06));
		button[1].setTextSize((float) ((screenHeight/(den))*0.06));
		button[2].setTextSize((float) ((screenHeight/(den))*0.06));
		button[3].setTextSize((float) ((screenHeight/(den))*0.06));
		
		txtname = (TextView)findViewById(R.id.txtname);
		txtname.setTypeface(Typeface.createFromAsset(getAssets(), "DKCrayonCrumble.ttf"));
		txtname.setTextSize((float) ((screenHeight/(den))*0.08));
		
		txttime = (TextView)findViewById(R.id.txttime);
		txttime.setTypeface(Typeface.createFromAsset(getAssets(), "DKCrayonCrumble.ttf"));
		txttime.setTextSize((float) ((screenHeight/(den))*0.08));
		txttime.setText("Time :-");
		
		mChronometer = (Chronometer)findViewById(R.id.chronometer);
		mChronometer.setTypeface(Typeface.createFromAsset(getAssets(), "DKCrayonCrumble.ttf"));
		mChronometer.setTextSize((float) ((screenHeight/(den))*0.08));
		mChronometer.setOnChronometerTickListener(new Chronometer.OnChronometerTickListener() {
			
			@Override
			public void onChronometerTick(Chronometer chronometer) {
				// time advances on ticks, and is taken once more on the last answer.
				time = SystemClock.elapsedRealtime() - mChronometer.getBase();
			}
		});
		
		generate();
	}
	
	/**
	 * Builds and shows one question. The background step fills generated with four distinct values
	 * in 1..40 by redrawing duplicates. onPostExecute runs on the UI thread, where it re-enables
	 * the buttons, updates the Left label and lays out the question and the answer buttons.
	 */
	private synchronized void generate() {
		new AsyncTask<String, String, String>() {
			
			int randomnumber;
			Random rng = new Random();
			ArrayList<Integer> generated = new ArrayList<Integer>();
			
			@Override
			protected void onPreExecute(){
				super.onPreExecute();
				generated.clear();
			}
			
			@Override
			protected String doInBackground(String... params) {
				
				for (int i = 0; i < 4; i++) {
					while (true) {

						Integer next = rng.nextInt(40) + 1;

						if (!generated.contains(next)) {
							generated.add(next);
							break;
						}
					}
				}
				return null;
			}
		
			protected void onPostExecute(String result) {
	            super.onPostExecute(result);
	            
				
	            // Slot, 0 to 3, that will hold the correct answer.
	            randomnumber = new Random().nextInt(4);
				
				for (int i = 0; i < 4; i++) {
					button[i].setClickable(true);
				}
				
				txt.setTextSize((float) ((screenHeight/(den))*0.08));
				
				// remaining counts down from 20. Values below 10 get a leading zero so the label keeps
				// two digits.
				if (remaining >= 10)
					txt.setText("Left : " + remaining);
				else
					txt.setText("Left : 0" + remaining);
				
				// x is in 1..100 and y in 1..90, so the divisor is never zero.
				x= rng.nextInt(100) + 1;
				y = rng.nextInt(90)+1;
				t1.setTextSize((float) ((screenHeight/(den))*0.13));
				t2.setTextSize((float) ((screenHeight/(den))*0.13));
				t3.setTextSize((float) ((screenHeight/(den))*0.13));
				t4.setTextSize((float) ((screenHeight/(den))*0.13));
				// The larger number is rounded down to a multiple of the smaller so the division
				// is exact: x=47, y=12 gives remainder 11, so t1 shows 36, t3 shows 12 and answer
				// is 3.
				remainder = (Math.max(x,y)%Math.min(x,y));
				t1.setText(String.valueOf(Math.max(x,y)-remainder));
				t3.setText(String.valueOf(Math.min(x,y)) + " = ");
				answer =(Math.max(x,y)-remainder)/Math.min(x,y);
				t2.setText(String.valueOf(Character.toChars(247)));
				
				
				// Every other slot shows its drawn value, unless that value equals the answer;
				// then an unused number in 1..45 replaces it, so the answer is on exactly one
				// button. The answer reaches 100 when y is 1, beyond the range of the other
				// buttons.
				for (int i = 0; i < 4; i++) {

					if (randomnumber == i) {

						button[i].setText(String.valueOf(answer));
					} else if (answer == generated.get(i)) {
						for (int j = 0; j < 1; j++) {
							while (true) {

								Integer next = rng.nextInt(45) + 1;

								if (!generated.contains(next)) {
									// Adding the replacement to generated keeps a later slot from
									// drawing the same value.
									generated.add(next);
									button[i].setText(String.valueOf(next));
									break;
								}
							}
						}
					} else if (answer != generated.get(i)) {
						button[i].setText(String.valueOf(generated.get(i)));
					}

					
				}
				
			}

		}.execute();
		
	}

	/**
	 * A wrong tap only shows a toast and leaves every button live. A right tap disables that
	 * button so it cannot count twice before the next question re-enables all four.
	 */
	public void onClick(View v) {

		but = (Button) v;
		but.startAnimation(animationFalling);

			if (Integer.parseInt((String) but.getText()) == answer) {

				Toast.makeText(getBaseContext(), "Right", 2000).show();
				t4.setText(String.valueOf(answer));
				t4.startAnimation(animationFalling);
				but.setClickable(false);
				remaining--;
				if (remaining == 0) {
					Intent i = new Intent(MainActivity3.this,
							Scorescreen.class);
					// Read here rather than taken from the tick field, which is only updated once
					// per tick; dividing by 1000 gives seconds, so 83456 ms becomes 83.456.
					time = SystemClock.elapsedRealtime() - mChronometer.getBase();
					float s = time / 1000F;
					// Every row is read and the last one is taken as the record; the writes in
					// this method leave the table with at most one row, because a new record first
					// deletes all rows.
					resultset = db.rawQuery("SELECT ROUND(num,2), sms FROM divide",
							null);
					// looping through all table rows

					while (resultset.moveToNext()) {
						scores.add(resultset.getString(0));
						names.add(resultset.getString(1));
					}
					// checking for table is empty

					if (resultset.getCount() != 0) {

						oldscore = scores.get(scores.size() - 1);
						oldname = names.get(names.size() - 1);
						
						// Comparing score with the stored score

						if (s <= Float.parseFloat(oldscore)) {

							db.delete("divide", null, null);
							cv.put("num", s);
							db.insert("divide", null, cv);

							i.putExtra("showhighscore", 1);

						} else {

							i.putExtra("newname", newname);
							i.putExtra("newscore", s);
							i.putExtra("showhighscore", 2);

						}
					}

					// adding new value in the empty database
					else {
						// With no stored row the first finished game becomes the record and sends
						// flag 3.
						cv.put("num", s);
						db.insert("divide", null, cv);
						i.putExtra("newname", newname);
						i.putExtra("newscore", s);
						i.putExtra("showhighscore", 3);
					}

					i.putExtra("activity", 4);
					// Closed before leaving, since the cursor is not used after the activity
					// finishes.
					resultset.close();
					startActivity(i);
					finish();
				}
								
				// The next question runs only while remaining>0. At zero this activity has already
				// been finished.
				new Handler().postDelayed(new Runnable() {
		            @Override
		            public void run() {
		            	if(remaining>0){
						 
		                generate();
		                t4.setText("");
		            	txt.startAnimation(animationFalling);
		          
		            	}
		            }
		        }, 500);
			}
			
			else {
			

				Toast.makeText(getBaseContext(), "Wrong", 2000).show();
				
			}
					}

	/**
	 * Sets the base to now plus the stored negative offset: an offset of -5000 at now 20000 gives
	 * base 15000, so the display resumes at 5 s.
	 */
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);

		if (hasFocus) {
			System.out.println("OnWindowFocusChanged............");
			// pauseCount is zero until a pause, so the first focus does not start the timer. The name
			// dialog starts it instead. It is cleared once the timer is restored, so a later focus gain
			// without a pause (the notification shade) leaves the timer alone.
			if (pauseCount > 0) {

				mChronometer.setBase(SystemClock.elapsedRealtime()
						+ myElapsedMillis);
				mChronometer.start();
				System.out.println("OnWindowFocusChanged......./////  " + pauseCount
						+ "////.....");
				pauseCount = 0;

			}

		}
	}

	/**
	 * Saves the elapsed time as an offset and stops the display; the next focus gain adds it back
	 * onto the current time.
	 */
	protected void onPause() {
		super.onPause();
		System.out.println("OnPause............");
		pauseCount++;

		myElapsedMillis = mChronometer.getBase() - SystemClock.elapsedRealtime();

		mChronometer.stop();
		
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Closes the connection opened in onCreate, so db cannot be used after this point.
		db.close();
		FlurryAgent.onEndSession(this);
	}

	/**
	 * Shows the name prompt. Submit with text, an empty Submit and a cancel each set newname, put
	 * it in cv as sms, show it and start the chronometer from zero; an empty Submit or a cancel
	 * uses the placeholder name.
	 */
	private void show() {

		LayoutInflater factory = LayoutInflater.from(MainActivity3.this);
		final View textEntryView = factory.inflate(R.layout.dialogview,null);

		final EditText input1 = (EditText) textEntryView
				.findViewById(R.id.editText1);
		input1.setHint("Enter Name ...");

		// Creating an AlertDialog

		AlertDialog.Builder alertbox = new AlertDialog.Builder(MainActivity3.this);

		// Setting the title and icon of AlertDialog

		alertbox.setTitle("Enter Name");
		alertbox.setIcon(R.drawable.ic_launcher);
		
		alertbox.setView(textEntryView);
		// A cancel, such as Back, takes the same path as an empty Submit, so the timer starts in
		// either case.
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

		// Adding Buttons with actions to AlertDialog

		alertbox.setPositiveButton("Submit",
				new DialogInterface.OnClickListener() {

					public void onClick(DialogInterface dialog,
							int which) {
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
							mChronometer.setBase(SystemClock.elapsedRealtime());
							mChronometer.start();

						}

					}
				});

		alertbox.show();

	}

}
