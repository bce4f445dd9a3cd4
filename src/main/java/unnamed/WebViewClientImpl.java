package unnamed;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.cyvino.taobao.demo.m1.NavUserCenterActivity;

/**
 * Opens the user centre's links in its own web view.
 */
public class WebViewClientImpl extends WebViewClient {
	final NavUserCenterActivity activity;

	public WebViewClientImpl(NavUserCenterActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		activity.showProgress();
		view.loadUrl(url);
		// true because this view loads the URL itself; progress shows until the page reaches 100.
		return true;
	}
}
