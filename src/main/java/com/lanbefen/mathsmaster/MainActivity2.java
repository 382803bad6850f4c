/*
 * Runs a timed multiplication quiz in which each round shows two random factors and four answer
 * buttons, one holding the product and the rest random distinct numbers. After the screen appears,
 * a name dialog stores the player's name and starts the chronometer from zero. Pausing stops the
 * clock, and the next focus gain resumes it from the saved offset. Each right answer lowers the
 * remaining count, and after half a second generate builds the next question on an AsyncTask.
 * After twenty right answers the elapsed seconds are compared with the stored best in the SQLite
 * table multi, the table is rewritten or seeded as needed, and the score screen opens with extras
 * describing the outcome.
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

public class MainActivity2 extends Activity implements View.OnClickListener {
/**
 * Opened writable in onCreate and closed in onDestroy; onClick reads and rewrites the table multi
 * through it.
 */
private SQLiteDatabase db;
TextView txttime;
String newname;
float newscore;
/**
 * Filled from the query in onClick in cursor order, with names kept parallel; only the last entry
 * of each is read as the stored best.
 */
ArrayList<String> scores=new ArrayList<String>();
ArrayList<String> names=new ArrayList<String>();
String oldscore;
String oldname;
private Cursor resultset;
Button but;
Animation animationFalling;
float den;
TextView t1,t2,t3,t4,txtname,txt;
Button[] button=new Button[4];
Chronometer mChronometer;
Random r=new Random();
/**
 * remaining starts at 20 questions and drops by one per right answer; pauseCount counts pauses not
 * yet followed by a focus gain.
 */
int x,y,answer,remaining=20,spareIntA,spareIntB,spareIntC,spareIntD,pauseCount=0;
int screenWidth,screenHeight;
/**
 * myElapsedMillis is base minus now at the moment of pausing, so it is the negative elapsed time,
 * e.g. -12000 after 12 seconds.
 */
long time,myElapsedMillis=0;
/**
 * Shared between the dialog, which puts sms, and onClick, which puts num, so each insert writes
 * the name and the time together.
 */
ContentValues cv=new ContentValues();
private LinearLayout _llAddLayout = null;
@Override
	public void onBackPressed() {
		// Back returns to the menu and finishes this activity, so the quiz is not left on the back
		// stack.
		Intent i = new Intent(MainActivity2.this,MenuScreen.class);
		startActivity(i);
		finish();

	}
