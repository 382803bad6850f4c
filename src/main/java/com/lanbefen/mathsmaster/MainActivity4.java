/*
 * Runs a 20-question arithmetic game: each question shows two operands and a result with the
 * operator hidden, and the player taps one of four operator buttons. generate() builds each
 * question and onClick checks the tap. After the last correct answer, onClick compares the elapsed
 * chronometer time with the time stored in the SQLite table insertsign, updates the table and
 * opens Scorescreen. The name dialog from show() starts the chronometer. onPause and
 * onWindowFocusChanged share pauseCount and myElapsedMillis so that time spent paused is left out.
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
import java.util.Arrays;
import java.util.Random;

public class MainActivity4 extends Activity implements View.OnClickListener
{
	TextView operandLeftView, operatorView, operandRightView, resultView,txt,txtname,txttime;
	/**
	 * button[i] is tied to operators[i], buttonLabels[i] and results[i] in onClick, so this order
	 * must match the order of those arrays.
	 */
	Button but,button[] = new Button[4];
	Random random = new Random();
	String expectedOperator,newname,oldname,oldscore;
	/**
	 * remaining counts the questions still to answer correctly and falls by one per right answer;
	 * at 0 the game ends. operatorIndex is the index of the operator generate() used for the
	 * current question.
	 */
	int firstOperand, secondOperand, answer, remaining = 20, spareA, spareB,
			remainder, operatorIndex,pauseCount = 0;
	int screenWidth, screenHeight;
	float density,newscore;
	String[] operators = { "+", "-", "x", "\u00f7 /" };
	/**
	 * displayOperators[i] is what operatorView shows once question i is solved; it drops the "/"
	 * that the button label carries.
	 */
	String[] buttonLabels = { "+", "-", "x", "\u00f7 /" }, displayOperators = {
			"+", "-", "x", "\u00f7" };
	/**
	 * myElapsedMillis holds chronometer base minus now at pause time, so it is the negative of the
	 * elapsed time. time holds the elapsed milliseconds.
	 */
	long myElapsedMillis=0,time;

	Chronometer mChronometer;
	Animation animationFalling;
	
	private SQLiteDatabase db;
	/**
	 * Filled in two steps: the name dialog puts "sms", and the end of the game puts "num". A row
	 * is inserted with both values.
	 */
	ContentValues  contentValues = new ContentValues();
	/**
	 * Filled from every row of insertsign at game end; only the last entry of each list is
	 * compared.
	 */
	ArrayList<String> names = new ArrayList<String>();
	ArrayList<String> scores = new ArrayList<String>();
	private Cursor resultset;
	private LinearLayout _llAddLayout = null;

	//----------------------------Back press---------------------------
	@Override
	public void onBackPressed() 
	{
		// Back leaves the game for MenuScreen and finishes this activity, so no score is saved.
		Intent i = new Intent(MainActivity4.this,MenuScreen.class);
		startActivity(i);
		finish();
	}

	// ----------------------------------------ONCREATE METHOD-----------------------------------

	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		// Starts an analytics session that onDestroy ends.
		FlurryAgent.onStartSession(this, "YOUR_FLURRY_API_KEY");
		// The name dialog opens 1.1 s after the layout, unless Back has closed the game. The
		// chronometer does not run until it is submitted or cancelled.
		new Handler().postDelayed(new Runnable()
		{
			@Override
			public void run() 
			{
				if (!isFinishing())
					show();
			}
		}, 1100);

		DatabaseHelper dbHelper = new DatabaseHelper(this);
		// Held open for the life of the activity, used only when the game ends and closed in
		// onDestroy.
		db = dbHelper.getWritableDatabase();
		// ---------------Retrieving view--------------------
		operandLeftView = (TextView) findViewById(R.id.t1);
		operatorView = (TextView) findViewById(R.id.t2);
		operandRightView = (TextView) findViewById(R.id.t3);
		resultView = (TextView) findViewById(R.id.t4);

		// ---------------Changing Font--------------------
		operandLeftView.setTypeface(Typeface.createFromAsset(getAssets(),
				"DKCrayonCrumble.ttf"));
		operatorView.setTypeface(Typeface.createFromAsset(getAssets(),
				"DKCrayonCrumble.ttf"));
		operandRightView.setTypeface(Typeface.createFromAsset(getAssets(),
				"DKCrayonCrumble.ttf"));
		resultView.setTypeface(Typeface.createFromAsset(getAssets(),
				"DKCrayonCrumble.ttf"));

		// ---------------Retrieving Buton--------------------
		button[0] = (Button) findViewById(R.id.b1);
		button[1] = (Button) findViewById(R.id.b2);
		button[2] = (Button) findViewById(R.id.b3);
		button[3] = (Button) findViewById(R.id.b4);

		// ---------------Onclick--------------------
		button[0].setOnClickListener(this);
		button[1].setOnClickListener(this);
		button[2].setOnClickListener(this);
		button[3].setOnClickListener(this);

		// ---------------Animation Falling Effect---------------------
		animationFalling = AnimationUtils.loadAnimation(this,
				R.anim.scaleanimation);

		// -------------------Getting score views-------------
		txt = ((TextView) findViewById(R.id.txtscore));
		txt.setTypeface(Typeface.createFromAsset(getAssets(),
				"DKCrayonCrumble.ttf"));
		WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
		Display display = wm.getDefaultDisplay();
		screenWidth = display.getWidth();
		screenHeight = display.getHeight();
		density = getResources().getDisplayMetrics().density;

		// ------------------Font size depending upon RESOLUTION--------------
		button[0].setTextSize((float) (screenHeight / density * 0.06));
		button[1].setTextSize((float) (screenHeight / density * 0.06));
		button[2].setTextSize((float) (screenHeight / density * 0.06));
		button[3].setTextSize((float) (screenHeight / density * 0.06));

		// -----------Font Style for Name and Time---------------
		txtname = ((TextView) findViewById(R.id.txtname));
		txtname.setTypeface(Typeface.createFromAsset(getAssets(),
				"DKCrayonCrumble.ttf"));
		txtname.setTextSize((float) (screenHeight / density * 0.08));

		txttime = ((TextView) findViewById(R.id.txttime));
		txttime.setTypeface(Typeface.createFromAsset(getAssets(),
				"DKCrayonCrumble.ttf"));
		txttime.setTextSize((float) (screenHeight / density * 0.08));
		txttime.setText("Time :-");
		
		// -------------Setting up Chronometer view-------------------
		mChronometer = (Chronometer) findViewById(R.id.chronometer);
		mChronometer.setTypeface(Typeface.createFromAsset(getAssets(),
				"DKCrayonCrumble.ttf"));
		mChronometer.setTextSize((float) (screenHeight / density * 0.08));
		mChronometer.setText("");

		// ------------------- Chronometertick added-------------------------
		mChronometer.setOnChronometerTickListener(new Chronometer.OnChronometerTickListener() 
		{
			@Override
			public void onChronometerTick(Chronometer chronometer) 
			{
				// Keeps time current on every tick; onClick recomputes it anyway when the game
				// ends.
				time = SystemClock.elapsedRealtime()- mChronometer.getBase();
			}
		});

		// The first question is built at once, so it is on screen before the name dialog opens.
		generate();
	}

	// ----------------------------------------------------------------------------------------------------------
	/**
	 * generates numbers randomly
	 * 
	 *
	 * <p>
	 * 1. The type of equation is picked randomly<br>
	 * 2. Once the numbers are generated the answer is calculated and shown,
	 * while the operator is hidden<br>
	 * </p>
	 * 
	 * <br>
	 */

	synchronized private void generate()
	{
		 
		// The question and the view updates are set in onPostExecute, which runs on the main
		// thread. The synchronized keyword only covers starting the task, since execute() returns
		// at once.
		new AsyncTask<String,String,String>()
		{
			ArrayList<Integer> generated = new ArrayList<Integer>();
			Random rng = new Random();
			int randomnumber;
			
			@Override
			protected void onPreExecute() {
				super.onPreExecute();
				// ---------------------CLEARING LIST every time---------------
				generated.clear();
				
			}
			
			@Override
			protected String doInBackground(String... params)
			{
				// ---------------------Generating Random Numbers here---------------
            int i = 0;
            while (i < 4)
            {
            	Integer next= rng.nextInt(40) + 25;
            	if (!generated.contains(next))
            	{
            		generated.add(next);
            		i++;
            	}
            }
			return null;
			}
			
			@Override
			protected void onPostExecute(String result)
			{
				super.onPostExecute(result);
				txt.setTextSize((float) (screenHeight / density * 0.08));
				// Undoes the setClickable(false) that a right answer applies in onClick.
				for (int i = 0; i < 4; i++)
					button[i].setClickable(true);
				// Pads single digits to two places, so 9 shows as "Left : 09".
				if(remaining>=10)
					txt.setText("Left : "+remaining);
				else
					txt.setText("Left : 0"+remaining);
				for (int i = 0; i < 4; i++) 
					button[i].setText(buttonLabels[i]);
				operandLeftView.setTextSize((float) (screenHeight / density * 0.13));
				operatorView.setTextSize((float) (screenHeight / density * 0.13));
				operandRightView.setTextSize((float) (screenHeight / density * 0.13));
				resultView.setTextSize((float) (screenHeight / density * 0.13));
			
				// The case number indexes operators and must follow its order: 0 "+", 1 "-", 2
				// "x", 3 "÷ /". buttonLabels holds the same strings, so button i stands for
				// operator i.
				randomnumber = new Random().nextInt(4);
				
				switch (randomnumber) 
				{
				case 0:
					// ----------------------------Addition
					firstOperand = rng.nextInt(30);
					secondOperand = rng.nextInt(40);
					answer = firstOperand + secondOperand;
					operandLeftView.setText(String.valueOf(firstOperand));
					operatorView.setText(" ? ");
					operandRightView.setText(String.valueOf(secondOperand));
					resultView.setText("= " + String.valueOf(answer));
					expectedOperator = operators[randomnumber];
					operatorIndex = randomnumber;
					break;
				case 1:
	
					// ----------------------------Substraction
					firstOperand = rng.nextInt(40);
					secondOperand = rng.nextInt(40);
					// The larger operand is shown on the left so the result is never negative; 12
					// and 30 show as "30 ? 12 = 18".
					answer = Math.max(firstOperand, secondOperand)
							- Math.min(firstOperand, secondOperand);
				
					operandLeftView.setText(String.valueOf(Math.max(firstOperand,
							secondOperand)));
					operatorView.setText(" ? ");
					operandRightView.setText(String.valueOf(Math.min(firstOperand,
							secondOperand)));
					resultView.setText("= " + String.valueOf(answer));
					expectedOperator = operators[randomnumber];
					operatorIndex = randomnumber;
					break;
				case 2:
	
					// ----------------------------Multiplication
					firstOperand = rng.nextInt(20);
					secondOperand = rng.nextInt(25);
					// Operands fall in 0..19 and 0..24, so answers reach at most 19 × 24 = 456.
					answer = firstOperand * secondOperand;
					
					operandLeftView.setText(String.valueOf(firstOperand));
					operatorView.setText(" ? ");
					operandRightView.setText(String.valueOf(secondOperand));
					resultView.setText("= " + String.valueOf(answer));
					expectedOperator = operators[randomnumber];
					operatorIndex = randomnumber;
					break;
	
				case 3:
					// ----------------------------Division
					firstOperand = rng.nextInt(100) + 2;
					secondOperand = rng.nextInt(60) + 2;
					remainder = Math.max(firstOperand, secondOperand)
							% Math.min(firstOperand, secondOperand);
					answer = (Math.max(firstOperand, secondOperand) - remainder)
							/ Math.min(firstOperand, secondOperand);
					
					operandLeftView.setText(String.valueOf(Math.max(firstOperand,
							secondOperand) - remainder));
					operatorView.setText(" ? ");
					operandRightView.setText(String.valueOf(Math.min(firstOperand,
							secondOperand)));
					resultView.setText("= " + String.valueOf(answer));
					expectedOperator = operators[randomnumber];
					operatorIndex = randomnumber;
					break;
				}
			}
		}.execute();
	
	}

	// ----------------------------On click Method-------------------------------

	@Override
	public void onClick(View v) 
	{
		// The answer is read back from the displayed operands, so any operator that fits is
		// checked, not just the one generate() chose.
		but = (Button) v;
		but.startAnimation(animationFalling);
		
		// Any operator that makes the shown equation true is right, e.g. "+" and "-" for 7 ? 0 = 7. A
		// correct pick reveals the operator and disables the buttons until the next question, so
		// a second operator that fits is not counted again. A wrong pick changes nothing but the
		// toast, so the player can keep trying.
		int left = Integer.parseInt(operandLeftView.getText().toString()), right = Integer.parseInt(operandRightView.getText().toString());
		// For division, -1 marks a zero divisor or an inexact division; every generated answer is
		// 0 or more, so -1 never matches. For example, "6 ? 1 = 6" is right with "x" and with "÷".
		int[] results = { left + right, left - right, left * right, right == 0 || left % right != 0 ? -1 : left / right };
		if (results[Arrays.asList(button).indexOf(but)] == answer)
		{
			Toast.makeText(getBaseContext(), "Right", 2000).show();
			// Shows the operator generate() chose, not the one tapped, so solving "7 ? 0 = 7" with
			// "-" still shows "+".
			operatorView.setText(" " + displayOperators[operatorIndex] + " ");
			operatorView.startAnimation(animationFalling);
			for (int i = 0; i < 4; i++)
				button[i].setClickable(false);
			remaining--;
			if (remaining == 0) 
			{
				Intent intent = new Intent(MainActivity4.this, Scorescreen.class);
				// The elapsed time now, in seconds.
				time = SystemClock.elapsedRealtime()- mChronometer.getBase();
				float seconds = time/1000.0f;
				// The stored time is rounded to two decimals, and that text is parsed later with
				// Float.parseFloat.
				resultset=db.rawQuery ("SELECT ROUND(num,2), sms FROM insertsign", null);
				while (resultset.moveToNext())
				{
		            scores.add(resultset.getString(0));
		            names.add(resultset.getString(1));
				}
				
				if (resultset.getCount() != 0) 
				{
					// With several rows, only the last one read is used as the record.
					oldscore = scores.get((scores.size())-1);
					oldname = names.get((names.size())-1);
				
					// A time equal to or lower than the record beats it; ties count as a new
					// record.
					if (seconds<=Float.parseFloat(oldscore))
					{
						// All rows are cleared so that one record row remains. contentValues still
						// holds the "sms" name from the dialog, so the name is stored with the
						// time.
						db.delete("insertsign", null, null);
						contentValues.put("num", seconds);
						db.insert("insertsign", null, contentValues);
						intent.putExtra("showhighscore", 1);
					}
					else
					{
						// Not a record: the table is left as it is, and the name and time go only
						// to Scorescreen.
						intent.putExtra("newname", newname);
						intent.putExtra("newscore", seconds);
						intent.putExtra("showhighscore", 2);
					}
				}
				else
				{
					// With no stored row, the first finished game becomes the record.
					contentValues.put("num", seconds);
					db.insert("insertsign", null, contentValues);
					intent.putExtra("newname", newname);
					intent.putExtra("newscore", seconds);
					intent.putExtra("showhighscore", 3);
				}
				// Scorescreen receives the value 6 as "activity" along with one of the three
				// showhighscore codes, 1, 2 or 3.
				intent.putExtra("activity", 6);
				resultset.close();
				startActivity(intent);
				finish();
			}
			
			// The next question follows 500 ms after a right answer. The remaining check stops a
			// new question once the game has ended and the activity is finishing.
			new Handler().postDelayed(new Runnable() 
			{
	
				@Override
				public void run()
				{
					if (remaining > 0)
					{
						generate();
						txt.startAnimation(animationFalling);
					}
				}
			}, 500);
		} 
		else 
		{
			Toast.makeText(getBaseContext(), "Wrong", 2000).show();
		}
		
	}
	
	// ----------------------Resumes the chronometer when focus returns after a pause-------------------------
	@Override
	public void onWindowFocusChanged(boolean hasFocus)
	{
		super.onWindowFocusChanged(hasFocus);
		if (hasFocus)
		{
			// Prints to standard output for debugging only.
			System.out.println("OnWindowFocusChanged............");
			// Skips the first focus gain, before any pause. On that first run only the name
			// dialog's buttons start the chronometer. pauseCount is cleared once the time is
			// restored, so a later focus gain without a pause (the notification shade) skips too.
			if (pauseCount > 0) 
			{
				// Restores the elapsed time. For example, if the base is 1000 and the pause comes
				// at 31000, then myElapsedMillis is -30000; on resume at 50000, the base becomes
				// 20000 and the chronometer shows 30 s again.
				mChronometer.setBase(SystemClock.elapsedRealtime()+ myElapsedMillis);
				mChronometer.start();
				System.out.println("OnWindowFocusChanged......./////  "+ pauseCount + "////.....");
				pauseCount = 0;
			}
		}
	}

	@Override
	protected void onPause()
	{
		super.onPause();
		System.out.println("OnPause............");
		// Marks that a pause happened, so the next focus gain restarts the chronometer.
		pauseCount++;
		// Saves the negative elapsed time, since the chronometer stops counting here.
		myElapsedMillis = mChronometer.getBase() - SystemClock.elapsedRealtime();
		mChronometer.stop();
		
	}
	
	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		FlurryAgent.onEndSession(this);
		// Closed after the session ends; the database is not used again once the activity is
		// destroyed.
		db.close();
	}

	/**
	 * Builds the name prompt; every way out of it sets newname and contentValues "sms", and
	 * restarts the chronometer at zero.
	 */
	private void show()
	{
		LayoutInflater inflater = LayoutInflater.from(MainActivity4.this);
		View textEntryView = inflater.inflate(R.layout.dialogview, null);
		final EditText input1 = (EditText) textEntryView.findViewById(R.id.editText1);
		input1.setHint("Enter Name ...");
		AlertDialog.Builder alertbox = new AlertDialog.Builder(MainActivity4.this);
		alertbox.setTitle("Enter Name");
		alertbox.setIcon(R.drawable.ic_launcher);
		alertbox.setView(textEntryView);
		
		alertbox.setOnCancelListener(new DialogInterface.OnCancelListener() 
		{
			@Override
			public void onCancel(DialogInterface dialog) 
			{
				// Cancelling, such as with Back, uses the same default name as an empty submit, so
				// the game always has a name to save.
				String defaultName = "[DEFAULT]";
				contentValues.put("sms", defaultName);
				newname = defaultName;
				txtname.setText(newname);
				mChronometer.setBase(SystemClock.elapsedRealtime());
				mChronometer.start();
			}

		});

		alertbox.setPositiveButton("Submit",new DialogInterface.OnClickListener() 
		{

			@Override
			public void onClick(DialogInterface dialog,int which) 
			{
				// Only an exactly empty string falls back to the default; a name of spaces is kept
				// as typed.
				if (input1.getText().toString().equals(""))
				{
					String defaultName = "[DEFAULT]";
					contentValues.put("sms", defaultName);
					newname = defaultName;
					txtname.setText(newname);
					mChronometer.setBase(SystemClock.elapsedRealtime());
					mChronometer.start();
				} 
				else {
					contentValues.put("sms", input1.getText().toString());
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
