/*
 * Passes every click on to showWriteHint of the FingerPaint given at construction, whatever view
 * was clicked.
 */
package com.belnezo.prescriptionmodel;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * Click handler that only shows the write hint.
 */
class WriteHintClickListener implements OnClickListener {
	final FingerPaint paint;
	WriteHintClickListener(FingerPaint parent) {
		paint = parent;		
	}

	@Override
	public void onClick(View v) {
		paint.showWriteHint();
	}
}
