/*
 * Background thread for the splash screen: it waits splashDuration milliseconds on its own
 * monitor, then, even if interrupted, finishes the splash activity and starts FingerPaint, using
 * host as the intent's class context.
 */
package com.belnezo.prescriptionmodel;

import android.content.Intent;

class SplashTimerThread extends Thread {
	private final SplashScreen host;
	final SplashScreen splashScreen;

	SplashTimerThread(SplashScreen splashScreen, SplashScreen host) {
		this.splashScreen = splashScreen;
		this.host = host;
	}

	@Override
	public void run() {
		try {
			synchronized (this) {
				// Waits on its own monitor for splashDuration.
				wait(this.splashScreen.splashDuration);
			}
		} catch (InterruptedException e) {
		}
		finally {
			this.splashScreen.finish();
			Intent intent = new Intent();			
			intent.setClass(this.host, FingerPaint.class);
			this.splashScreen.startActivity(intent);
		}
	}
}
