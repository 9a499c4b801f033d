/*
 * Phone field focus handler. Every focus change updates the field colours. Gaining focus builds a
 * pad that opens on digits with the mode key disabled; losing focus clears the message.
 */
package com.belnezo.prescriptionmodel;

import android.view.View;
import android.view.View.OnFocusChangeListener;

import com.belnezo.android.utils.NotePopup;

class PhoneFocusListener implements OnFocusChangeListener {
	final FingerPaint paint;
	PhoneFocusListener(FingerPaint parent) {
		paint = parent;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		paint.updateFieldColors();
		if(hasFocus) {
			FingerPaint.keyboardPopup = new NotePopup(paint, v);
			FingerPaint.keyboardPopup.show();
			FingerPaint.keyboardPopup.setNumericLayout();
			FingerPaint.keyboardPopup.modeSwitchKey.setEnabled(false);
		} else {
			FingerPaint.clearMessage();
		}
	}
}