@Override
protected void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	FlurryAgent.onStartSession(this, "YOUR_FLURRY_API_KEY");
	setContentView(R.layout.activity_main);
	new Handler().postDelayed(new Runnable() {
		 
        @Override
        public void run() {
            // Ask for the player's name once the screen is up, unless Back has closed it
        	if(!isFinishing())
        	{
        		show();
        	}
            
        }
    }, 1100);
	
	// The helper only supplies the database here; the rest of the work goes through db.
	DatabaseHelper h1=new DatabaseHelper(this);
	db=h1.getWritableDatabase();
	t1=(TextView) findViewById(R.id.t1);
	t2=(TextView) findViewById(R.id.t2);
	t3=(TextView) findViewById(R.id.t3);
	t4=(TextView) findViewById(R.id.t4);
	t1.setTypeface(Typeface.createFromAsset(getAssets(), "DKCrayonCrumble.ttf"));
	t2.setTypeface(Typeface.createFromAsset(getAssets(), "DKCrayonCrumble.ttf"));
	t3.setTypeface(Typeface.createFromAsset(getAssets(), "DKCrayonCrumble.ttf"));
	t4.setTypeface(Typeface.createFromAsset(getAssets(), "DKCrayonCrumble.ttf"));
	button[0]=(Button) findViewById(R.id.b1);
	button[1]=(Button) findViewById(R.id.b2);
	button[2]=(Button) findViewById(R.id.b3);
	button[3]=(Button) findViewById(R.id.b4);
	button[0].setOnClickListener(this);
	button[1].setOnClickListener(this);
	button[2].setOnClickListener(this);
	button[3].setOnClickListener(this);
	animationFalling = AnimationUtils.loadAnimation(this, R.anim.scaleanimation);
	txt=(TextView) findViewById(R.id.txtscore);
	txt.setTypeface(Typeface.createFromAsset(getAssets(), "DKCrayonCrumble.ttf"));
	// Text sizes below are fractions of the screen height in dp, passed as scaled pixels: a 1280
	// px height at density 2.0 is 640 dp, and 6% of that gives 38.4.
	WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
    Display display = wm.getDefaultDisplay();
    screenWidth = display.getWidth();
    screenHeight = display.getHeight();
    den=getResources().getDisplayMetrics().density;
    button[0].setTextSize((float) ((screenHeight/den)*(0.06)));
	button[1].setTextSize((float) ((screenHeight/den)*(0.06)));
	button[2].setTextSize((float) ((screenHeight/den)*(0.06)));
	button[3].setTextSize((float) ((screenHeight/den)*(0.06)));
	txtname=(TextView) findViewById(R.id.txtname);
	txtname.setTypeface(Typeface.createFromAsset(getAssets(), "DKCrayonCrumble.ttf"));
	txtname.setTextSize((float) ((screenHeight/den)*(0.08)));
	txttime=(TextView) findViewById(R.id.txttime);
	txttime.setTypeface(Typeface.createFromAsset(getAssets(), "DKCrayonCrumble.ttf"));
	txttime.setTextSize((float) ((screenHeight/den)*(0.08)));
	txttime.setText("Time :-");
	mChronometer = (Chronometer) findViewById(R.id.chronometer);
	mChronometer.setTypeface(Typeface.createFromAsset(getAssets(), "DKCrayonCrumble.ttf"));
	mChronometer.setTextSize((float) ((screenHeight/den)*(0.08)));
	mChronometer.setOnChronometerTickListener(new Chronometer.OnChronometerTickListener() {
		   @Override
		   public void onChronometerTick(Chronometer chronometer) {
		    // The elapsed milliseconds are refreshed on each tick, and once more on the last answer.
		    time= SystemClock.elapsedRealtime() - mChronometer.getBase();
		   }
	});
	// The first question is built now, but the clock stays stopped until the name dialog is
	// closed.
	generate();


}
/**
 * Four distinct wrong-answer candidates are drawn in the background, then onPostExecute on the UI
 * thread sets the factors and answer, re-enables the buttons and fills their labels.
 */
