/*
 * Works like the name search handler but for the note search field: on touch-down it opens a new
 * NotePopup with the note button enabled and shows the note-search hint. It returns false, so the
 * field still handles the touch.
 */
package com.belnezo.prescriptionmodel;

import android.view.MotionEvent;
import android.view.View;

import com.belnezo.android.utils.NotePopup;

class FingerPaintNoteSearchTouchListener implements View.OnTouchListener {
	final FingerPaint paintActivity;

	FingerPaintNoteSearchTouchListener(FingerPaint paintActivity) {
		this.paintActivity = paintActivity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		paintActivity.setSoftInputAdjust();
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			FingerPaint.keyboardPopup = new NotePopup(paintActivity, v);
			FingerPaint.keyboardPopup.show();
			FingerPaint.keyboardPopup.initKeys();
			FingerPaint.keyboardPopup.noteButton.setEnabled(true);
			FingerPaint.showMessage(
					paintActivity,paintActivity.getResources().getString(R.string.notesearchtoast));
		}
		return false;
	}
}
