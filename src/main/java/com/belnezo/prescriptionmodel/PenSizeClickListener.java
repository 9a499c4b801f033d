/*
 * Toggles the pen-size panel. Opening it shows the panel and seek bar, previews the current stroke
 * and attaches a PenSizeSeekListener. A second click closes it through closePenResize.
 */
package com.belnezo.prescriptionmodel;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.LinearLayout;
import android.widget.SeekBar;

class PenSizeClickListener implements OnClickListener {
	final FingerPaint paint;
	PenSizeClickListener(FingerPaint parent) {
		paint = parent;		
	}

	@Override
	public void onClick(View v) {
		if(!FingerPaint.penResizeVisible) {
			FingerPaint.keyboardPopup.hide();
			LinearLayout penGroup = (LinearLayout) paint.findViewById(R.id.pen_resize);
			penGroup.setVisibility(View.VISIBLE);
			// R.id.seekBar_ is the slider inside the pen_resize group; it is looked up again on
			// every open.
			SeekBar seekBar = (SeekBar) paint.findViewById(R.id.seekBar_);
			seekBar.setVisibility(View.VISIBLE);
			paint.showStrokeView(FingerPaint.strokeWidthValue);
			// The stroke width is a float and the cast truncates it, so a width of 7.5 puts the
			// slider at 7.
			seekBar.setProgress((int) FingerPaint.strokePaint.getStrokeWidth());				
			// A new seek listener is attached on each open and reaches the FingerPaint through
			// this click listener's paint field.
			seekBar.setOnSeekBarChangeListener(new PenSizeSeekListener(this));
			FingerPaint.penResizeVisible = true;	
			paint.sizeButton.setBackgroundResource(R.drawable.pensize_hit);	
		} else {	
			paint.closePenResize();		
		}		
	}
}
