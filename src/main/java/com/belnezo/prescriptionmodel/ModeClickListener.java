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
		FingerPaint.canvasHelper.hide();
		// toolMode 0 selects the pen and 1 the eraser. Any other value only closes the resize
		// panel and hides the popup.
		if(FingerPaint.toolMode == 0) {
			paint.selectPen();							
		} else if(FingerPaint.toolMode == 1) {
			paint.selectEraser();	
		}
	}	
}
