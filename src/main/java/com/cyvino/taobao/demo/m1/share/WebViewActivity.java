/*
 * Opens the page given as "url" in a full-screen WebView with JavaScript on, and a
 * ShareWebChromeClient built with this activity.
 */
package com.cyvino.taobao.demo.m1.share;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import unnamed.ShareWebChromeClient;

/**
 * Shows the share page given as "url", its progress in the title.
 */
public class WebViewActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView, or Android throws.
		getWindow().requestFeature(Window.FEATURE_PROGRESS);
		WebView webView = new WebView(this);
		setContentView(webView);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebChromeClient(new ShareWebChromeClient(this));
		// A plain WebViewClient keeps followed links inside this WebView instead of an outside
		// browser.
		webView.setWebViewClient(new WebViewClient());
		webView.loadUrl(getIntent().getStringExtra("url"));
	}
}
