package com.belnezo.prescriptionmodel;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * Click handler that hides the shared keypad when one exists; with keyboardPopup null the click
 * does nothing.
 */
class HideItClickListener implements OnClickListener {
	final FingerPaint paint;
	HideItClickListener(FingerPaint parent) {
		paint = parent;
	}
	@Override
	public void onClick(View v) {
		if(FingerPaint.keyboardPopup != null) {
			FingerPaint.keyboardPopup.hide();
		}
	}
}
