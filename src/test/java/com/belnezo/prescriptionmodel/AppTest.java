package com.belnezo.prescriptionmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.belnezo.android.utils.DateUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;


/**
 * Jobs 1 and 16: launch and back.
 */
@RunWith(RobolectricTestRunner.class)
public class AppTest {
	@Test
	public void aTouchOnTheSplashHandsOverToTheMainScreen() throws Exception {
		SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
		Thread.sleep(200);
		long touched = System.currentTimeMillis();
		long now = SystemClock.uptimeMillis();
		splash.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
		Intent next = null;
		while (next == null && System.currentTimeMillis() - touched < 3000) {
			Thread.sleep(20);
			next = shadowOf(splash).getNextStartedActivity();
		}
		assertTrue(System.currentTimeMillis() - touched < splash.splashDuration);
		assertTrue(splash.isFinishing());
		assertEquals(FingerPaint.class.getName(), next.getComponent().getClassName());

		FingerPaint paint = Robolectric.buildActivity(FingerPaint.class, next).setup().get();
		assertEquals("Welcome to Doctor's Prescription App.", FingerPaint.messageText.getText().toString());
		assertEquals(new DateUtils().formatDate("-"), ((android.widget.TextView) paint.findViewById(R.id.dateView)).getText().toString());
	}

	@Test
	public void backClosesTheOpenDrawersThenAsksBeforeLeaving() {
		FingerPaint paint = DrawingTest.patient();
		Screen.click(paint, R.id.buttonOpen);
		Screen.settle();
		assertTrue(paint.patientDrawer.isOpened());
		paint.onBackPressed();
		Screen.settle();
		assertFalse(paint.patientDrawer.isOpened());

		Screen.click(paint, R.id.button_open);
		paint.onBackPressed();
		assertFalse(paint.multiDrawer.isOpened());
		assertFalse(paint.isFinishing());

		paint.onBackPressed();
		AlertDialog leave = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Are you sure you want to leave?", shadowOf(leave).getMessage().toString());
		leave.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		Screen.idle();
		assertTrue(paint.isFinishing());
	}
}
