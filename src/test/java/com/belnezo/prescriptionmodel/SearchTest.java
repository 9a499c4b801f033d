/*
 * Enters two patients through the screen, then works the search drawer step by step on the same
 * activity. Each filter is added and removed in turn, so the order of the steps matters. The test
 * checks name, note, gender and age filters, that picking a result loads that patient, and that
 * reset clears every filter.
 */
package com.belnezo.prescriptionmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;


/**
 * Job 9: the advanced search drawer.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {
	static String firstName(FingerPaint paint) {
		// Column 1 of the first row of the filter list's cursor.
		return ((Cursor) paint.filterList.getAdapter().getItem(0)).getString(1);
	}

	@Test
	public void theDrawerFiltersByNameNoteGenderAndAgeAndOpensTheResult() {
		FingerPaint paint = Screen.open();
		Screen.addPatient(paint, "123", "ann", "40", "cough", R.id.gender_f);
		Screen.click(paint, R.id.btn_refresh);
		Screen.addPatient(paint, "456", "bob", "70", "knee", R.id.gender_m);
		Screen.click(paint, R.id.btn_refresh);

		Screen.click(paint, R.id.buttonOpen);
		// The drawer reports opened only after its slide has run.
		Screen.settle();
		assertTrue(paint.patientDrawer.isOpened());
		// The note button starts disabled and is enabled once the note field is typed into.
		assertFalse(FingerPaint.keyboardPopup.noteButton.isEnabled());
		// No tap precedes this key, so opening the drawer must leave the pad on the name search.
		Screen.key("b");
		assertEquals(1, paint.filterList.getCount());
		assertEquals("bob", firstName(paint));
		// Erases the "b", so the name filter no longer narrows the next steps.
		Screen.padKey(R.id.key_back);

		Screen.type(FingerPaint.searchNoteField, "co");
		assertTrue(FingerPaint.keyboardPopup.noteButton.isEnabled());
		assertEquals(1, paint.filterList.getCount());
		assertEquals("ann", firstName(paint));
		// Two presses, one for each character of "co".
		Screen.padKey(R.id.key_back);
		Screen.padKey(R.id.key_back);

		Screen.click(paint, R.id.s_gender_m);
		assertEquals("bob", firstName(paint));
		// No patient falls in range 4, and the list is then hidden rather than only emptied. Range
		// 3 brings Bob back.
		paint.ageRangeSpinner.setSelection(4);
		Screen.idle();
		assertEquals(View.INVISIBLE, paint.filterList.getVisibility());
		paint.ageRangeSpinner.setSelection(3);
		Screen.idle();
		assertEquals(View.VISIBLE, paint.filterList.getVisibility());
		assertEquals(1, paint.filterList.getCount());

		Screen.pick(paint.filterList, 0);
		assertEquals("bob", FingerPaint.nameField.getText().toString());
		assertEquals("456", FingerPaint.phoneField.getText().toString());
		assertEquals(2, paint.dateContainer.getChildCount());

		Screen.click(paint, R.id.buttonOpen);
		Screen.type(FingerPaint.searchNameField, "a");
		Screen.click(paint, R.id.s_gender_f);
		// Reset leaves the name empty, no gender checked (-1) and the spinner at its first entry.
		Screen.click(paint, R.id.reset_Advnz);
		assertEquals("", FingerPaint.searchNameField.getText().toString());
		assertEquals(-1, FingerPaint.searchGenderGroup.getCheckedRadioButtonId());
		assertEquals(0, paint.ageRangeSpinner.getSelectedItemPosition());
	}
}
