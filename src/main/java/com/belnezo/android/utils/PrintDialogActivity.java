/*
 * Hosts a full-screen WebView that loads a remote print dialog page with JavaScript on. It gives
 * the page a custom WebViewClient and exposes a bridge object to the page's scripts under the name
 * AndroidPrintDialog. A matching activity result carries a URL that replaces the page.
 */
package com.belnezo.android.utils;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.belnezo.prescriptionmodel.R;

public class PrintDialogActivity extends Activity {

	private WebView webView;
	Intent intent;
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only this request code with RESULT_OK loads the URL from the "SCAN_RESULT" extra; any
		// other result is ignored.
		if (requestCode == 65743) {
			if (resultCode == Activity.RESULT_OK) {
				this.webView.loadUrl(data.getStringExtra("SCAN_RESULT"));
			}
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.print_dialog);

		this.webView = ((WebView) findViewById(R.id.webview));
		intent = getIntent() ;
		
		WebSettings webSettings = this.webView.getSettings();
		// The dialog page's scripts and the exposed bridge both need JavaScript enabled.
		webSettings.setJavaScriptEnabled(true);
		

		this.webView.setWebViewClient(new PrintDialogWebViewClient(
				PrintDialogActivity.this));
		// The interface is registered before loadUrl because a WebView only exposes it to pages
		// loaded after registration.
		this.webView.addJavascriptInterface(new PrintDialogBridge(
				PrintDialogActivity.this), "AndroidPrintDialog");
		
		webView.loadUrl("https://www.google.com/cloudprint/dialog.html");
	}
}
