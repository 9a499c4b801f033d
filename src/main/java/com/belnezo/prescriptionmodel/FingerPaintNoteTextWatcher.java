/*
 * Keeps the note search field to valid names: beforeTextChanged saves the text, onTextChanged puts
 * it back and moves the cursor to the edit start when isValidName rejects the new text, and
 * afterTextChanged reruns the search filter.
 */
package com.belnezo.prescriptionmodel;

import android.text.Editable;
import android.text.TextWatcher;

class FingerPaintNoteTextWatcher implements TextWatcher {

	final FingerPaint paintActivity;

	FingerPaintNoteTextWatcher(FingerPaint paintActivity) {
		this.paintActivity = paintActivity;
	}

	@Override
	public void afterTextChanged(Editable s) {
		paintActivity.applySearchFilter();
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
		paintActivity.textBeforeChange = s.toString();
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		if (!FingerPaint.isValidName(paintActivity, s)) {
			FingerPaint.searchNoteField.setText(paintActivity.textBeforeChange);
			FingerPaint.searchNoteField.setSelection(start);
		}
	}
}
