/*
 * Each press builds a letters-only pad on the touched field, as NameFocusListener does on focus.
 * Returning false leaves the touch unconsumed, so the field still takes focus and places the
 * caret.
 */
package com.belnezo.prescriptionmodel;

import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;

import com.belnezo.android.utils.NotePopup;

class NameTouchListener implements OnTouchListener {
	final FingerPaint paint;
	NameTouchListener(FingerPaint parent) {
		paint = parent;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if(event.getAction() == MotionEvent.ACTION_DOWN) {
			FingerPaint.keyboardPopup = new NotePopup(paint, v);
			FingerPaint.keyboardPopup.show();
			FingerPaint.keyboardPopup.setTextLayout();
			FingerPaint.keyboardPopup.modeSwitchKey.setEnabled(false);
		}
		return false;
	}
}
