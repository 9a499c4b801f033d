/*
 * Reacts to focus changes on the age field. Every change refreshes the field colours through the
 * parent FingerPaint. Gaining focus opens a numeric NotePopup for the field and shows the age
 * hint, and losing focus clears that hint.
 */
package com.belnezo.prescriptionmodel;

import android.view.View;
import android.view.View.OnFocusChangeListener;

import com.belnezo.android.utils.NotePopup;

class AgeFocusListener implements OnFocusChangeListener {
	final FingerPaint paint;
	AgeFocusListener(FingerPaint parent) {
		paint = parent;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		paint.updateFieldColors();	
		if(hasFocus) {
			// The shared static keyboardPopup is replaced by a new popup anchored to this view.
			// The numeric layout is set after show(), and the mode-switch key is disabled so the
			// field keeps that layout.
			FingerPaint.keyboardPopup = new NotePopup(paint, v);
			FingerPaint.keyboardPopup.show();
			FingerPaint.keyboardPopup.setNumericLayout();
			FingerPaint.keyboardPopup.modeSwitchKey.setEnabled(false);
			FingerPaint.showMessage(paint, paint.getResources().getString(R.string.agetoast));
		} else {
			FingerPaint.clearMessage();			
		}			
	}
}
