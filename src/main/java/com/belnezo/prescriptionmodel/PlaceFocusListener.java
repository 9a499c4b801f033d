/*
 * Place field focus handler. Unlike name and phone, its pad opens on letters with the mode key
 * enabled, so digits can be typed too. The notetoast string is shown as a message until focus
 * leaves.
 */
package com.belnezo.prescriptionmodel;

import android.view.View;
import android.view.View.OnFocusChangeListener;

import com.belnezo.android.utils.NotePopup;

class PlaceFocusListener implements OnFocusChangeListener {
	final FingerPaint paint;
	PlaceFocusListener(FingerPaint parent) {
		paint = parent;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		paint.updateFieldColors();
		if(hasFocus) {
			FingerPaint.keyboardPopup = new NotePopup(paint, v);
			FingerPaint.keyboardPopup.show();
			FingerPaint.keyboardPopup.setTextLayout();
			FingerPaint.keyboardPopup.modeSwitchKey.setEnabled(true);
			FingerPaint.showMessage(paint, paint.getResources().getString(R.string.notetoast));
		} else {
			FingerPaint.clearMessage();
		}
	}
}
