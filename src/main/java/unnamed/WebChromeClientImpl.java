/*
 * Watches the page's load progress and, when it reaches 100, sends message 100 to the user
 * centre's handler, which dismisses its progress dialog.
 */
package unnamed;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.cyvino.taobao.demo.m1.NavUserCenterActivity;

/**
 * Tells the user centre when its page has fully loaded.
 */
public class WebChromeClientImpl extends WebChromeClient {
	final NavUserCenterActivity activity;

	public WebChromeClientImpl(NavUserCenterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onProgressChanged(WebView view, int progress) {
		// Intermediate progress values send nothing.
		if (progress == 100) {
			NavUserCenterActivity.getHandler(activity).sendEmptyMessage(100);
		}
	}
}
