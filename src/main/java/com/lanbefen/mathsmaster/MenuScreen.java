/*
 * Shows the game choices in a CoverFlow with previous and next buttons, and acts on a tapped item
 * according to mode, which is read from the HighScore extra. In mode 1 it starts the game activity
 * whose class name ends in the tapped position. In mode 2 it starts HighScore with the table
 * number for that game. Both modes finish the menu.
 */
package com.lanbefen.mathsmaster;

import android.app.Activity;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.LayoutAnimationController;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.flurry.android.FlurryAgent;

import java.util.ArrayList;

/**Menu Activity*/

public class MenuScreen extends Activity 
{
	ImageButton backward,forward;
	LayoutAnimationController layoutAnimation;
	CoverFlow coverFlow;
	ArrayList<String> labels;
	ArrayList<Integer> numbers;
	int mode; 
	
	private SQLiteDatabase db; 
	
	private LinearLayout _llAddLayout = null;
	
	@Override
    public void onBackPressed() 
	{
    	// Back leaves the menu for SplashScreen and finishes it.
    	Intent i=new Intent(this,SplashScreen.class);
		startActivity(i);
    	finish();
    }
	
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{	
		super.onCreate(savedInstanceState); 
		// Keeps the screen on while the menu window is visible.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		FlurryAgent.onStartSession(this, "YOUR_FLURRY_API_KEY");
		setContentView(R.layout.activity_menu);
		
		// Without the extra, mode defaults to 1, the play mode.
		mode = getIntent().getIntExtra("HighScore", 1);
		
		backward = (ImageButton) findViewById(R.id.back);
		forward = (ImageButton) findViewById(R.id.forward);
		coverFlow = (CoverFlow) findViewById(R.id.coverflow);
		coverFlow.setAdapter(new ImageAdapter(this));
		coverFlow.setSpacing(-7);
		coverFlow.setSelection(0, true);
		
		backward.setOnClickListener(new View.OnClickListener() 
		{
			
			@Override
			public void onClick(View arg0) 
			{
				coverFlow.movePrevious();
			}
		});
		forward.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View arg0) 
			{
				coverFlow.moveNext();
			}
		});
			
		coverFlow.setOnItemClickListener(new CoverAdapterView.OnItemClickListener() 
		{
			public void onItemClick(CoverAdapterView<?> parent, View view, int position, long id)
			{	
				if(mode==1)
				{
					Intent i=new Intent();
					// The class is found by name, so the adapter's item order must match the
					// numbered activities: position 7 opens MainActivity7.
					i.setClassName(MenuScreen.this,"com.lanbefen.mathsmaster.MainActivity"+position); 
					startActivity(i);
					finish();
					// Called after startActivity so that the slide animations apply to this
					// switch.
					overridePendingTransition(R.anim.translatetoptobottom, R.anim.translatebottomtotop);
				}
				if(mode==2)
				{	
					Intent i=new Intent();
					i.setClass(MenuScreen.this, HighScore.class);
					// HighScore receives the number of the table that the game at this position
					// writes; Tables keeps no score, so it gets missnumber, which stays empty.
					i.putExtra("activity", new int[] {1, 2, 3, 4, 6, 8, 9, 7}[position]);
					startActivity(i);
					finish();
				}
				
			}
		});
	}
	
	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		FlurryAgent.onEndSession(this);
	}
}
