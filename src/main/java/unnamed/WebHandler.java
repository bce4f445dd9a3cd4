package unnamed;

import android.os.Handler;
import android.os.Message;

import com.cyvino.taobao.demo.m1.NavUserCenterActivity;

/**
 * The user centre's page is done: its progress goes.
 */
public class WebHandler extends Handler {
	final NavUserCenterActivity activity;

	public WebHandler(NavUserCenterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		// Any message dismisses, whatever its what.
		activity.dismissProgressDialog();
	}
}
