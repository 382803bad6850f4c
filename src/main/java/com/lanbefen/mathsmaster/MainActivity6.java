/*
 * Runs a timed comparison quiz: each round shows two random numbers from 0 to 39, and the player
 * taps <, > or = for the pair. A name dialog opens shortly after start and starts the chronometer.
 * onPause and onWindowFocusChanged stop and resume the chronometer by saving the elapsed offset.
 * Each correct tap lowers remaining and schedules the next round through generate. When remaining
 * reaches zero, the time in seconds is compared with the stored row in the greater table, an equal
 * or faster time replaces it, and Scorescreen opens with an extra naming the outcome.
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

/**Greater Activity*/

public class MainActivity6 extends Activity implements View.OnClickListener
{
	/**
	 * Row being built for the greater table: the name dialog puts sms, and num is added only when
	 * a finished game is stored.
	 */
	ContentValues contentValues;
	/**
	 * Filled from the greater table when a game ends; only the last entry of each list is read.
	 */
	ArrayList<String> names;
	ArrayList<String> scores;
	
	private SQLiteDatabase db; 
	private Cursor resultset; 
	
	Button buttons[];
	Animation animationFalling;
	Random random;
	TextView leftNumberView, rightNumberView, symbolView, scoreView, nameView, timeLabel, promptView;
	/**
	 * remaining counts correct answers still needed, from 20 down to 0; answerIndex is 0, 1 or 2,
	 * matching positions in both symbols and buttonLabels; pauseCount is raised by onPause and
	 * cleared when focus returns.
	 */
	int remaining,screenWidth,screenHeight,leftValue,rightValue,answerIndex,pauseCount;
	float density;
	String []symbols,buttonLabels;
	Button clickedButton;
	String answerSymbol,newName,oldScore,oldName;
	/**
	 * myElapsedMillis is the chronometer base minus the clock at pause time, so it holds the
	 * elapsed time as a negative number.
	 */
	long myElapsedMillis,elapsedTime;
	Chronometer chronometer;
	float newScore;
	private LinearLayout _llAddLayout = null;
	
