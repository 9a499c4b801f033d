/*
 * Shows the splash layout with no title bar and starts a SplashTimerThread for this activity. A
 * finger press calls notifyAll on that thread object, which wakes any thread waiting on its
 * monitor.
 */
package com.belnezo.prescriptionmodel;

import android.app.Activity;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.Window;

public class SplashScreen extends Activity {

	protected int splashDuration = 2000;
	private Thread splashThread;

	  @Override
	  public void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	    requestWindowFeature(Window.FEATURE_NO_TITLE);
	    setContentView(R.layout.splash_screen);      
	    splashThread = new SplashTimerThread(this, this);
	    splashThread.start();
	  }  

	  @Override
	  public boolean onTouchEvent(MotionEvent e) {
	    if (e.getAction() == MotionEvent.ACTION_DOWN) {
	      // notifyAll requires holding the thread's monitor, which is why the call sits in this
	      // synchronized block.
	      synchronized(splashThread){
	        splashThread.notifyAll();
	      }
	    }
	    // Returning true consumes every touch on the splash screen.
	    return true;
	  }
}
