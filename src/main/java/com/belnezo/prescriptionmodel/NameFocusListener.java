/*
 * Field colours are updated on every focus change. Gaining focus builds a new pad on the field, on
 * letters with the mode key disabled; losing focus clears the message.
 */
package com.belnezo.prescriptionmodel;

import android.view.View;
import android.view.View.OnFocusChangeListener;

import com.belnezo.android.utils.NotePopup;

/**
 * Names take no digits, so the pad keeps to letters.
 */
class NameFocusListener implements OnFocusChangeListener {
	final FingerPaint paint;
	NameFocusListener(FingerPaint parent) {
		paint = parent;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		paint.updateFieldColors();
		if(hasFocus) {
			// show dismisses the previous pad through NotePopup.shown, so pads do not pile up.
			FingerPaint.keyboardPopup = new NotePopup(paint, v);
			FingerPaint.keyboardPopup.show();
			FingerPaint.keyboardPopup.setTextLayout();
			FingerPaint.keyboardPopup.modeSwitchKey.setEnabled(false);
		} else {
			FingerPaint.clearMessage();
		}
	}
}
