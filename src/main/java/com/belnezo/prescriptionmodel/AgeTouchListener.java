/*
 * Opens the same numeric NotePopup and age hint as the age focus listener, but on each finger
 * press on the field, so a field that already has focus still gets its keyboard.
 */
package com.belnezo.prescriptionmodel;

import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;

import com.belnezo.android.utils.NotePopup;

class AgeTouchListener implements OnTouchListener {
	final FingerPaint paint;
	AgeTouchListener(FingerPaint parent) {
		paint = parent;		
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if(event.getAction() == MotionEvent.ACTION_DOWN) {
			FingerPaint.keyboardPopup = new NotePopup(paint, v);
			FingerPaint.keyboardPopup.show();
			FingerPaint.keyboardPopup.setNumericLayout();
			FingerPaint.keyboardPopup.modeSwitchKey.setEnabled(false);
			FingerPaint.showMessage(paint, paint.getResources().getString(R.string.agetoast));
		}
		// Returning false leaves the touch unconsumed, so the field still handles it itself, for
		// example to take focus.
		return false;			
	}
}
