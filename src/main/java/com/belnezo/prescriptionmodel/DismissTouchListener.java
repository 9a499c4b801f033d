/*
 * Hides the shared keyboard popup on any touch of the view it is attached to, if a popup exists
 * yet.
 */
package com.belnezo.prescriptionmodel;

import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;

class DismissTouchListener implements OnTouchListener {
	final FingerPaint paint;
	DismissTouchListener(FingerPaint parent) {
		paint = parent;		
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if(FingerPaint.keyboardPopup != null) {
			FingerPaint.keyboardPopup.hide();				
		}
		// False lets the touched view still handle the event after the popup is hidden.
		return false;
	}	
}
