/*
 * Each change is checked with isValidName and rolled back on failure, using the
 * paint.textBeforeChange field that the name and age watchers also write.
 */
package com.belnezo.prescriptionmodel;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Place field watcher. It rejects input the same way as the name field, but saves only when no
 * patient edit is in progress.
 */
class PlaceFieldWatcher implements TextWatcher {
	final FingerPaint paint;
	PlaceFieldWatcher(FingerPaint parent) {
		paint = parent;		
	}

	@Override
	public void afterTextChanged(Editable s) {
		// NotePopup.resetEditState clears editingPatient, after which place edits save again.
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
		if(!FingerPaint.isValidName(paint, s)) {
			FingerPaint.placeField.setText(paint.textBeforeChange);
			FingerPaint.placeField.setSelection(start);
		}	
	}	
}
