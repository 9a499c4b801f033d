/*
 * Helpers that drive FingerPaint under Robolectric the way the screen tests need. Every action
 * ends by idling the main looper, so posted work has run before the caller asserts. Text goes in
 * only through the pad's keys, found on FingerPaint.keyboardPopup, so a field is tapped first. tap
 * and draw are built from touch, which always sends stylus events.
 */
package com.belnezo.prescriptionmodel;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.InputDevice;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import org.robolectric.Robolectric;

import java.io.File;
import java.time.Duration;

/**
 * Drives the main screen as a user does: touches, pad keys, clicks.
 */
public class Screen {
	public static FingerPaint open() {
		new File("/mnt/sdcard/mydata/Canvas").delete();
		// setup() takes the activity through create, start and resume before the looper is idled.
		FingerPaint paint = Robolectric.buildActivity(FingerPaint.class).setup().get();
		idle();
		return paint;
	}

	public static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Lets a second pass, frame by frame, so that the drawers' slides end.
	 */
	public static void settle() {
		// 50 frames of 20 ms each move the looper's clock forward by one second.
		for (int frame = 0; frame < 50; frame++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
		}
	}

	/**
	 * A touch of the pen: the canvases draw only what a stylus writes.
	 */
	public static void touch(View view, float x, float y, int action) {
		long now = SystemClock.uptimeMillis();
		MotionEvent.PointerProperties pen = new MotionEvent.PointerProperties();
		pen.toolType = MotionEvent.TOOL_TYPE_STYLUS;
		MotionEvent.PointerCoords at = new MotionEvent.PointerCoords();
		at.x = x;
		at.y = y;
		// One pointer, no meta or button state, a precision of 1, device 0, no edge flags and a
		// stylus source. Down and event times are the same instant.
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 1, new MotionEvent.PointerProperties[] { pen },
				new MotionEvent.PointerCoords[] { at }, 0, 0, 1, 1, 0, 0, InputDevice.SOURCE_STYLUS, 0));
		idle();
	}

	public static void tap(View view) {
		// The point (1, 1) falls inside any view that has a nonzero size.
		touch(view, 1, 1, MotionEvent.ACTION_DOWN);
		touch(view, 1, 1, MotionEvent.ACTION_UP);
	}

	/**
	 * Touches the field, then presses the pad's key for each character.
	 */
	public static void type(EditText field, String text) {
		tap(field);
		for (char c : text.toCharArray()) {
			key(String.valueOf(c));
		}
	}

	public static void key(String tag) {
		// Character keys are found by a tag equal to the character itself.
		View key = FingerPaint.keyboardPopup.getContentView().findViewWithTag(tag);
		assertTrue("key " + tag + " is on the pad's panel", key.isShown());
		key.performClick();
		idle();
	}

	public static void padKey(int id) {
		// Keys without a character, such as key_back, are found by id instead.
		FingerPaint.keyboardPopup.getContentView().findViewById(id).performClick();
		idle();
	}

	public static void click(FingerPaint paint, int id) {
		paint.findViewById(id).performClick();
		idle();
	}

	public static void pick(ListView list, int position) {
		// The row view and id come from the adapter, so listeners receive what a real item click
		// would pass.
		list.performItemClick(list.getAdapter().getView(position, null, list), position, list.getAdapter().getItemId(position));
		idle();
	}

	/**
	 * A new patient on the number: "Add New Patient", then name, age, notes and gender.
	 */
	public static void addPatient(FingerPaint paint, String number, String name, String age, String notes, int gender) {
		// Typing the number fills personList; its first row is the entry that starts a new
		// patient.
		type(FingerPaint.phoneField, number);
		pick(paint.personList, 0);
		type(FingerPaint.nameField, name);
		type(FingerPaint.ageField, age);
		type(FingerPaint.placeField, notes);
		// gender is the id of the radio button to click.
		click(paint, gender);
	}

	/**
	 * How many pixels of the picture hold ink.
	 */
	public static int inked(Bitmap picture) {
		int[] pixels = new int[picture.getWidth() * picture.getHeight()];
		picture.getPixels(pixels, 0, picture.getWidth(), 0, 0, picture.getWidth(), picture.getHeight());
		int count = 0;
		for (int pixel : pixels) {
			// A pixel counts as ink unless it is fully transparent or opaque white.
			if (Color.alpha(pixel) != 0 && pixel != Color.WHITE) {
				count++;
			}
		}
		return count;
	}

	/**
	 * A stroke drawn by finger across the prescription canvas.
	 */
	public static void draw(View canvas, float y) {
		// The stroke runs from x 20 to x 220, dipping 10 pixels at its midpoint.
		touch(canvas, 20, y, MotionEvent.ACTION_DOWN);
		touch(canvas, 120, y + 10, MotionEvent.ACTION_MOVE);
		touch(canvas, 220, y, MotionEvent.ACTION_UP);
	}
}
