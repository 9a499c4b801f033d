/*
 * A dialog button handler that dismisses the preview's helpDialog field, whichever dialog and
 * button reported the click.
 */
package com.belnezo.prescriptionmodel;

import android.content.DialogInterface;

class PrintPreviewDismissListener implements DialogInterface.OnClickListener {
	final Print_Preview_Activity previewActivity;

	PrintPreviewDismissListener(Print_Preview_Activity previewActivity) {

		this.previewActivity = previewActivity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {

		previewActivity.helpDialog.dismiss();
	}
}
