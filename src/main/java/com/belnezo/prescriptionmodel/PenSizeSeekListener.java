/*
 * Converts pen-size slider movement into the shared stroke width, stroke size and stroke preview.
 * When toolMode is 1 it also rebuilds the round brush.
 */
package com.belnezo.prescriptionmodel;

import android.widget.SeekBar;
import android.widget.SeekBar.OnSeekBarChangeListener;

class PenSizeSeekListener implements OnSeekBarChangeListener {
	final PenSizeClickListener owner;
	PenSizeSeekListener(PenSizeClickListener parent) {
		owner = parent;	
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		// Integer division halves the progress and rounds down, so a progress of 9 gives a width
		// of 4.
		FingerPaint.strokeWidthValue = progress / 2;
		owner.paint.showStrokeView(FingerPaint.strokeWidthValue);
		FingerPaint.strokeSize = FingerPaint.strokeWidthValue;	
		// The brush is reloaded only when toolMode is 1. In other modes only the stored sizes and
		// the preview change.
		if(FingerPaint.toolMode == 1) {
			owner.paint.loadRoundBrush(FingerPaint.strokeWidthValue);
		}
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
		
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
		
	}		
}
