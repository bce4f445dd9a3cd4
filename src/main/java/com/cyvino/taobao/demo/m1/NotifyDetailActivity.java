/*
 * Shows the details of a pushed notice identified by the intent's "appId" extra. When that id is
 * present, onCreate shows the progress dialog and starts an ApiClient request with a
 * NotifyDetailCallback. The static showNotifyData and handleNotifyData methods forward to the
 * private handlers. The first parses the response and either opens its click address in another
 * activity or renders its HTML content in the WebView, and it may reveal an action button. The
 * second only prints the data.
 */
package com.cyvino.taobao.demo.m1;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import unnamed.NotifyBackClickListener;
import unnamed.NotifyDetailCallback;
import unnamed.OpenUrlClickListener;
import unnamed.ApiClient;
import unnamed.ResponseParser;
import unnamed.PushRequestFactory;
import unnamed.ApiUrls;
import unnamed.UnionInfo;

public class NotifyDetailActivity extends Activity {
	private String appId;
	private final String mimeType = "text/html";
	private final String encoding = "utf-8";
	private WebView webView;
	private ApiClient notifyLoader;
	private Button actionButton;

	Dialog progressDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = getIntent();
		appId = intent.getStringExtra("appId");

		setContentView(R.layout.simple_webview);
		webView = (WebView) findViewById(R.id.taobao_webview);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setSupportZoom(true);
		webView.getSettings().setBuiltInZoomControls(true);

		actionButton = (Button) findViewById(R.id.btn_notify_action);

		TextView goButton = (TextView) findViewById(R.id.tv_navigator_go);
		goButton.setVisibility(View.GONE);

		TextView backButton = (TextView) findViewById(R.id.tv_navigator_back);
		backButton.setOnClickListener(new NotifyBackClickListener(this));

		// A null or empty id skips the request, leaving a blank page and no progress dialog.
		if (appId != null && !appId.equals("")) {
			loadNotify();
		}

	}

	/**
	 * The progress dialog goes up before the request is built and stays up for the whole round
	 * trip; dismissProgress is public so it can be closed from outside this class.
	 */
	private void loadNotify() {
		showProgress();
		notifyLoader = PushRequestFactory.createAppInfoRequest(ApiUrls.getPushedInfoEffectUrl(), appId, this);
		System.out.println(ApiUrls.getPushedInfoEffectUrl());
		notifyLoader.execute(new NotifyDetailCallback(this));
	}

	/**
	 * Returns early with nothing shown when parsing gives null or the parsed info is not valid.
	 * Otherwise it takes one of two paths: open in browser, or render the content in place.
	 */
	private void renderNotifyData(Object notifyDetailData) {
		System.out.println("|------------------------------|");
		System.out.println("notifyDetailData=" + notifyDetailData);

		UnionInfo unionInfo = ResponseParser.parseUnionInfo(notifyDetailData.toString());
		if (unionInfo == null || !unionInfo.isValid()) {
			return;
		}
		if (unionInfo.isOpenInBrowser()) {
			String clickUrl = unionInfo.getClickUrl();
			if (clickUrl != null) {
				String url = clickUrl;
				if (!clickUrl.startsWith("http://") && !clickUrl.startsWith("https://")) {
					url = "http://" + clickUrl;
				}
				Intent intent = new Intent();
				intent.setAction(Intent.ACTION_VIEW);
				intent.setData(Uri.parse(url));
				startActivity(intent);
				// The activity finishes after handing off the address, but execution continues to
				// the action-button check below.
				finish();
			}
		} else {
			// The content is rendered as utf-8 HTML against the API base URL, so relative links
			// and images in it resolve against that base; the empty last argument is the history
			// URL.
			webView.loadDataWithBaseURL(ApiUrls.getBaseUrl(), unionInfo.getContent(), mimeType, encoding, "");
		}

		if (unionInfo.hasActionButton()) {
			actionButton.setVisibility(View.VISIBLE);
			actionButton.setOnClickListener(new OpenUrlClickListener(this, unionInfo));
		}
	}

	private void logDefaultData(Object notifyDetailData) {
		System.out.println("|------------------------------|");
		System.out.println("onDefaultData");
		System.out.println(notifyDetailData);
	}

	protected void showProgress() {
		// Builds a new dialog only when none exists or the previous one is no longer showing, so
		// repeated calls never stack dialogs.
		if (progressDialog == null || !progressDialog.isShowing()) {
			progressDialog = new Dialog(this,android.R.style.Theme_Translucent);
			progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			progressDialog.setContentView(R.layout.progress);
			progressDialog.show();
		}
	}

	public void dismissProgress() {
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
	}

	public static void showNotifyData(NotifyDetailActivity notifyDetailActivity, Object notifyDetailData) {
		notifyDetailActivity.renderNotifyData(notifyDetailData);
	}

	public static void handleNotifyData(NotifyDetailActivity notifyDetailActivity, Object notifyDetailData) {
		notifyDetailActivity.logDefaultData(notifyDetailData);
	}
}
