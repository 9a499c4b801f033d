/*
 * A click handler that opens the PrescriptionHelp screen on top of the drawing activity it holds,
 * using that activity as the launch context.
 */
package com.belnezo.prescriptionmodel;

import android.content.Intent;
import android.view.View;

class FingerPaintHelpListener implements View.OnClickListener {
	final FingerPaint paintActivity;

	FingerPaintHelpListener(FingerPaint paintActivity) {
		this.paintActivity = paintActivity;
	}

	@Override
	public void onClick(View v) {
		Intent helpIntent = new Intent(paintActivity, PrescriptionHelp.class);
		paintActivity.startActivity(helpIntent);
	}
}