	@Override
    public void onBackPressed() 
	{
    	// Back returns to the menu and finishes this game, so an unfinished run stores no time.
    	Intent i=new Intent(this,MenuScreen.class);
		startActivity(i);
    	finish();
    }
	
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{	
		super.onCreate(savedInstanceState);
		FlurryAgent.onStartSession(this, "YOUR_FLURRY_API_KEY");
		setContentView(R.layout.activity_main8);
	
		random=new Random();
		symbols=new String[3];
		buttons=new Button[3];
		buttonLabels=new String[3];
		names=new ArrayList<String>();
		scores=new ArrayList<String>();
		contentValues=new ContentValues();
		myElapsedMillis=0;
		// Labels and symbols hold the same strings in the same order, so button i shows the symbol
		// whose answerIndex is i.
		buttonLabels[0]="<";
		buttonLabels[1]=">";
		buttonLabels[2]="=";
		remaining=20;
		pauseCount=0;
		symbols[0]="<";
		symbols[1]=">";
		symbols[2]="=";
	    
		final Handler handler = new Handler();
		// The name dialog opens 1100 ms after creation, unless Back has closed the game. The
		// chronometer starts only when that dialog is submitted or cancelled, so timing begins then.
		handler.postDelayed(new Runnable() 
		{
		      @Override
		      public void run() 
		      {
		    	if(!isFinishing())
		    	{
		    		show();
		    	}
		      }
		   }, 1100);  
		
		DatabaseHelper myHelp = new DatabaseHelper(this); 
		// Kept open for the life of the activity and closed in onDestroy.
		db = myHelp.getWritableDatabase(); 
		
		leftNumberView=(TextView)findViewById(R.id.t2);
		symbolView=(TextView)findViewById(R.id.t3);
		rightNumberView=(TextView)findViewById(R.id.t4);
		promptView=(TextView)findViewById(R.id.t1);
		
		leftNumberView.setTypeface(Typeface.createFromAsset(getAssets(),"DKCrayonCrumble.ttf"));
        symbolView.setTypeface(Typeface.createFromAsset(getAssets(),"DKCrayonCrumble.ttf"));
        rightNumberView.setTypeface(Typeface.createFromAsset(getAssets(),"DKCrayonCrumble.ttf"));
        promptView.setTypeface(Typeface.createFromAsset(getAssets(),"DKCrayonCrumble.ttf"));
       
		buttons[0] = (Button) findViewById(R.id.b1);
		buttons[1] = (Button) findViewById(R.id.b2);
		buttons[2] = (Button) findViewById(R.id.b3);
		
		buttons[0].setOnClickListener(this);
		buttons[1].setOnClickListener(this);
		buttons[2].setOnClickListener(this);
		
		animationFalling=AnimationUtils.loadAnimation(this, R.anim.scaleanimation);
		
		scoreView=(TextView)findViewById(R.id.txtscore);    
		scoreView.setTypeface(Typeface.createFromAsset(getAssets(),"DKCrayonCrumble.ttf"));
		
		Display display=((WindowManager)getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
		screenWidth=display.getWidth();
		screenHeight = display.getHeight();
		
		density=this.getResources().getDisplayMetrics().density;
		
		// Sizes scale with screen height in dp: a 1920 px screen at density 3 is 640 dp, and 640
		// times 0.06 gives 38.4 for the buttons; one-argument setTextSize takes sp units.
		buttons[0].setTextSize((float) (screenHeight/density*0.06));
		buttons[1].setTextSize((float) (screenHeight/density*0.06));
		buttons[2].setTextSize((float) (screenHeight/density*0.06));
		
		nameView=(TextView)findViewById(R.id.txtname);   
		nameView.setTypeface(Typeface.createFromAsset(getAssets(),"DKCrayonCrumble.ttf"));
		nameView.setTextSize((float) (screenHeight/density*0.08));
		
		timeLabel=(TextView)findViewById(R.id.txttime);
		timeLabel.setTypeface(Typeface.createFromAsset(getAssets(),"DKCrayonCrumble.ttf"));
		timeLabel.setTextSize((float) (screenHeight/density*0.08));
		timeLabel.setText("Time :-");
		
		chronometer=(Chronometer)findViewById(R.id.chronometer);
		chronometer.setTypeface(Typeface.createFromAsset(getAssets(),"DKCrayonCrumble.ttf"));
		chronometer.setTextSize((float) (screenHeight/density*0.08));
		chronometer.setText("");
		chronometer.setOnChronometerTickListener(new Chronometer.OnChronometerTickListener() 
		{  
            public void onChronometerTick(Chronometer arg0) 
            {
            	// This updates on each chronometer tick, and once more at the last click.
            	elapsedTime=SystemClock.elapsedRealtime() - chronometer.getBase();	
            }  
		}); 
		
		// The first question appears at once, before the name dialog, while the clock is still
		// stopped.
		generate();
	}
	
	/**
	 * onPostExecute runs on the main thread and does all the visible work: it resets the buttons,
	 * refreshes the Left label and draws a new pair with its answer. It is called once from
	 * onCreate and again 500 ms after each correct answer.
	 */
	private synchronized void generate() //Method to generate the Questions
	{
		AsyncTask<String, String, String> task=new AsyncTask<String, String, String>() 
		{
			Random r=new Random();
			ArrayList<Integer> generated=new ArrayList<Integer>(); 
			int randomIndex;
			protected void onPreExecute()
			{
				super.onPreExecute();	
				generated.clear();
			};
			
			protected String doInBackground(String... arg0)
			{
				for(int i=0;i<4;i++)
				{
					while(true)
					{
						Integer next=r.nextInt(40);
						if(!generated.contains(next))
						{
							generated.add(next);
							break;
						}
					}
				}
				
				return null;
			};
			
			protected void onPostExecute(String t)
			{ 
				super.onPostExecute(t);
				randomIndex = new Random().nextInt(4);   
				
				scoreView.setTextSize((float) (screenHeight/density*0.08)); //Setting Text Size
				
				/*Similar Answer should not be available to click multiple times*/
				
				for(int i=0;i<3;i++)
				{
					// Re-enables the button that onClick disabled after the previous correct
					// answer.
					buttons[i].setClickable(true);
				}
				
				// Pads single digits so the label keeps two digits: remaining 9 shows Left : 09.
				if(remaining>=10) //Setting score
				{
					scoreView.setText("Left : "+remaining);
				}
				else
				{
					scoreView.setText("Left : 0"+remaining);
				}
			
				for(int i=0;i<3;i++)  
				{
					buttons[i].setText(buttonLabels[i]);
				}
				
				// Both values are drawn independently from 0 to 39, so equal values can occur and
				// then = is the answer.
				leftValue=r.nextInt(40);  
				rightValue=r.nextInt(40);
				leftNumberView.setText(String.valueOf(leftValue));
				symbolView.setText("  ?  ");
				rightNumberView.setText(String.valueOf(rightValue));
		
				// Exactly one of these three tests holds: 12 and 30 give < with index 0, while 30
				// and 12 give > with index 1.
				if(leftValue<rightValue) //Condition when leftValue is less than rightValue
				{
					answerSymbol=symbols[0];
					answerIndex=0;
				}
				if(leftValue>rightValue) //Condition when leftValue is greater than rightValue
				{
					answerSymbol=symbols[1];
					answerIndex=1;
				}
				if(leftValue==rightValue) //Condition when leftValue is equal to rightValue
				{
					answerSymbol=symbols[2];
					answerIndex=2;
				}
				
				/*Setting Text Size*/
				
				leftNumberView.setTextSize((float) (screenHeight/density*0.13));
				symbolView.setTextSize((float) (screenHeight/density*0.13));
				rightNumberView.setTextSize((float) (screenHeight/density*0.13));
				promptView.setTextSize((float) (screenHeight/density*0.13));
			};
		};
		task.execute();
		
	}
	
	/**
	 * Submitting or cancelling the dialog records the name in contentValues and newName, shows it,
	 * and starts the chronometer from zero; an empty entry and a cancel both use [DEFAULT].
	 */
	private void show() //Method to show and take the "Name of the player" 
	{
		final View textEntryView =  LayoutInflater.from(this).inflate(R.layout.dialogview,  null);
		final EditText nameInput = (EditText) textEntryView.findViewById(R.id.editText1);
		nameInput.setHint("Enter Name ...");
		
		AlertDialog.Builder alertbox = new AlertDialog.Builder(this); 
		alertbox.setTitle("Enter Name"); 
		alertbox.setIcon(R.drawable.ic_launcher);     
		alertbox.setView(textEntryView);
		alertbox.setOnCancelListener(new DialogInterface.OnCancelListener() {
			
			@Override
			public void onCancel(DialogInterface dialog) {

				String defaultName="[DEFAULT]";
				contentValues.put("sms", defaultName);
				newName=defaultName;
				nameView.setText(newName);
				chronometer.setBase(SystemClock.elapsedRealtime());
	            chronometer.start();
				
			}
		});
		
		alertbox.setPositiveButton("Submit", new DialogInterface.OnClickListener() 
		{
		   public void onClick(DialogInterface dialog, int which)
		   {
		            if(nameInput.getText().toString().isEmpty())
		            {
		            	String defaultName="[DEFAULT]";
	            		contentValues.put("sms", defaultName);
	            		newName=defaultName;
	            		nameView.setText(newName);
	            		chronometer.setBase(SystemClock.elapsedRealtime());
	                    chronometer.start();
		            }
		            else
		            {
		            	contentValues.put("sms", nameInput.getText().toString());
		            	newName=nameInput.getText().toString();
		            	nameView.setText(newName);
		            	chronometer.setBase(SystemClock.elapsedRealtime());
	                    chronometer.start();
		            }   
		   }
		});

		alertbox.show();
	}
	
	
	@Override
	public void onClick(View arg0) 
	{
		// Every tap plays the animation, but only the button whose label matches answerSymbol
		// counts; a wrong tap only shows Wrong, so mistakes cost time alone.
		clickedButton = (Button)arg0;
		clickedButton.startAnimation(animationFalling);
		if((String)clickedButton.getText() == answerSymbol) 
	    {
			Toast.makeText(getBaseContext(), "Right",2000).show();
			symbolView.setText("  "+symbols[answerIndex]+"  ");
			symbolView.startAnimation(animationFalling);
			// Disabling the right button stops repeat taps during the 500 ms before the next
			// question from lowering remaining twice for one question.
			clickedButton.setClickable(false);
			remaining--;
			/*When all 20 are over*/
			
			if(remaining==0)
			{
				Intent i=new Intent(this,Scorescreen.class);
				float finaltime;
				// Measured here rather than taken from the tick listener, whose last value may be
				// stale; 83450 ms becomes 83.45 s.
				elapsedTime=SystemClock.elapsedRealtime() - chronometer.getBase();
				finaltime=((float)elapsedTime)/1000;
				
				// Reads every row with num rounded to two decimals; the last row read is taken as
				// the stored best.
				resultset=db.rawQuery("SELECT ROUND(num,2), sms FROM greater",null);
				while(resultset.moveToNext())
				{
					scores.add(resultset.getString(0));
					names.add(resultset.getString(1));
				}
				if(resultset.getCount()!=0)
				{	 
					
					oldScore=scores.get(scores.size()-1);
					oldName=names.get(names.size()-1);
					// A lower time is better: with 42.37 stored, a new 40.5 passes, so the table
					// is emptied and the new row, carrying the name from contentValues, becomes
					// its only row; a tie also replaces it.
					if(finaltime<=Float.parseFloat(oldScore))
					{
						db.delete("greater",null, null);
						contentValues.put("num", finaltime);
						db.insert("greater", null, contentValues);
						i.putExtra("showhighscore", 1);
					}
					else
					{
						// A slower time is not stored; the name and time go to Scorescreen
						// instead, with code 2.
						i.putExtra("newname", newName);
						i.putExtra("newscore", finaltime);	
						i.putExtra("showhighscore", 2);
					}
				}
				else
				{
					// With no stored row, the first finished game is stored, and its name and time
					// are passed with code 3.
					contentValues.put("num", finaltime);
					db.insert("greater", null, contentValues);
					i.putExtra("newname", newName);
					i.putExtra("newscore", finaltime);
					i.putExtra("showhighscore", 3);
				}
				// MenuScreen passes the same 9 to HighScore for this game.
				i.putExtra("activity", 9);
				resultset.close();
				startActivity(i);
				finish();			
			}
			
			/*Generating Questions again and again*/
			final Handler handler = new Handler();
			// This is posted even after the last answer, but remaining is then 0, so no question
			// is drawn for the finishing activity.
			handler.postDelayed(new Runnable() 
			{
			      @Override
			      public void run() 
			      {
			    	  if(remaining>0)
			    	  {
			    		  generate();
			    		  scoreView.startAnimation(animationFalling);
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
	public void onWindowFocusChanged(boolean hasFocus)
	{
		super.onWindowFocusChanged(hasFocus);
		
		if(hasFocus)
		{
			System.out.println("OnWindowFocusChanged............");
			// Focus also returns when the name dialog closes. The pauseCount check keeps that
			// first return from restarting the timer before the dialog has started it; clearing it
			// after the restore keeps a later focus gain without a pause (the notification shade)
			// from rewinding the timer.
			if(pauseCount>0)
			{
				// myElapsedMillis is negative, so the base becomes now minus the elapsed time:
				// paused 30000 ms in, it holds -30000, and resuming at clock 50000 sets base
				// 20000, which shows 30 s again.
				chronometer.setBase(SystemClock.elapsedRealtime() + myElapsedMillis);
	            chronometer.start();
	            System.out.println("OnWindowFocusChanged......./////  "+pauseCount+"////.....");
	            pauseCount=0;
			}
		}
	}
	
	@Override
	protected void onPause() 
	{
		super.onPause();
		System.out.println("OnPause............");
		pauseCount++;
		// Saved so that the focus return can rebuild the base and leave out the paused span.
		myElapsedMillis = chronometer.getBase() - SystemClock.elapsedRealtime();
        chronometer.stop();
	}
	
	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		FlurryAgent.onEndSession(this);
		// Closes the connection opened in onCreate.
		db.close();
	}
}