private synchronized void generate() {
	new AsyncTask<String, String, String>() {
		int	randomnumber;
		Random rng = new Random();
		ArrayList<Integer> generated = new ArrayList<Integer>();
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			
			generated.clear();
		}

		@Override
		protected String doInBackground(String... params) {
			
			
				// Collect distinct candidate numbers for the wrong answers
				for (int i = 0; i < 4; i++) {
					while(true) {
					// nextInt(100)+75 yields 75..174; the contains check redraws duplicates, so
					// the four candidates differ.
					Integer next = rng.nextInt(100)+75;
				    if (!generated.contains(next))
				    	{
				    	generated.add(next);
				    	break;
				    	}
					}}
				return null;
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			// Picks slot 0..3 for the correct answer.
			randomnumber = new Random().nextInt(4);
			for(int i=0;i<4;i++)
			{
				button[i].setClickable(true);
			}
			txt.setTextSize((float) ((screenHeight/den)*(0.08)));
				// Counts below ten are zero-padded, so 9 shows as "Left : 09".
				if (remaining>=10)
				{
				txt.setText("Left : "+remaining);
				}
				else
				{
					txt.setText("Left : 0"+remaining);
				}
				// x is 0..24 and y is 0..19, so the answer is 0..456 and may match a candidate.
				x=rng.nextInt(25);
				y=rng.nextInt(20);
				t1.setTextSize((float) ((screenHeight/den)*(0.13)));
				t2.setTextSize((float) ((screenHeight/den)*(0.13)));
				t3.setTextSize((float) ((screenHeight/den)*(0.13)));
				t4.setTextSize((float) ((screenHeight/den)*(0.13)));
				t1.setText(String.valueOf(x));
				t3.setText(String.valueOf(y)+" = ");
				answer=x*y;
				t2.setText(" X ");
				// One random button gets the right answer, the others get candidates
				for (int i = 0; i < 4; i++) 
				{
					// randomnumber picks the one slot that shows the answer.
					if (randomnumber == i)
					{
						button[i].setText(String.valueOf(answer));
					}
					else if (answer == generated.get(i))
					{
						// A wrong-answer slot whose candidate equals the product is relabelled
						// with a fresh number in 45..144. The product is already in generated, so
						// the contains check keeps the new label from equalling it or any other
						// candidate. For example, 10 x 10 = 100 with generated.get(1) = 100 and
						// randomnumber = 2 gives button 1 a new value.
						int i1=0;
						while(i1<1){
						while(true){
						Integer next = rng.nextInt(100)+45;
					    if (!generated.contains(next))
					    	{
					    	generated.add(next);
					    	button[i].setText(String.valueOf(next));
					    	i1++;
					    	break;
					    	}
						}
					 }
					}
					else if (answer != generated.get(i))
					{
						button[i].setText(String.valueOf(generated.get(i)));
					}
				}
		}
	}.execute();
}
@Override
public void onClick(View v) {
	but=(Button) v;
	but.startAnimation(animationFalling);
	// Button labels are always whole numbers set by generate, so the parse compares the chosen
	// label directly with answer.
	if(Integer.parseInt((String) but.getText())==answer)
	{
		Toast.makeText(getBaseContext(), "Right",2000).show();
		t4.setText(String.valueOf(answer));
		t4.startAnimation(animationFalling);
		// Only the pressed button is disabled, so a second tap cannot decrement remaining twice;
		// generate re-enables all four.
		but.setClickable(false);
		remaining--;
		if(remaining==0)
		{
			Intent i=new Intent(MainActivity2.this,Scorescreen.class);
			// The final time is measured here instead of taken from the last tick, so it includes
			// the part of the second since that tick; 45230 ms becomes s = 45.23.
			time=SystemClock.elapsedRealtime() - mChronometer.getBase();
			float s=time/1000.0F;
			// ROUND(num,2) comes back as text, which is why the stored best is later parsed with
			// Float.parseFloat.
			resultset = db.rawQuery("SELECT ROUND(num,2), sms FROM multi",null);
			while (resultset.moveToNext()) {
				scores.add(resultset.getString(0));
				names.add(resultset.getString(1));
			}
			// With rows present, the last row is the record; a time lower than or equal to it
			// replaces the whole table with the new name and time (showhighscore 1). A slower time
			// leaves the table alone and passes the name and time on (2). An empty table gets the
			// first score (3).
			if(resultset.getCount()!=0)
			{
				oldscore=scores.get(scores.size()-1);
				oldname=names.get(names.size()-1);
				// For example, s = 40.5 against a stored "42.10" is a new best, while 43.0 falls
				// to the else branch.
				if(s<=Float.parseFloat(oldscore))
				{
					db.delete("multi", null, null);
					cv.put("num", s);
					db.insert("multi", null, cv);
					i.putExtra("showhighscore", 1);
				}
				else
				{
					i.putExtra("newname", newname);
					i.putExtra("newscore", s);
					i.putExtra("showhighscore", 2);
				}
			}
			else
			{
				cv.put("num", s);
				db.insert("multi", null, cv);
				i.putExtra("newname", newname);
				i.putExtra("newscore", s);
				i.putExtra("showhighscore", 3);
			}
			i.putExtra("activity", 3);
			// The cursor is closed before leaving the activity, since it is not used after the
			// extras are set.
			resultset.close();
			startActivity(i);
			finish();
		}
			// The delayed next question is posted even after the last answer; the remaining>0
			// check inside keeps a finished quiz from generating again.
			new Handler().postDelayed(new Runnable() {
				
		        @Override
		        public void run() {
		            // Show the next question after a short pause
		        	if(remaining>0)
	        		{
	        			generate();
	        			t4.setText("");
	        			txt.startAnimation(animationFalling);
	        		}
		            
		        }
		    }, 500);
	}
	else
	{
		Toast.makeText(getBaseContext(), "Wrong",2000).show();
	}
}
	@Override
	public void onWindowFocusChanged(boolean focus)
    {
    super.onWindowFocusChanged(focus);
    if(focus==true)
    {
        System.out.println("OnWindowFocusChanged............");
        // pauseCount stays 0 until a pause, so the first focus gain does not start the clock; that is
        // left to the name dialog. It is cleared once the clock is restored, so a later focus gain
        // without a pause (the notification shade) leaves the clock alone.
        if(pauseCount>0)
        {
        	// Setting the base to now plus the negative saved offset makes the clock resume at the
        	// paused reading: with -12000 saved, the base becomes now minus 12 s.
        	mChronometer.setBase(SystemClock.elapsedRealtime() + myElapsedMillis);
            mChronometer.start();
            System.out.println("OnWindowFocusChanged......./////  "+pauseCount+"////.....");
            pauseCount=0;
        }
    }
    }
