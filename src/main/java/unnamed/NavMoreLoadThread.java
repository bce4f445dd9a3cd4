/*
 * Runs off the UI thread. It requests the address held in the appimg string resource, parses the
 * body as a ProductPage, and posts it to the activity's handler with what=2. Any exception is
 * caught and what=-1 is posted instead, so the handler can leave its waiting state either way.
 */
package unnamed;

import android.os.Message;

import com.cyvino.taobao.demo.m1.NavMoreActivity;
import com.cyvino.taobao.demo.m1.R;

public class NavMoreLoadThread extends Thread {

	final NavMoreActivity activity;

	public NavMoreLoadThread(NavMoreActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		try {
			String image = activity.getString(R.string.appimg);
			String response = ApiClient.readBody(ApiClient.request(image));
			System.out.println(response);
			ProductPage page = ResponseParser.parseProductPage(response);
			// obtainMessage takes a pooled Message, with the parsed page in obj.
			Message msg = NavMoreActivity.getHandler(activity).obtainMessage(2, page);
			NavMoreActivity.getHandler(activity).sendMessage(msg);
		} catch (Exception e) {
			e.printStackTrace();
			NavMoreActivity.getHandler(activity).sendEmptyMessage(-1);
		}
	}
}
