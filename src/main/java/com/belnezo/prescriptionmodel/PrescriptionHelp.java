/*
 * Inflates the help layout and gives its close button a PrescriptionHelpCloseListener bound to
 * this activity.
 */
package com.belnezo.prescriptionmodel;

import android.app.Activity;
import android.os.Bundle;

/**
 * The help screen.
 */
public class PrescriptionHelp extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.help);
		findViewById(R.id.help_close).setOnClickListener(new PrescriptionHelpCloseListener(this));
	}
}
