/*
 * On each touch of the name search field it adjusts the soft input mode; on touch-down it also
 * opens a new NotePopup anchored to the field with its note button disabled, stores it in the
 * shared keyboardPopup, and shows the name-search hint. Returning true consumes the touch.
 */
package com.belnezo.prescriptionmodel;

import android.view.MotionEvent;
import android.view.View;

import com.belnezo.android.utils.NotePopup;

class FingerPaintNameSearchTouchListener implements View.OnTouchListener {
	final FingerPaint paintActivity;

	FingerPaintNameSearchTouchListener(FingerPaint paintActivity) {
		this.paintActivity = paintActivity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		paintActivity.setSoftInputAdjust();
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			FingerPaint.keyboardPopup = new NotePopup(paintActivity, v);
			FingerPaint.keyboardPopup.show();
			FingerPaint.keyboardPopup.initKeys();
			FingerPaint.keyboardPopup.noteButton.setEnabled(false);
			FingerPaint.showMessage(
					paintActivity,
					paintActivity.getResources().getString(
							R.string.namesearchtoast));
		}
		return true;
	}
}
