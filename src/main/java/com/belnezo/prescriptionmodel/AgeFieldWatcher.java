/*
 * onTextChanged checks each change with FingerPaint.isDigitsOnly and rolls it back to the text
 * that beforeTextChanged captured. afterTextChanged then saves unless a patient edit is in
 * progress.
 */
package com.belnezo.prescriptionmodel;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Age field watcher, checked with isValidNumber. It saves only when no patient edit is in
 * progress.
 */
class AgeFieldWatcher implements TextWatcher {
	final FingerPaint paint;
	AgeFieldWatcher(FingerPaint parent) {
		paint = parent;		
	}

	@Override
	public void afterTextChanged(Editable s) {
		if(!FingerPaint.editingPatient) {
			paint.savePatient();
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		paint.textBeforeChange = s.toString();	
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		if(!FingerPaint.isDigitsOnly(paint, s)) {
			// setText re-enters this watcher with the old text, and the caret goes back to where
			// the edit began.
			FingerPaint.ageField.setText(paint.textBeforeChange);
			FingerPaint.ageField.setSelection(start);
		}		
	}	
}
