package com.belnezo.prescriptionmodel;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * Refresh button handler that hands every click to FingerPaint.resetForm, ignoring the clicked
 * view.
 */
class RefreshButtonClickListener implements OnClickListener {
	final FingerPaint paint;
	RefreshButtonClickListener(FingerPaint parent) {
		paint = parent;
	}
	@Override
	public void onClick(View v) {
		paint.resetForm();
	}
}
