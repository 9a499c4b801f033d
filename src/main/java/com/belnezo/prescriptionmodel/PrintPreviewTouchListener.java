package com.belnezo.prescriptionmodel;

import android.view.MotionEvent;
import android.view.View;

import com.belnezo.android.utils.NumericKeyboard;

/**
 * On ACTION_DOWN, builds a new NumericKeyboard for the touched view and shows it. Returns false so
 * the view still handles the touch.
 */
class PrintPreviewTouchListener implements View.OnTouchListener {
	final Print_Preview_Activity previewActivity;

	PrintPreviewTouchListener(Print_Preview_Activity previewActivity) {

		this.previewActivity = previewActivity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			previewActivity.numericKeyboard = new NumericKeyboard(
					previewActivity, v);
			previewActivity.numericKeyboard.show();
		}
		return false;

	}
}
