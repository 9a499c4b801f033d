/*
 * Robolectric tests for the hint dialogs. Each hint button opens a dialog whose text starts as
 * expected. Ticking the dialog's check box and cancelling stores a flag in shared preferences, and
 * the flag keeps the hint from showing when the patient is loaded again.
 */
package com.belnezo.prescriptionmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.CheckBox;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Job 10: the hint buttons and their "don't show again" box.
 */
@RunWith(RobolectricTestRunner.class)
public class HintTest {
	/**
	 * Text of the most recent dialog; this fails if no dialog has been shown yet.
	 */
	static String hintText() {
		return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.txt_dialoge_text)).getText().toString();
	}

	@Test
	public void eachHintButtonShowsItsHint() {
		FingerPaint paint = Screen.open();
		int[] buttons = { R.id.btn_pris_hlp, R.id.btn_note_hlp, R.id.btn_no_hlp, R.id.btn_name_hlp, R.id.btn_desc_hlp, R.id.btn_search_hlp };
		String[] hints = { "You can write patient history", "Click here to write", "Touch to search/add", "Touch to add/edit patient Name",
				"Touch to add/edit Notes", "Search patients" };
		for (int i = 0; i < buttons.length; i++) {
			Screen.click(paint, buttons[i]);
			// The actual text is the failure message, so a mismatch shows what appeared.
			assertTrue(hintText(), hintText().startsWith(hints[i]));
			ShadowDialog.getLatestDialog().cancel();
		}
	}

	@Test
	public void dontShowAgainIsStoredOnCancelAndHonouredOnLoading() {
		FingerPaint paint = DrawingTest.patient();
		// Adding a patient shows the prescription hint with no button pressed.
		assertTrue(hintText().startsWith("You can write patient history"));
		Dialog hint = ShadowDialog.getLatestDialog();
		((CheckBox) hint.findViewById(R.id.chk_show_agian)).setChecked(true);
		hint.cancel();
		Screen.idle();
		// The flag is written only once the dialog is cancelled, under key presc in the
		// Prescription preferences.
		assertTrue(paint.getSharedPreferences("Prescription", 0).getBoolean("presc", false));

		Screen.click(paint, R.id.btn_refresh);
		Screen.type(FingerPaint.phoneField, "123");
		Screen.pick(paint.personList, 1);
		assertEquals("ann", FingerPaint.nameField.getText().toString());
		// Reloading the patient shows no new dialog, so the latest is still the one cancelled
		// above.
		assertSame(hint, ShadowDialog.getLatestDialog());
	}
}
