package com.belnezo.prescriptionmodel;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Same revert-and-filter logic as the note watcher, applied to searchNameField. It shares the
 * textBeforeChange snapshot with that watcher.
 */
class FingerPaintNameTextWatcher implements TextWatcher {

		final FingerPaint paintActivity;

		FingerPaintNameTextWatcher(FingerPaint paintActivity) {
			this.paintActivity = paintActivity;
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {
			if (!FingerPaint.isValidName(paintActivity, s)) {
				FingerPaint.searchNameField.setText(paintActivity.textBeforeChange);
				FingerPaint.searchNameField.setSelection(start);
			}
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {
			paintActivity.textBeforeChange = s.toString();
		}

		@Override
		public void afterTextChanged(Editable s) {
			paintActivity.applySearchFilter();
		}
	}
