/*
 * Runs a timed subtraction drill. The player enters a name in a dialog, which starts a
 * chronometer, and then answers 20 questions by tapping one of four buttons. generate builds a
 * pool of wrong answers off the UI thread and fills the views in onPostExecute. onClick checks the
 * tapped value against the shared answer field, counts down remaining and schedules the next
 * question. After the last right answer, the elapsed seconds are compared with the stored record
 * in the subtraction table and the outcome is passed to Scorescreen, while onPause and
 * onWindowFocusChanged carry the clock's elapsed time across a pause through myElapsedMillis.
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

public class MainActivity1 extends Activity implements View.OnClickListener {

	Button				but;
	Animation			animationFalling;
	TextView			t1, t2, t3, t4, txt, txttime, txtname;
	Button[]				button				= new Button[4];
		
	Random				r					= new Random();
	int					a, b, c, d, firstOperand, secondOperand, answer;
	float				newscore;
	int					screenWidth, screenHeight;
	/**
	 * Questions still to answer right; each right tap takes one off, and the game ends when it
	 * reaches zero.
	 */
	int					remaining=20;
	Chronometer			mChronometer;
	float				density;
	long				time;
	/**
	 * Set in onPause as base minus now, so it holds the elapsed time as a negative number.
	 */
	long				myElapsedMillis		= 0;
	/**
	 * Shared row values: the dialog stores the name under sms, and onClick adds the score under
	 * num before inserting.
	 */
	ContentValues		cv					= new ContentValues();
	private SQLiteDatabase db;
	String				newname, oldname, oldscore;
	ArrayList<String>	names					= new ArrayList<String>();
	ArrayList<String>	scores					= new ArrayList<String>();
	private Cursor resultset;
	/**
	 * onPause counts this up; a focus gain restarts the clock only when it is above zero.
	 */
	int					pauseCount			= 0;
	private LinearLayout	_llAddLayout		= null;



	@Override
	public void onBackPressed() {
		// Back leaves the game for the menu and finishes this screen, so no score is saved.
		Intent i = new Intent(this, MenuScreen.class);
		startActivity(i);
		finish();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		FlurryAgent.onStartSession(this, "YOUR_FLURRY_API_KEY");
		setContentView(R.layout.activity_main);
		// ask for the player's name shortly after the screen appears, unless Back has closed it
		new Handler().postDelayed(new Runnable() {
	        public void run() {
	            if (!isFinishing()) show();
	        }
	    }, 1100); 
		DatabaseHelper	h1	= new DatabaseHelper(this);
		// Kept open for the activity's whole life and closed in onDestroy.
		db = h1.getWritableDatabase();
		t1 = (TextView) findViewById(R.id.t1);
		t2 = (TextView) findViewById(R.id.t2);
		t3 = (TextView) findViewById(R.id.t3);
		t4 = (TextView) findViewById(R.id.t4);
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
		density = getResources().getDisplayMetrics().density;
		// Text size is the screen height in dp times a factor, given in sp: a 1920-pixel screen at
		// density 3 is 640 dp, so the buttons get 38.4.
		button[0].setTextSize((float) (screenHeight / density * 0.06));
		button[1].setTextSize((float) (screenHeight / density * 0.06));
		button[2].setTextSize((float) (screenHeight / density * 0.06));
		button[3].setTextSize((float) (screenHeight / density * 0.06));
		txtname = (TextView) findViewById(R.id.txtname);
		txtname.setTypeface(Typeface.createFromAsset(getAssets(), "DKCrayonCrumble.ttf"));
		txtname.setTextSize((float) (screenHeight / density * 0.08));
		txttime = (TextView) findViewById(R.id.txttime);
		txttime.setTypeface(Typeface.createFromAsset(getAssets(), "DKCrayonCrumble.ttf"));
		txttime.setTextSize((float) (screenHeight / density * 0.08));
		txttime.setText("Time :-");
		mChronometer = (Chronometer) findViewById(R.id.chronometer);
		mChronometer.setTypeface(Typeface.createFromAsset(getAssets(), "DKCrayonCrumble.ttf"));
		mChronometer.setTextSize((float) (screenHeight / density * 0.08));
		mChronometer.setOnChronometerTickListener(new Chronometer.OnChronometerTickListener() {
			public void onChronometerTick(Chronometer chronometer) {
				// Kept current on each tick; onClick recomputes the same value itself before
				// scoring.
				time = SystemClock.elapsedRealtime() - mChronometer.getBase();
			}
		});
		// The first question is built now, while the name dialog is still pending, but the clock
		// only starts when the dialog closes.
		generate();
	}
	
	/**
	 * Builds one question: doInBackground fills generated with four distinct numbers, and
	 * onPostExecute, on the UI thread, sets the operands, the answer and the button labels.
	 */
	private synchronized void generate() {
		AsyncTask<String, String, String> task = new AsyncTask<String, String, String>() {
			int						randomnumber;
			Random					rng	= new Random();
			ArrayList<Integer>		generated = new ArrayList<Integer>();
			
			protected void onPreExecute() {
				super.onPreExecute();
				generated.clear();
			}
			
			@Override
			protected String doInBackground(String... params) {
				// collect distinct candidate numbers for the wrong answers
				for (int i = 0; i < 4; i++) {
						while (true) {
							// nextInt(35) gives 0 to 34, so candidates run from 5 to 39.
							Integer next = rng.nextInt(35) + 5;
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
						// Index of the button that will show the right answer.
						randomnumber = new Random().nextInt(4);
						int i;
						for (i = 0; i < 4; i++) {
							// Re-enables the button that onClick disabled after the last right
							// tap.
							button[i].setClickable(true);
						}
						txt.setTextSize((float) (screenHeight / density * 0.08));
						// Pads single digits, so 9 shows as "Left : 09".
						if(remaining>=10){
							txt.setText("Left : "+remaining);
						}else{
							txt.setText("Left : 0"+remaining);
						}
						
						firstOperand = rng.nextInt(40);
						secondOperand = rng.nextInt(40);
						t1.setTextSize((float) (screenHeight / density * 0.13));
						t2.setTextSize((float) (screenHeight / density * 0.13));
						t3.setTextSize((float) (screenHeight / density * 0.13));
						t4.setTextSize((float) (screenHeight / density * 0.13));
						t1.setTypeface(Typeface.createFromAsset(getAssets(), "DKCrayonCrumble.ttf"));
						t2.setTypeface(Typeface.createFromAsset(getAssets(), "DKCrayonCrumble.ttf"));
						t3.setTypeface(Typeface.createFromAsset(getAssets(), "DKCrayonCrumble.ttf"));
						t4.setTypeface(Typeface.createFromAsset(getAssets(), "DKCrayonCrumble.ttf"));
						// The bigger operand goes first so the answer is never negative: with 12
						// and 30 the line reads "30 - 12 = " and answer is 18, anywhere from 0 to
						// 39.
						t1.setText(String.valueOf(Math.max(firstOperand, secondOperand)));
						t3.setText(String.valueOf(Math.min(firstOperand, secondOperand)) + " = ");
						answer = Math.max(firstOperand, secondOperand) - Math.min(firstOperand, secondOperand);
						t2.setText(" - ");
						// one button gets the answer, the others get candidates that differ from it
						for (i = 0; i < 4; i++) {
							if (randomnumber == i) {
								button[i].setText(String.valueOf(answer));
							} else if (answer == generated.get(i) ) {
								// Runs once; the while loop retries until it finds an unused
								// number.
								for (int j = 0; j < 1;) {
									while (true) {
										Integer next = rng.nextInt(35) + 5;
										if (!generated.contains(next)) {
											generated.add(next);
											button[i].setText(String.valueOf(next));
											break;
										}
									}
									j++;
								}
							} else if (answer !=generated.get(i) ) {
								button[i].setText(String.valueOf(generated.get(i)));
							}
						}
					}
		};
		task.execute();

	}

	@Override
	public void onClick(View v) {
		but = (Button) v;
		but.startAnimation(animationFalling);
		// Labels set by generate are whole numbers, so the text parses for comparison with answer.
		if (Integer.parseInt((String) but.getText()) == answer) {
			Toast.makeText(getBaseContext(), "Right", 2000).show();
			t4.setText(String.valueOf(answer));
			t4.startAnimation(animationFalling);
			// Stops a second tap on the same right button from counting twice before the next
			// question resets it.
			but.setClickable(false);
			remaining--;
			
			if (remaining == 0) {
				Intent	i		= new Intent(this, Scorescreen.class);
				// Milliseconds since the base, taken now, so 45300 ms gives a score of 45.3
				// seconds.
				time = SystemClock.elapsedRealtime() - mChronometer.getBase();
				float	score	= (time / 1000F);
				// Rows are read in query order and only the last one is compared; ROUND keeps the
				// stored value to two decimals.
				resultset = db.rawQuery("SELECT ROUND(num,2), sms FROM subtraction", null);
				while (resultset.moveToNext()) {
					scores.add(resultset.getString(0));
					names.add(resultset.getString(1));
				}
				if (resultset.getCount() != 0) {
					oldscore = scores.get(scores.size() - 1);
					oldname = names.get(names.size() - 1);
					// lower time is better: replace the stored record
					if (score <= Float.parseFloat(oldscore)) {
						db.delete("subtraction", null, null);
						cv.put("num", score);
						db.insert("subtraction", null, cv);
						i.putExtra("showhighscore", 1);
						
					} else {
						// A slower time is not stored; the name and score travel to the score
						// screen with flag 2.
						i.putExtra("newname", newname);
						i.putExtra("newscore", score);
						i.putExtra("showhighscore", 2);
					}
				}

				else {
					// With no earlier record, this score becomes the first one, flag 3.
					cv.put("num", score);
					db.insert("subtraction", null, cv);
					i.putExtra("newname", newname);
					i.putExtra("newscore", score);
					i.putExtra("showhighscore", 3);
				}
				i.putExtra("activity", 2);
				resultset.close();
				startActivity(i);
				finish();
				
				}
			
			// Runs after every right answer; the remaining check stops it from building a question
			// once the game has ended.
			new Handler().postDelayed(new Runnable() {
				public void run() {
					if(remaining > 0){
					generate();
					t4.setText("");
					txt.startAnimation(animationFalling);
					}
				}
				},500); 
			} else {
				// A wrong tap only shows a message; the clock keeps running, so the cost is time.
				Toast.makeText(getBaseContext(), "Wrong", 2000).show();
			}

	}
	
	
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		if (hasFocus) {
			System.out.println("OnWindowFocusChanged............");
			if (pauseCount > 0) {
				// Adding the negative offset puts the base 12000 ms in the past, so the clock
				// resumes at 00:12 instead of zero. The pauseCount check keeps the first focus
				// gain from starting the clock; closing the name dialog starts it. Clearing it
				// leaves a later focus gain without a pause (the notification shade) alone.
				mChronometer.setBase(SystemClock.elapsedRealtime() + myElapsedMillis);
				mChronometer.start();
				System.out.println("OnWindowFocusChanged......./////  "+pauseCount+"////.....");
				pauseCount = 0;
			}
		}
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		System.out.println("OnPause............");
		pauseCount++;
		// For example, a base 10 s ago gives -10000 here, stored for the restart in
		// onWindowFocusChanged.
		myElapsedMillis = mChronometer.getBase() - SystemClock.elapsedRealtime();
		mChronometer.stop();
	}
	
	@Override
protected void onDestroy() {
super.onDestroy();
	FlurryAgent.onEndSession(this);
	// Closes the database opened in onCreate.
	db.close();

}
	/**
	 * Asks for the player's name; every way of closing the dialog stores a name, shows it and
	 * starts the clock from zero.
	 */
	private void show()
	    {
	 	final View textEntryView = LayoutInflater.from(this).inflate(R.layout.dialogview, null);
		final EditText input1 = (EditText) textEntryView.findViewById(R.id.editText1);
	    input1.setHint("Enter Name ...");
	    	
	       AlertDialog.Builder alertbox = new AlertDialog.Builder(this);
	       alertbox.setTitle("Enter Name");
	       alertbox.setIcon(R.drawable.ic_launcher);
	       alertbox.setView(textEntryView);
	       
	       alertbox.setOnCancelListener(new DialogInterface.OnCancelListener(){

			@Override
			public void onCancel(DialogInterface dialog) {
				// Cancelling, for example with Back, falls back to the default name instead of
				// leaving it unset.
				String defaultName="[DEFAULT]"; 
				cv.put("sms", defaultName);
				newname=defaultName; 
				txtname.setText(newname);
				mChronometer.setBase(SystemClock.elapsedRealtime());
				mChronometer.start();
			}
	    	   
	       });
	       
	       alertbox.setPositiveButton("Submit", new DialogInterface.OnClickListener() {
	               

				@Override
	           public void onClick(DialogInterface dialog, int which) {
	                   
	        	   // Empty input gets the same default name as cancelling.
	        	   if(input1.getText().toString().equals("")){
	        		   String defaultName="[DEFAULT]"; 
	    				cv.put("sms", defaultName);
	    				newname=defaultName; 
	    				txtname.setText(newname);
	    				mChronometer.setBase(SystemClock.elapsedRealtime());
							mChronometer.start();
	        	   }else{
                   cv.put("sms", input1.getText().toString());
 					newname=input1.getText().toString(); 
 				txtname.setText(newname);
 				mChronometer.setBase(SystemClock.elapsedRealtime());
						mChronometer.start();
	        	   }
	           }
	       });
	       
	       alertbox.show();
	    }
	

}
