/*
 * Robolectric tests for the on-screen pad, shared through FingerPaint.keyboardPopup. They cover
 * which key panel shows for each field, which keys a field ignores, back on empty text, and how
 * next moves focus through the required fields before hiding the pad. shows reports whether a
 * panel inside the popup's content is on screen.
 */
package com.belnezo.prescriptionmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.belnezo.android.utils.NotePopup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The on-screen pad's rules: digits against letters, the mode switch, back, and the next key.
 */
@RunWith(RobolectricTestRunner.class)
public class PadTest {
	static boolean shows(int panel) {
		return FingerPaint.keyboardPopup.getContentView().findViewById(panel).isShown();
	}

	@Test
	public void theRefNoTakesDigitsOnlyAndBackStopsAtEmpty() {
		FingerPaint paint = Screen.open();
		// The ref no field gets only the digit panel, with the mode switch disabled.
		Screen.tap(FingerPaint.phoneField);
		assertTrue(FingerPaint.keyboardPopup.isShowing());
		assertTrue(shows(R.id.keys_digits));
		assertFalse(shows(R.id.keys_letters));
		assertFalse(FingerPaint.keyboardPopup.modeSwitchKey.isEnabled());
		// Back on empty text leaves it empty; on 12 it removes one digit to leave 1.
		Screen.padKey(R.id.key_back);
		assertEquals("", FingerPaint.phoneField.getText().toString());
		Screen.key("1");
		Screen.key("2");
		Screen.padKey(R.id.key_back);
		assertEquals("1", FingerPaint.phoneField.getText().toString());
		// A letter key, found by its tag, is ignored in the digit field.
		FingerPaint.keyboardPopup.getContentView().findViewWithTag("a").performClick();
		assertEquals("1", FingerPaint.phoneField.getText().toString());
		Screen.click(paint, R.id.hideit_);
		assertFalse(FingerPaint.keyboardPopup.isShowing());
	}

	@Test
	public void nextMovesThroughTheRequiredFieldsThenHides() {
		FingerPaint paint = Screen.open();
		Screen.type(FingerPaint.phoneField, "12");
		// Index 0 is Add New Patient, which starts a new patient with focus on the name.
		Screen.pick(paint.personList, 0);
		assertTrue(FingerPaint.nameField.hasFocus());
		assertTrue(shows(R.id.keys_letters));
		assertFalse(FingerPaint.keyboardPopup.modeSwitchKey.isEnabled());
		// A digit key is ignored in the name.
		FingerPaint.keyboardPopup.getContentView().findViewWithTag("7").performClick();
		assertEquals("", FingerPaint.nameField.getText().toString());
		Screen.key("a");
		// Next goes from name to age, which gets digits, then to place, which gets letters. Only
		// place has the mode switch enabled, and it toggles between letters and digits.
		Screen.padKey(R.id.key_next);
		assertTrue(FingerPaint.ageField.hasFocus());
		assertTrue(shows(R.id.keys_digits));
		Screen.padKey(R.id.key_next);
		assertTrue(FingerPaint.placeField.hasFocus());
		NotePopup pad = FingerPaint.keyboardPopup;
		assertTrue(shows(R.id.keys_letters));
		assertTrue(pad.modeSwitchKey.isEnabled());
		Screen.padKey(R.id.key_mode);
		assertTrue(shows(R.id.keys_digits));
		Screen.padKey(R.id.key_mode);
		assertTrue(shows(R.id.keys_letters));
		// The note key opens the marks panel, which holds the apostrophe.
		Screen.padKey(R.id.key_note);
		assertTrue(shows(R.id.keys_marks));
		Screen.key("'");
		assertEquals("'", FingerPaint.placeField.getText().toString());
		// The ref no is locked while a patient is added, so there is no next field.
		Screen.padKey(R.id.key_next);
		assertFalse(pad.isShowing());
		assertTrue(FingerPaint.placeField.hasFocus());

		// Once gender is chosen, next from the name hides the pad, keeps focus on the name and
		// shows the dates.
		Screen.click(paint, R.id.gender_m);
		Screen.tap(FingerPaint.nameField);
		Screen.padKey(R.id.key_next);
		assertFalse(FingerPaint.keyboardPopup.isShowing());
		assertTrue(FingerPaint.nameField.hasFocus());
		assertEquals(View.VISIBLE, paint.dateContainer.getVisibility());
	}
}
