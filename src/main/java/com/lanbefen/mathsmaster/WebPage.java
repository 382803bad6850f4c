/*
 * Activity that loads a single address, read from its starting intent, into the layout's WebView.
 */
package com.lanbefen.mathsmaster;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Shows the address passed in the "openUrl" extra, keeping the pages it follows in its WebView.
 */
public class WebPage extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.webpage);
		WebView webView = (WebView) findViewById(R.id.webView1);
		// Set before loading, so even the first page's redirects stay here; without a client
		// Android hands link navigation to an outside browser.
		webView.setWebViewClient(new WebViewClient());
		webView.loadUrl(getIntent().getStringExtra("openUrl"));
	}
}
