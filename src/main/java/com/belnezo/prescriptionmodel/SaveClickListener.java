package com.belnezo.prescriptionmodel;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * Save button handler. keyboardPopup is used without a null check, so some pad must already exist
 * when this is clicked.
 */
class SaveClickListener implements OnClickListener {
	final FingerPaint paint;
	SaveClickListener(FingerPaint parent) {
		paint = parent;		
	}

	@Override
	public void onClick(View v) {
		// Hides the popup, then saves the canvas.
		FingerPaint.keyboardPopup.hide();
		paint.saveCanvas();
	}	
}
