/*
 * Each extra is a plain string, keyed name, date, sex, age and number.
 */
package com.belnezo.prescriptionmodel;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

/**
 * Saves the prescription, which hands the page to Print_Preview_Activity, then opens the preview
 * with the patient's fields.
 */
class PrintClickListener implements OnClickListener {
	final FingerPaint paint;
	PrintClickListener(FingerPaint parent) {
		paint = parent;
	}
	@Override
	public void onClick(View v) {
		paint.saveCanvas();
		Intent preview = new Intent(paint, Print_Preview_Activity.class);
		preview.putExtra("name", FingerPaint.nameField.getText().toString());
		preview.putExtra("date", FingerPaint.selectedPrescriptionDate);
		// Any checked id other than gender_m sends F, including −1 when no button is checked.
		preview.putExtra("sex", FingerPaint.genderGroup.getCheckedRadioButtonId() == R.id.gender_m ? "M" : "F");
		preview.putExtra("age", FingerPaint.ageField.getText().toString());
		preview.putExtra("number", FingerPaint.phoneField.getText().toString());
		paint.startActivity(preview);
	}
}
