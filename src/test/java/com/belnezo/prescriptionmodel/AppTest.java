/*
 * Robolectric tests for entering and leaving the app and for the main screen's layout. The splash
 * must hand over to FingerPaint early when touched. Back first closes any open drawer and only
 * then asks before leaving. Chosen pairs of controls must not overlap or touch. assertApart
 * compares the window rectangles that bounds builds.
 */
package com.belnezo.prescriptionmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.belnezo.android.utils.DateUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;


/**
 * Jobs 1 and 16: launch and back; the main screen's controls each readable.
 */
@RunWith(RobolectricTestRunner.class)
public class AppTest {
	@Test
	public void aTouchOnTheSplashHandsOverToTheMainScreen() throws Exception {
		SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
		// A short pause after launch; the timing check below measures from the touch, not from the
		// start.
		Thread.sleep(200);
		long touched = System.currentTimeMillis();
		long now = SystemClock.uptimeMillis();
		splash.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
		Intent next = null;
		// Polls every 20 ms for up to 3 seconds, because the next activity may be started after
		// onTouchEvent returns.
		while (next == null && System.currentTimeMillis() - touched < 3000) {
			Thread.sleep(20);
			next = shadowOf(splash).getNextStartedActivity();
		}
		// The handover must come sooner than the splash's own duration, which shows the touch, not
		// the timer, caused it.
		assertTrue(System.currentTimeMillis() - touched < splash.splashDuration);
		assertTrue(splash.isFinishing());
		assertEquals(FingerPaint.class.getName(), next.getComponent().getClassName());

		FingerPaint paint = Robolectric.buildActivity(FingerPaint.class, next).setup().get();
		assertEquals("Welcome to Doctor's Prescription App.", FingerPaint.messageText.getText().toString());
		// The date view shows today's date in DateUtils' dash format.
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

		// With only the tools drawer open, one back press closes it and the activity keeps
		// running.
		Screen.click(paint, R.id.button_open);
		paint.onBackPressed();
		assertFalse(paint.multiDrawer.isOpened());
		assertFalse(paint.isFinishing());

		// With no drawer open, back shows the leave dialog; its negative button is the one that
		// leaves.
		paint.onBackPressed();
		AlertDialog leave = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Are you sure you want to leave?", shadowOf(leave).getMessage().toString());
		leave.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		Screen.idle();
		assertTrue(paint.isFinishing());
	}

	@Test
	public void noControlOrMessageIsDrawnOverAnother() {
		FingerPaint paint = Screen.open();
		// Checked on the empty screen, then again once the patient's controls have appeared.
		assertApart(paint, R.id.drawer_handle, R.id.adds_message);
		Screen.addPatient(paint, "123", "ann", "40", "cough", R.id.gender_f);
		assertApart(paint, R.id.drawer_handle, R.id.button_open);
		assertApart(paint, R.id.editAll, R.id.gender_f);
	}

	/**
	 * The two views neither overlap nor touch.
	 */
	static void assertApart(FingerPaint paint, int one, int other) {
		Rect around = bounds(paint.findViewById(one));
		// Growing one rectangle by a pixel on each side makes shared edges count. For example, a
		// view ending at x 100 and one starting at 100 don't intersect, but the grown one ends at
		// 101 and does.
		around.inset(-1, -1);
		assertFalse(Rect.intersects(around, bounds(paint.findViewById(other))));
	}

	static Rect bounds(View view) {
		int[] at = new int[2];
		view.getLocationInWindow(at);
		// Window coordinates, so views in different parents are compared on one scale.
		return new Rect(at[0], at[1], at[0] + view.getWidth(), at[1] + view.getHeight());
	}
}
