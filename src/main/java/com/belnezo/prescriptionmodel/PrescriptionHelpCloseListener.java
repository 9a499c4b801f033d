/*
 * A click handler that closes the help screen by finishing the PrescriptionHelp activity it holds.
 */
package com.belnezo.prescriptionmodel;

import android.view.View;

class PrescriptionHelpCloseListener implements View.OnClickListener {
	final PrescriptionHelp helpActivity;

	PrescriptionHelpCloseListener(PrescriptionHelp helpActivity) {

		this.helpActivity = helpActivity;

	}

	@Override
	public void onClick(View v) {
		helpActivity.finish();
	}
}
