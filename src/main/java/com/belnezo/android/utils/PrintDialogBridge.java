/*
 * Object exposed to the print page's scripts; it holds the activity that created it and declares
 * no methods.
 */
package com.belnezo.android.utils;

final class PrintDialogBridge {
	final PrintDialogActivity activity;

	PrintDialogBridge(PrintDialogActivity activity) {
		this.activity = activity;
	}
}
