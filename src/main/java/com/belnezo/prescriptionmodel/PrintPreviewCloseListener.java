/*
 * A click handler that closes the print preview by finishing the Print_Preview_Activity it holds.
 */
package com.belnezo.prescriptionmodel;

import android.view.View;

class PrintPreviewCloseListener implements View.OnClickListener {
	final Print_Preview_Activity previewActivity;

	PrintPreviewCloseListener(Print_Preview_Activity previewActivity) {

		this.previewActivity = previewActivity;

	}

	@Override
	public void onClick(View v) {
		previewActivity.finish();
	}
}
