/*
 * Shows the logo layout with the screen kept on, then moves to SplashScreen two seconds after each
 * resume. The Timer is created in onResume and cancelled in onPause, so leaving early stops the
 * jump and coming back starts the count over.
 */
package com.lanbefen.mathsmaster;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;

import java.util.Timer;
import java.util.TimerTask;

public class LogoScreen extends Activity {
	

	
	   static int counter;

	   private int secondsDelayed=1;

	   private Timer objTimer=null;
	   @Override
	public void onCreate(Bundle savedInstanceState) {
		  super.onCreate(savedInstanceState);
	      getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
	      // Close right away when the task was only brought to the front again
	      if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0)
	       {
	          finish();
	       }
	      else
	       {
	          setContentView(R.layout.activity_logo_screen);
	       }
	}
	   protected void onPause() {
		      // Without this cancel the task would still open SplashScreen after the user has
		      // left.
		      objTimer.cancel();
		      super.onPause();
		   }

		   @Override
		   protected void onDestroy() {
		      super.onDestroy();
		   }

		   @Override
		   protected void onResume() {
		      super.onResume();

		      objTimer = new Timer();
		      // The delay is secondsDelayed*2000, which is 2000 ms for the value 1; run executes
		      // on the Timer's own thread.
		      objTimer.schedule(new TimerTask() {             
		         @Override
		         public void run() {

		            // Opens the splash screen once the delay is over
                    Intent i = new Intent();
                    i.setClass(LogoScreen.this, SplashScreen.class);
                    startActivity(i);
                    finish();
		            
		         }
		      }, secondsDelayed*2000);
		   }
}
