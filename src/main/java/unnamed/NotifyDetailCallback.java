package unnamed;

import com.cyvino.taobao.demo.m1.NotifyDetailActivity;

/**
 * Receives a pushed info's detail for NotifyDetailActivity on the main thread.
 */
public class NotifyDetailCallback {
	final NotifyDetailActivity activity;

	public NotifyDetailCallback(NotifyDetailActivity activity) {
		this.activity = activity;
	}

	public void onData(Object data) {
		// Progress goes first on both paths, so it closes whether the load worked or not.
		activity.dismissProgress();
		NotifyDetailActivity.showNotifyData(activity, data);
	}

	/** The load failed: data is the failure. */
	public void onDefaultData(Object data) {
		activity.dismissProgress();
		NotifyDetailActivity.handleNotifyData(activity, data);
	}
}
