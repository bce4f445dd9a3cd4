/*
 * Shows a web page in a WebView with JavaScript and zoom enabled, taking its address from the
 * launching intent's "webviewurl" extra. Before loading, the default zoom and the initial scale
 * are picked from the screen density. refresh reloads the same address behind the progress dialog.
 */
package com.cyvino.taobao.demo.m1;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.webkit.WebSettings;
import android.webkit.WebSettings.ZoomDensity;
import android.webkit.WebView;

import org.apache.http.cookie.Cookie;

import unnamed.WebHandler;
import unnamed.WebChromeClientImpl;
import unnamed.WebViewClientImpl;

public class NavUserCenterActivity extends BaseActivity {

	private WebView webView;
	private String pageUrl;
	private Handler handler;
	public static Cookie sessionCookie = null;

	/**
	 * Initial scale percentage passed to setInitialScale; the density switch in onCreate may raise
	 * it.
	 */
	private int initialScale = 150;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		context = this;
		showBackButton = false;
		super.setupLayout(savedInstanceState,R.layout.taobao_iframe);

		Intent intent = getIntent();
		pageUrl = (String) intent.getSerializableExtra("webviewurl");

		handler = new WebHandler(this);

		showProgress();
		webView = (WebView) contentView.findViewById(R.id.taobao_webview);
		WebSettings webSettings = webView.getSettings();
		webSettings.setJavaScriptEnabled(true);
		webSettings.setSupportZoom(true);
		webSettings.setBuiltInZoomControls(true);

		// Low density uses CLOSE and keeps 150, medium uses MEDIUM with 400, high uses FAR with
		// 800, and any other density gets MEDIUM while keeping 150.
		switch (getResources().getDisplayMetrics().densityDpi) {
			case DisplayMetrics.DENSITY_LOW:
				webSettings.setDefaultZoom(ZoomDensity.CLOSE);
				break;
			case DisplayMetrics.DENSITY_MEDIUM:
				webView.getSettings().setDefaultZoom(ZoomDensity.MEDIUM);
				initialScale = 400;
				break;
			case DisplayMetrics.DENSITY_HIGH:
				webView.getSettings().setDefaultZoom(ZoomDensity.FAR);
				initialScale = 800;
				break;
			default:
				webView.getSettings().setDefaultZoom(ZoomDensity.MEDIUM);
		}
		webView.setInitialScale(initialScale);

		webView.setWebChromeClient(new WebChromeClientImpl(this));
		webView.setWebViewClient(new WebViewClientImpl(this));
		webView.loadUrl(pageUrl);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key first walks back through the WebView's own history and falls through to the
		// default handling only when there is no earlier page.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
		   webView.goBack();
		   return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void refresh() {
		showProgress();
		webView.loadUrl(pageUrl);
	}

	public static Handler getHandler(NavUserCenterActivity navUserCenterActivity) {
		return navUserCenterActivity.handler;
	}

}