@Override
protected void onPause() {
    super.onPause();
    System.out.println("OnPause............");
    pauseCount++;
    // Captured before stop so the offset matches what the chronometer displayed when the activity
    // paused.
    myElapsedMillis= mChronometer.getBase() - SystemClock.elapsedRealtime();
    mChronometer.stop();
}
@Override
protected void onDestroy() {
	super.onDestroy();
	// The database opened in onCreate is released here, and the analytics session begun in
	// onCreate is ended.
	db.close();
    FlurryAgent.onEndSession(this);
  }
/**
 * Shows the name dialog; cancelling it, submitting an empty field, or submitting a name each sets
 * sms and newname, shows the name, and starts the chronometer from zero.
 */
private void show(){
	LayoutInflater factory = LayoutInflater.from(this);
	final View textEntryView = factory.inflate(R.layout.dialogview, null);
	final EditText input1=(EditText)textEntryView.findViewById(R.id.editText1);
	input1.setHint("Enter Name ...");
	AlertDialog.Builder alertbox =new AlertDialog.Builder(this);
	
	/** Setting the title for the AlertDialog */
	alertbox.setTitle("Enter Name");
	alertbox.setIcon(R.drawable.ic_launcher);
	alertbox.setView(textEntryView);
	alertbox.setOnCancelListener(new DialogInterface.OnCancelListener() {
		
		@Override
		public void onCancel(DialogInterface dialog) {
			// Cancelling, for example with Back or by touching outside the dialog, gives the same
			// default name as an empty submit, so cv always holds sms before the first insert.
			final String defaultName="[DEFAULT]";
			cv.put("sms",defaultName);
			newname=defaultName;
			txtname.setText(newname);
			mChronometer.setBase(SystemClock.elapsedRealtime());	
			mChronometer.start();
		}
	});
	/** Defining the submit button click action */
	alertbox.setPositiveButton("Submit", new DialogInterface.OnClickListener() {
		@Override
		public void onClick(DialogInterface dialog, int which) {
			// An empty field falls back to the default name rather than storing an empty string.
			if(input1.getText().toString().isEmpty())
			{
				final String defaultName="[DEFAULT]";
				cv.put("sms",defaultName);
				newname=defaultName;
				txtname.setText(newname);
				mChronometer.setBase(SystemClock.elapsedRealtime());

				mChronometer.start();
			}
			else
			{
				cv.put("sms",input1.getText().toString());
				newname=input1.getText().toString();
				txtname.setText(newname);
				mChronometer.setBase(SystemClock.elapsedRealtime());
				mChronometer.start();
				
			}
		}
	});
	/** create alert dialog and showing it */
	alertbox.show();

}
}
