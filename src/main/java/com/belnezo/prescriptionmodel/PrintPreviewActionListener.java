/*
 * A click handler that asks the print preview activity to show its help dialog through
 * showHelpDialog.
 */
package com.belnezo.prescriptionmodel;

import android.view.View;

class PrintPreviewActionListener implements View.OnClickListener {
	final Print_Preview_Activity previewActivity;

	PrintPreviewActionListener(Print_Preview_Activity previewActivity) {
		this.previewActivity = previewActivity;
	}

	@Override
	public void onClick(View v) {
		previewActivity.showHelpDialog();
	}
}
