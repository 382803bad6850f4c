/*
 * Shows multiplication tables one at a time, starting from 1. generate clears two columns, then
 * fills the left one with rows 1 to 5 and the right one with rows 6 to 10 of tableNumber. A tap on
 * the menu button plays an animation whose end raises tableNumber and redraws, so each tap
 * advances one table. A tap while table 20 is shown opens MenuScreen and finishes.
 */
package com.lanbefen.mathsmaster;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.flurry.android.FlurryAgent;

import java.util.ArrayList;
import java.util.Random;

/**Tables Activity*/

public class MainActivity7 extends Activity 
{
	LinearLayout leftColumn, rightColumn;
	ImageButton menuButton;
	TextView spareText2, spareText3, spareText4;
	/**
	 * tableNumber is the table on screen, starting at 1.
	 */
	int screenWidth,screenHeight,spareB,spareC,spareD,spareX,spareY,spareZ,tableNumber;
	float density;
	Random random;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{	
		super.onCreate(savedInstanceState);
		FlurryAgent.onStartSession(this, "YOUR_FLURRY_API_KEY");
		setContentView(R.layout.activity_main9);
		
		random=new Random();
		tableNumber=1;
		
		final Animation animationFalling=AnimationUtils.loadAnimation(this, R.anim.scaleanimation);
		// The advance happens when the animation ends, not on the click, so the rows change only
		// after the animation has played.
		animationFalling.setAnimationListener(new Animation.AnimationListener()
		{
			@Override
			public void onAnimationEnd(Animation arg0) 
			{	
				tableNumber++;
				generate();
			}
			@Override
			public void onAnimationRepeat(Animation arg0) 
			{	
			}
			@Override
			public void onAnimationStart(Animation arg0)
			{	
			}
		});
		
		leftColumn=(LinearLayout)findViewById(R.id.l2);
		rightColumn=(LinearLayout)findViewById(R.id.l3);
		
		Display display=((WindowManager)getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
		screenWidth=display.getWidth();
		screenHeight=display.getHeight();
		
		density=this.getResources().getDisplayMetrics().density;
		
		menuButton=(ImageButton)findViewById(R.id.t1);
		// Sized at 15% of screen width and 10% of height: on a 1080 by 1920 screen that is 162 by
		// 192 px, pinned to the right edge with pixel margins.
		RelativeLayout.LayoutParams layoutParams=new RelativeLayout.LayoutParams((int)(0.15*screenWidth), (int)(0.1*screenHeight));
		layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		layoutParams.topMargin=40;
		layoutParams.rightMargin=30;
		menuButton.setLayoutParams(layoutParams);
	
		menuButton.setOnClickListener(new View.OnClickListener() 
		{
			@Override
			public void onClick(View v) 
			{
				menuButton.startAnimation(animationFalling);
				
				// Checked at tap time, so table 20 is the last one shown before returning to the
				// menu.
				if(tableNumber==20)
				{
					Intent i=new Intent(MainActivity7.this,MenuScreen.class);
					startActivity(i);
					finish();
				}
			}
		});
		generate();
	}
	
	private synchronized void generate() //Method to show the ten rows of the current table
	{
		AsyncTask<String, String, String> task=new AsyncTask<String, String, String>()
		{
			Random r=new Random();
			ArrayList<Integer> generated=new ArrayList<Integer>(); 
			int randomIndex;
			
			protected void onPreExecute()
			{
				super.onPreExecute();
				// Clearing both columns first keeps the previous table's rows from staying beside
				// the new ones.
				leftColumn.removeAllViews();
				rightColumn.removeAllViews();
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
				LinearLayout rowLayout;
				TextView rowText;
				// Each row reads table, X, multiplier, =, product: table 3 with i 4 gives 3X4=12.
				for(int i=1;i<6;i++) //Display condition of left column
				{
					rowLayout=new LinearLayout(getBaseContext());
					rowLayout.setOrientation(LinearLayout.HORIZONTAL);
					rowLayout.setPadding(35, 8, 0, 0);
					rowText=new TextView(getBaseContext());
					rowText.setTypeface(Typeface.createFromAsset(getAssets(),"DKCrayonCrumble.ttf"));
					// On a 640 dp tall screen, 0.14 gives 89.6 sp per row.
					rowText.setTextSize((float) (screenHeight/density*0.14));
					rowText.setText(tableNumber+"X"+i+"="+(tableNumber*i));
					rowLayout.addView(rowText);
					leftColumn.addView(rowLayout);
				}
				for(int i=6;i<11;i++) //Display condition of right column
				{
					rowLayout=new LinearLayout(getBaseContext());
					rowLayout.setOrientation(LinearLayout.HORIZONTAL);
					rowLayout.setPadding(0, 8, 0, 0);
					rowText=new TextView(getBaseContext());
					rowText.setTypeface(Typeface.createFromAsset(getAssets(),"DKCrayonCrumble.ttf"));
					rowText.setTextSize((float) (screenHeight/density*0.14));
					rowText.setText(tableNumber+"X"+i+"="+(tableNumber*i));
					rowLayout.addView(rowText);
					rightColumn.addView(rowLayout);
				}
			};
		};
		task.execute();
		
	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		FlurryAgent.onEndSession(this);
	}
	
	@Override
    public void onBackPressed() 
	{
    	// Opens the menu without finishing this activity.
    	Intent i=new Intent(this,MenuScreen.class);
		startActivity(i);
    }
}
