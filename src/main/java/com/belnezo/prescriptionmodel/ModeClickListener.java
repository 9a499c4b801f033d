package com.belnezo.prescriptionmodel;

import android.view.View;
import android.view.View.OnClickListener;

class ModeClickListener implements OnClickListener {
	final FingerPaint paint;
	ModeClickListener(FingerPaint parent) {
		paint = parent;		
	}

	@Override
	public void onClick(View v) {
		paint.closePenResize();
		FingerPaint.keyboardPopup.hide();
		// toolMode 0 is the pen, so a click selects the eraser, and 1 selects the pen again. Any
		// other value only closes the resize panel and hides the popup.
		if(FingerPaint.toolMode == 0) {
			paint.selectEraser();							
		} else if(FingerPaint.toolMode == 1) {
			paint.selectPen();	
		}
	}	
}
