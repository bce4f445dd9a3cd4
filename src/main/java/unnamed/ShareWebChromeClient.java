/*
 * Shows the load progress of the share page in the activity title. When loading completes, the
 * title goes back to the app name.
 */
package unnamed;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.cyvino.taobao.demo.m1.R;
import com.cyvino.taobao.demo.m1.share.WebViewActivity;

public class ShareWebChromeClient extends WebChromeClient {

	final WebViewActivity activity;
	
	public ShareWebChromeClient(WebViewActivity activity) {
		this.activity=activity;
	}

	public void onProgressChanged(WebView view, int progress) {
		this.activity.setTitle("请等待，微博分享加载中..." + progress + "%");
		// WebView progress runs from 0 to 100, while Activity.setProgress expects 0 to 10000, so
		// 45 becomes 4500.
		this.activity.setProgress(progress * 100);
		if (progress == 100) {
			this.activity.setTitle(R.string.app_name);
		}
	}
}
