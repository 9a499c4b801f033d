/*
 * onTextChanged checks each change with isValidName and rolls it back to the text that
 * beforeTextChanged captured. afterTextChanged saves with no editingPatient check.
 */
package com.belnezo.prescriptionmodel;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Name field watcher. It rejects invalid text and saves on every change, even while a patient is
 * being edited.
 */
class NameFieldWatcher implements TextWatcher {
	final FingerPaint paint;
	NameFieldWatcher(FingerPaint parent) {
		paint = parent;		
	}

	@Override
	public void afterTextChanged(Editable s) {
		paint.savePatient();
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		// textBeforeChange is one FingerPaint field, also written by the age and place watchers,
		// so it holds the text of whichever field last began to change.
		paint.textBeforeChange = s.toString();	
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// Restores the previous text; setText re-enters this watcher with that text.
		if(!FingerPaint.isValidName(paint, s)) {
			FingerPaint.nameField.setText(paint.textBeforeChange);
			FingerPaint.nameField.setSelection(start);
		}
	}	
}
