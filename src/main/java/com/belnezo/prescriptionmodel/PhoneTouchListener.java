package com.belnezo.prescriptionmodel;

import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;

import com.belnezo.android.utils.NotePopup;

class PhoneTouchListener implements OnTouchListener {
	final FingerPaint paint;
	PhoneTouchListener(FingerPaint parent) {
		paint = parent;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if(event.getAction() == MotionEvent.ACTION_DOWN) {
			FingerPaint.canvasHelper = new NotePopup(paint, v);
			FingerPaint.canvasHelper.show();
			FingerPaint.canvasHelper.setNumericLayout();
			FingerPaint.canvasHelper.modeSwitchKey.setEnabled(false);
		}
		return false;
	}
}
