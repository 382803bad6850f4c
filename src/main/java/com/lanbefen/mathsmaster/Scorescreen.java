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
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Shows the last stored high score for one game type, and also the player's own time when the
 * "showhighscore" extra is 2.
 */
public class Scorescreen extends Activity {
	float newscore;
	String newname;
	int showHighScore, activityType;
	int screenWidth, screenHeight;
	float density;
    TextView scoreTitle,scoreText,yourScoreTitle,yourScoreText; 
    ArrayList<String> smsList = new ArrayList<String>();
    ArrayList<String> numList = new ArrayList<String>();    
    private SQLiteDatabase database;
    private Cursor resultSet;
    private boolean isActivityFinished = false;
    ImageButton backButton;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_scorescreen);
		
		// Catching the Score Variable passed in with the Intent
		newscore = getIntent().getExtras().getFloat("newscore");
		
		// Catching the Name Variable passed in with the Intent
		newname = getIntent().getExtras().getString("newname");
		
		// Catching the Variable for state of High Score Screen passed in with the Intent
		showHighScore = getIntent().getExtras().getInt("showhighscore");
			
		//Catching the Variable for the game type passed in with the Intent
		activityType = getIntent().getExtras().getInt("activity");
		
		scoreTitle = (TextView)findViewById(R.id.Highscore);
		scoreText = (TextView)findViewById(R.id.HighScoreText);
        yourScoreTitle = (TextView)findViewById(R.id.YourScore);
        yourScoreText = (TextView)findViewById(R.id.savetext);
        backButton = (ImageButton)findViewById(R.id.backscorescreen);
		backButton.setOnClickListener(new View.OnClickListener() { 
			@Override            
			public void onClick(View v) { 
				isActivityFinished = true;
				Intent intent = new Intent(Scorescreen.this,MenuScreen.class);
				startActivity(intent);
				Scorescreen.this.finish();
			} 
		});  
       
		//creating the database object
		DatabaseHelper dbHelper = new DatabaseHelper(this);
		database = dbHelper.getWritableDatabase();	
		
		//Getting the device screen parameters	
		WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
	    Display display = wm.getDefaultDisplay();
	    screenWidth = display.getWidth();
		screenHeight = display.getHeight();
		density = getResources().getDisplayMetrics().density;
		
		scoreTitle.setTypeface(Typeface.createFromAsset(getAssets(),"DKCrayonCrumble.ttf")); //Setting the font
		// The size is in sp, from screen height in dp: 1920 px at density 3 gives 640 dp, and 10%
		// of that is 64 sp. The same formula is used for all four labels.
		scoreTitle.setTextSize((float) ((screenHeight/density)*0.1)); //Setting the size of the Heading
		scoreTitle.setText("HighScore is");
		scoreText.setTypeface(Typeface.createFromAsset(getAssets(),"DKCrayonCrumble.ttf")); //Setting the Font
		scoreText.setTextSize((float) ((screenHeight/density)*0.1)); //Setting the Size relative to the screen height
		yourScoreTitle.setTypeface(Typeface.createFromAsset(getAssets(),"DKCrayonCrumble.ttf"));
		yourScoreTitle.setTextSize((float) ((screenHeight/density)*0.1));	
		yourScoreText.setTypeface(Typeface.createFromAsset(getAssets(),"DKCrayonCrumble.ttf"));
		yourScoreText.setTextSize((float) ((screenHeight/density)*0.1));
		
		// Fetching the stored names and their times in seconds for the selected game type and storing them in the array Lists declared in the Fields
		if(activityType == 1){
		// Activity types 1 to 9 each map to their own table. ROUND(num,2) comes back as text, so a
		// stored 12.3456 shows as "12.35".
		resultSet = database.rawQuery("SELECT ROUND(num,2), sms FROM addition", null);
		}
		
		if(activityType == 2){
		resultSet = database.rawQuery("SELECT ROUND(num,2), sms FROM subtraction", null);
		}
		
		if(activityType == 3){
		resultSet = database.rawQuery("SELECT ROUND(num,2), sms FROM multi", null);
		}
		
		if(activityType == 4){
		resultSet = database.rawQuery("SELECT ROUND(num,2), sms FROM divide", null);
		}
		
		if(activityType == 5){
		resultSet = database.rawQuery("SELECT ROUND(num,2), sms FROM roman", null);
		}
		
		if(activityType == 6){
		resultSet = database.rawQuery("SELECT ROUND(num,2), sms FROM insertsign", null);
		}
				
		if(activityType == 7){
		resultSet = database.rawQuery("SELECT ROUND(num,2), sms FROM missnumber", null);
		}
				
		if(activityType == 8){
		resultSet = database.rawQuery("SELECT ROUND(num,2), sms FROM squareroot", null);
		}
				
		if(activityType == 9){
		resultSet = database.rawQuery("SELECT ROUND(num,2), sms FROM greater", null);
		}
	
		// Both lists are filled in the same pass, so numList[i] is always the time for the name in
		// smsList[i].
		while (resultSet.moveToNext()) {
			
			numList.add(resultSet.getString(0));
			smsList.add(resultSet.getString(1));
					
		}
		resultSet.close();
		database.close();
		
		// This shows the last row the cursor returned. The query has no ORDER BY, so this line
		// does not itself choose the best time.
		scoreText.setText(smsList.get(smsList.size()-1) + " : " +  numList.get(numList.size()-1) + "sec");
		
		// Only the value 2 fills in the player's own score. Any other value leaves those two views
		// as the layout set them.
		if(showHighScore == 2){
			yourScoreTitle.setText("YourScore is");
			yourScoreText.setText(newname + " : " + newscore + "sec");
			
		}
		
	}
	
	/**
	 * Both back paths start a fresh MenuScreen and finish this activity, so the score screen does
	 * not stay on the back stack.
	 */
	@Override
	public void onBackPressed() {
		// this method is called when the Back button(Physical/Virtual) is pressed
		isActivityFinished = true;
		Intent intent = new Intent(Scorescreen.this,MenuScreen.class);
		startActivity(intent);
		Scorescreen.this.finish();
		return;
		
	}
	
	@Override
	protected void onPause() {
		// this is an android life cycle method which is called when the activity leaves the foreground
		super.onPause();
	}

}
