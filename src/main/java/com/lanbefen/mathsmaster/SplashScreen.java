package com.lanbefen.mathsmaster;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

/**
 * Start screen. Its buttons are sized as fractions of the screen, and it opens MenuScreen with a
 * "HighScore" extra: 1 from START, 2 from HIGHSCORE.
 */
public class SplashScreen extends Activity {

	ImageButton txtstart, txthigh, rate, exit, face, twit,logo;
	int screenWidth, screenHeight;
	float density;
	Animation animationFalling;
	private boolean isActivityFinished = false;
	
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_splash_screen);

		animationFalling = AnimationUtils.loadAnimation(this,
				R.anim.scaleanimation);
		
		//Fetching the Device parameters eg:Width and Height
		WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
	    Display display = wm.getDefaultDisplay();
	    screenWidth = display.getWidth();
		screenHeight = display.getHeight();
		density = getResources().getDisplayMetrics().density;
		
		
		face = (ImageButton) findViewById(R.id.facebook);
		twit = (ImageButton) findViewById(R.id.twitter);
		rate = (ImageButton) findViewById(R.id.rated);
		// INVISIBLE keeps the rate button's space in the layout, unlike GONE.
		rate.setVisibility(View.INVISIBLE); // Here rate button is made invisible
		txtstart = (ImageButton) findViewById(R.id.start);
		txthigh = (ImageButton) findViewById(R.id.highscore);
		logo = (ImageButton) findViewById(R.id.Logo);
		exit = (ImageButton) findViewById(R.id.exit);
		
		//Sizing the logo relative to the screen size
		RelativeLayout.LayoutParams paramsLogo = new RelativeLayout.LayoutParams((int)(screenWidth*0.7), (int)(screenHeight*0.25));
		paramsLogo.addRule(RelativeLayout.CENTER_HORIZONTAL);
		// The column hangs off the start button. The logo sits above it, highscore below it, and
		// exit below highscore. Renaming R.id.start or R.id.highscore breaks this chain.
		paramsLogo.addRule(RelativeLayout.ABOVE, R.id.start);
		// Margins are plain pixels and are not scaled by density.
		paramsLogo.bottomMargin = 30;
		logo.setLayoutParams(paramsLogo);
		
		//Sizing the start button relative to the screen size
		RelativeLayout.LayoutParams paramsStart = new RelativeLayout.LayoutParams((int)(screenWidth*0.2), (int)(screenHeight*0.1));
		paramsStart.addRule(RelativeLayout.CENTER_IN_PARENT);
		txtstart.setLayoutParams(paramsStart);
		
		//Sizing the highscore button relative to the screen size
		RelativeLayout.LayoutParams paramsHigh = new RelativeLayout.LayoutParams((int)(screenWidth*0.3), (int)(screenHeight*0.1));
		paramsHigh.addRule(RelativeLayout.CENTER_HORIZONTAL);
		paramsHigh.topMargin = 20;
		paramsHigh.addRule(RelativeLayout.BELOW, R.id.start);
		txthigh.setLayoutParams(paramsHigh);
		
		//Sizing the exit button relative to the screen size
		RelativeLayout.LayoutParams paramsExit = new RelativeLayout.LayoutParams((int)(screenWidth*0.2), (int)(screenHeight*0.1));
		paramsExit.addRule(RelativeLayout.CENTER_HORIZONTAL);
		paramsExit.topMargin = 20;
		paramsExit.addRule(RelativeLayout.BELOW, R.id.highscore);
		exit.setLayoutParams(paramsExit);
		
		logo.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				logo.startAnimation(animationFalling);
				
			}
		});
		txtstart.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				// Starts an intent to MenuScreen from the splashscreen activity when START is pressed
				txtstart.startAnimation(animationFalling);
				Intent intent = new Intent(SplashScreen.this,MenuScreen.class); 
				intent.putExtra("HighScore", 1); // Passing an Extra named "HighScore" to the MenuScreen which is 1
				startActivity(intent);
				// START finishes the splash screen, so going back from MenuScreen does not return
				// here.
				SplashScreen.this.finish();
				
			}
		});
		
		txthigh.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				// Starts an intent to MenuScreen from the splashscreen activity when HIGHSCORE is pressed
				txthigh.startAnimation(animationFalling);
				Intent intent = new Intent(SplashScreen.this,MenuScreen.class); 
				intent.putExtra("HighScore", 2);
				// Unlike START, this leaves the splash screen open under MenuScreen.
				startActivity(intent);
				
			}
		});
		
		exit.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Asks whether to quit when EXIT BUTTON is pressed
				exit.startAnimation(animationFalling);
				showExitalert();
				
			}
		});

		face.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				//Starts an intent to WebPage Activity when FACEBOOK is Pressed
				face.startAnimation(animationFalling);
				Intent intent = new Intent(SplashScreen.this,WebPage.class);
				// The address is passed as an extra for WebPage to load.
				intent.putExtra("openUrl", "http://www.facebook.com/exampleapps");
				startActivity(intent);
				
			}
		});
		
		twit.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				//Starts an intent to WebPage Activity when Twitter is Pressed
				twit.startAnimation(animationFalling);
				Intent intent = new Intent(SplashScreen.this,WebPage.class);
				intent.putExtra("openUrl", "http://www.twitter.com/exampleapps");
				startActivity(intent);
				
			}
		});

	}
	
	@Override
	public void onBackPressed() {
		// this method is called when the Back button(Physical/Virtual) is pressed
		showExitalert();
		return;
	}

	@Override
	protected void onPause() {
		// this is an android life cycle method which is called when the activity leaves the foreground
		super.onPause();
	}
	
	/**
	 * "No" has no listener, so it only closes the dialog. "Yes" finishes this activity alone.
	 */
	public void showExitalert() {
		new AlertDialog.Builder(this)
				.setTitle("Maths Master")
				.setMessage("Quit?")
				.setNegativeButton("No", null)
				.setPositiveButton("Yes", new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						isActivityFinished = true;
						SplashScreen.this.finish();
					}
				})
				.show();
	}

}
