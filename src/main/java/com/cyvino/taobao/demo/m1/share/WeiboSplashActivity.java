package com.cyvino.taobao.demo.m1.share;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

/**
 * Starts a Weibo share of the "content" text on Weibo's web share page. Signing in and posting are
 * Weibo's own page's work: this app only opens it.
 */
public class WeiboSplashActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = new Intent(this, WebViewActivity.class);
		// Uri.encode escapes the text for use in the query.
		intent.putExtra("url", "http://service.weibo.com/share/share.php?title="
				+ Uri.encode(getIntent().getStringExtra("content")));
		startActivity(intent);
		// Finished at once, so this screen stays off the back stack.
		finish();
	}
}
