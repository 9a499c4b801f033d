package com.belnezo.prescriptionmodel;

import android.view.View;
import android.view.View.OnFocusChangeListener;

import com.belnezo.android.utils.NotePopup;

class PlaceFocusListener implements OnFocusChangeListener {
	final FingerPaint paint;
	PlaceFocusListener(FingerPaint parent) {
		paint = parent;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		paint.updateFieldColors();
		if(hasFocus) {
			FingerPaint.canvasHelper = new NotePopup(paint, v);
			FingerPaint.canvasHelper.show();
			FingerPaint.canvasHelper.setTextLayout();
			FingerPaint.canvasHelper.modeSwitchKey.setEnabled(true);
			FingerPaint.access$500(paint, paint.getResources().getString(R.string.notetoast));
		} else {
			FingerPaint.clearMessage();
		}
	}
}
