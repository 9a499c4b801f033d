/*
 * A click handler that empties the activity's search fields through clearSearchFields and does
 * nothing else.
 */
package com.belnezo.prescriptionmodel;

import android.view.View;

class FingerPaintRefreshListener implements View.OnClickListener {
	final FingerPaint paintActivity;

	FingerPaintRefreshListener(FingerPaint paintActivity) {
		this.paintActivity = paintActivity;
	}

	@Override
	public void onClick(View v) {
		paintActivity.clearSearchFields();

	}
}
