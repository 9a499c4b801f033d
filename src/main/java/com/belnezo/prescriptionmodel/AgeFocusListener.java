package com.belnezo.prescriptionmodel;

import android.view.View;
import android.view.View.OnFocusChangeListener;

import com.belnezo.android.utils.NotePopup;

/**
 * Gaining focus opens a numeric NotePopup with mode switching disabled. Losing focus clears the
 * message.
 */
class AgeFocusListener implements OnFocusChangeListener {
	final FingerPaint paint;
	AgeFocusListener(FingerPaint parent) {
		paint = parent;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		// Field colors are refreshed on both gain and loss.
		paint.updateFieldColors();	
		if(hasFocus) {
			FingerPaint.canvasHelper = new NotePopup(paint, v);
			FingerPaint.canvasHelper.show();
			FingerPaint.canvasHelper.setNumericLayout();
			FingerPaint.canvasHelper.modeSwitchKey.setEnabled(false);
			FingerPaint.access$500(paint, paint.getResources().getString(R.string.agetoast));
		} else {
			FingerPaint.clearMessage();			
		}			
	}
}
