/*
 * Checks the margin field as the user types: beforeTextChanged saves the prior text, and
 * afterTextChanged checks the new text. A non-digit puts the saved text back and shows message 0,
 * a value above 15 puts it back and shows message 1, and text that will not parse as an int shows
 * message 2.
 */
package com.belnezo.prescriptionmodel;

import android.text.Editable;
import android.text.TextWatcher;

class PrintPreviewTextWatcher implements TextWatcher {
	final Print_Preview_Activity previewActivity;

	PrintPreviewTextWatcher(Print_Preview_Activity previewActivity) {

		this.previewActivity = previewActivity;
	}

	@Override
	public void afterTextChanged(Editable s) {
		checkInput(s.toString());
	}

	private void checkInput(String s) {
		int n = previewActivity.marginEdit.getText().length();
		int margin;
		if (n > 0) {
			for (int i = 0; i < n; i++) {
				if (Character.isDigit(s.charAt(i))) {
					previewActivity.lastCharIsDigit = true;
				} else {
					previewActivity.lastCharIsDigit = false;
					previewActivity.marginEdit
							.setText("" + previewActivity.textBeforeEdit);
					previewActivity.showMessage(0);
				}
			}
			try {
				margin = Integer.parseInt(s);
				// Zero through 15 is accepted, so 15 stays and 16 is reverted.
				if ((margin > 15)) {
					previewActivity.marginEdit
							.setText("" + previewActivity.textBeforeEdit);
					previewActivity.showMessage(1);
				}
			} catch (Exception exception) {
				previewActivity.showMessage(2);
			}
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
		previewActivity.textBeforeEdit = s.toString();
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}
}
