package com.belnezo.prescriptionmodel;

import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;

import com.belnezo.android.utils.NotePopup;

class NoteTouchListener implements OnTouchListener {
	final FingerPaint paint;
	NoteTouchListener(FingerPaint parent) {
		paint = parent;		
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Each press replaces the shared keyboardPopup with a new text-layout NotePopup that has
		// mode switching enabled.
		if(event.getAction() == MotionEvent.ACTION_DOWN) {
			FingerPaint.keyboardPopup = new NotePopup(paint, v);
			FingerPaint.keyboardPopup.show();
			FingerPaint.keyboardPopup.setTextLayout();
			FingerPaint.keyboardPopup.modeSwitchKey.setEnabled(true);
			FingerPaint.showMessage(paint, paint.getResources().getString(R.string.notetoast));
		}	
		// Returns false so the view still handles the touch itself.
		return false;
	}
}
