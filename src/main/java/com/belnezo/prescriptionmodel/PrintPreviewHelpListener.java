/*
 * A dialog button handler that opens the PrescriptionHelp screen from the print preview, using the
 * preview activity as the launch context; it ignores which button was pressed.
 */
package com.belnezo.prescriptionmodel;

import android.content.DialogInterface;
import android.content.Intent;

class PrintPreviewHelpListener implements DialogInterface.OnClickListener {
	final Print_Preview_Activity previewActivity;

	PrintPreviewHelpListener(Print_Preview_Activity previewActivity) {

		this.previewActivity = previewActivity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {

		Intent helpIntent = new Intent(previewActivity,
				PrescriptionHelp.class);
		previewActivity.startActivity(helpIntent);
	}
}
