package com.belnezo.prescriptionmodel;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * Clear button handler. keyboardPopup stays null until some pad has been created, hence the check
 * before hiding it; the canvas is cleared only after both overlays are closed.
 */
class ClearClickListener implements OnClickListener {
	final FingerPaint paint;
	ClearClickListener(FingerPaint parent) {
		paint = parent;		
	}

	@Override
	public void onClick(View v) {
		// The resize panel and popup are closed before clearing. This call passes true; patient
		// switches pass false.
		paint.closePenResize();
		if(FingerPaint.keyboardPopup != null) {
			FingerPaint.keyboardPopup.hide();
		}
		paint.clearCanvas(true);
	}	
}
