/*
 * Holds the PrintDialogActivity whose WebView it serves, set once in the constructor and kept in a
 * final field.
 */
package com.belnezo.android.utils;

import android.webkit.WebViewClient;

/**
 * Keeps the print dialog's pages inside PrintDialogActivity's WebView.
 */
final class PrintDialogWebViewClient extends WebViewClient {
	final PrintDialogActivity activity;

	PrintDialogWebViewClient(PrintDialogActivity activity) {
		this.activity = activity;
	}
}
