/*
 * Robolectric tests for patients. Adding one stores the number through PhoneDao and the person
 * through PersonDao under that number's id. Typing a ref no lists that number's patients after an
 * Add New Patient entry. Fewer than two digits are refused, and names must be unique within a
 * number, both when adding and when editing. Picking a patient loads its fields and newest page.
 * Each test opens a fresh main screen, and the DAOs read the same database the screen writes.
 */
package com.belnezo.prescriptionmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.belnezo.android.photodb.PersonDao;
import com.belnezo.android.photodb.PhoneDao;
import com.belnezo.android.model.PersonRecord;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/**
 * Jobs 2 to 5: find by ref no, add, open and edit a patient.
 */
@RunWith(RobolectricTestRunner.class)
public class PatientTest {
	@Test
	public void addingAPatientStoresNumberAndPersonAndShowsTheCanvas() {
		FingerPaint paint = Screen.open();
		Screen.addPatient(paint, "123", "ann", "40", "cough", R.id.gender_f);
		// Persons are looked up by the phone row's id together with the name, not by the number
		// text.
		int phoneId = new PhoneDao(paint).idByNumber("123");
		PersonRecord ann = new PersonDao(paint).findPerson(phoneId, "ann");
		assertEquals("cough", ann.getPlace());
		assertEquals(40, ann.getAge());
		assertEquals("F", ann.getGender());
		assertEquals(View.VISIBLE, paint.dateContainer.getVisibility());
		// A new patient shows two date children: today's button and its close icon.
		assertEquals(2, paint.dateContainer.getChildCount());
		// The prescription canvas is placed first in the canvas layout.
		assertEquals(FingerPaint.prescriptionCanvas, paint.canvasLayout.getChildAt(0));
	}

	@Test
	public void refNoListsTheNumbersPatients() {
		FingerPaint paint = Screen.open();
		Screen.addPatient(paint, "123", "ann", "40", "cough", R.id.gender_f);
		Screen.click(paint, R.id.btn_refresh);
		Screen.type(FingerPaint.phoneField, "12");
		assertEquals(View.VISIBLE, paint.personList.getVisibility());
		// The partial 12 already lists 123's patients, after the Add New Patient entry.
		assertEquals(Arrays.asList("Add New Patient", "ann"), paint.displayNames);
	}

	@Test
	public void fewerThanTwoDigitsIsRefused() {
		FingerPaint paint = Screen.open();
		Screen.type(FingerPaint.phoneField, "1");
		// With one digit the search button is disabled, yet a click still shows the refusal toast.
		assertFalse(paint.searchPhoneButton.isEnabled());
		Screen.click(paint, R.id.searchPhone);
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Enter a valid Ref No"));
	}

	@Test
	public void aNameAlreadyOnTheNumberIsRefused() {
		FingerPaint paint = Screen.open();
		Screen.addPatient(paint, "123", "ann", "40", "cough", R.id.gender_f);
		Screen.click(paint, R.id.btn_refresh);
		Screen.addPatient(paint, "123", "ann", "41", "fever", R.id.gender_f);
		assertEquals("Person Name Already Exists In This Number. !", ShadowToast.getTextOfLatestToast());
		// The refused duplicate leaves one person on the number.
		assertEquals(1, new PersonDao(paint).findByPhone(new PhoneDao(paint).idByNumber("123")).getCount());

		// One letter back stores "an"; the letter again is refused and not stored.
		Screen.tap(FingerPaint.nameField);
		Screen.padKey(R.id.key_back);
		Screen.type(FingerPaint.nameField, "n");
		assertEquals("Unable to update Name, already exists", ShadowToast.getTextOfLatestToast());
		// The search for an finds both ann and the stored shortened name.
		assertEquals(Arrays.asList("ann", "an"), RulesTest.names(new PersonDao(paint).searchPersons("", "an", " ", "C", 0)));
	}

	@Test
	public void pickingANameOpensThePatientWithTheNewestPage() {
		FingerPaint paint = Screen.open();
		Screen.addPatient(paint, "123", "ann", "40", "cough", R.id.gender_f);
		Screen.draw(FingerPaint.prescriptionCanvas, 50);
		Screen.click(paint, R.id.btn_save_b);
		Screen.click(paint, R.id.btn_refresh);
		assertEquals(0, Screen.inked(PrintableFingerPaintView.canvasBitmap));
		Screen.type(FingerPaint.phoneField, "123");
		// Index 1 is the first patient; 0 is Add New Patient.
		Screen.pick(paint.personList, 1);
		assertEquals("ann", FingerPaint.nameField.getText().toString());
		assertEquals("cough", FingerPaint.placeField.getText().toString());
		assertEquals(R.id.gender_f, FingerPaint.genderGroup.getCheckedRadioButtonId());
		// One date, the page saved today, and its ink is loaded into the canvas.
		assertEquals(1, FingerPaint.dateList.size());
		assertTrue(Screen.inked(PrintableFingerPaintView.canvasBitmap) > 0);
	}

	@Test
	public void editingStoresTheChangeAndRefusesAnotherPatientsName() {
		FingerPaint paint = Screen.open();
		Screen.addPatient(paint, "123", "ann", "40", "cough", R.id.gender_f);
		Screen.click(paint, R.id.btn_refresh);
		Screen.addPatient(paint, "123", "bob", "50", "knee", R.id.gender_m);
		Screen.click(paint, R.id.btn_refresh);
		Screen.type(FingerPaint.phoneField, "123");
		// Index 2 is bob, the second patient on the number.
		Screen.pick(paint.personList, 2);
		// editAll toggles: the first click unlocks the fields and the second stores the change.
		Screen.click(paint, R.id.editAll);
		assertTrue(FingerPaint.placeField.isEnabled());
		// Typing appends to the place already shown, giving knee hip.
		Screen.type(FingerPaint.placeField, " hip");
		Screen.click(paint, R.id.editAll);
		int phoneId = new PhoneDao(paint).idByNumber("123");
		assertEquals("knee hip", new PersonDao(paint).findPerson(phoneId, "bob").getPlace());

		Screen.click(paint, R.id.editAll);
		Screen.tap(FingerPaint.nameField);
		// Three backs clear bob before ann is typed.
		for (int i = 0; i < 3; i++) {
			Screen.padKey(R.id.key_back);
		}
		Screen.type(FingerPaint.nameField, "ann");
		Screen.click(paint, R.id.editAll);
		assertEquals("Unable to update Name, already exists", ShadowToast.getTextOfLatestToast());
		// The refused rename puts bob back and stores nothing, so the place stays knee hip.
		assertEquals("bob", FingerPaint.nameField.getText().toString());
		assertEquals("knee hip", new PersonDao(paint).findPerson(phoneId, "bob").getPlace());
	}
}
