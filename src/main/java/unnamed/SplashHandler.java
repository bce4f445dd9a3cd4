/*
 * Acts on the splash screen's messages. Code 2 opens the home screen and finishes the splash. Code
 * 0 shows an update dialog for the URL carried in obj, code 3 shows a network error, and code 4
 * shows a prompt whose only button goes to ExitClickListener. The progress dialog is dismissed
 * after every message, including unknown codes.
 */
package unnamed;

import android.app.AlertDialog;
import android.os.Handler;
import android.os.Message;

import com.cyvino.taobao.demo.m1.NavHomeActivity;
import com.cyvino.taobao.demo.m1.R;
import com.cyvino.taobao.demo.m1.SplashActivity;

public class SplashHandler extends Handler {
	final SplashActivity activity;

	public SplashHandler(SplashActivity activity) {
		this.activity = activity;
	}

	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
			// Openin New Activity
			case 2:
				// The home screen is opened before the splash finishes, so the splash does not
				// stay on the back stack.
				this.activity.openActivity(NavHomeActivity.class);
				activity.context.finish();
				break;
			// 更新
			case 0:
				String url = (String) msg.obj;
				// Each dialog listener is given this handler, and the update listener also gets
				// the URL.
				new AlertDialog.Builder(activity).setTitle(
					R.string.update_title).setMessage(R.string.update_message)
					.setNeutralButton(R.string.update,
						new UpdateClickListener(this, url)).setNegativeButton(
						R.string.cancel, new CancelClickListener(this))
					.setOnCancelListener(new CancelListener(this)).show();
				break;

			case 3:
				activity.showNetworkError(activity.context);
				break;
			case 4:
				AlertDialog.Builder builder = new AlertDialog.Builder(activity.context);
				builder.setTitle("系统提示").setMessage(
					"手机信息不正确，请先退出程序仔细检查或者清除数据").setPositiveButton("确定",
					new ExitClickListener(this)).show();
				break;
		}
		// Runs for every code, so the spinner is gone before any dialog is shown.
		activity.dismissProgressDialog();
	}
}
