/*
 * Runs off the main thread and reports only through the comment screen's handler, so the list is
 * updated on the handler's thread.
 */
package unnamed;

import android.os.Handler;
import android.util.Log;

import com.cyvino.taobao.demo.m1.ProductCommentActivity;

/**
 * Loads one page of the product's comments: what 1 carries them (null when there are none), -1 a
 * failure.
 */
public class CommentLoadThread extends Thread {
	final ProductCommentActivity activity;

	public CommentLoadThread(ProductCommentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		Handler handler = ProductCommentActivity.getHandler(activity);
		try {
			// Item id, page size and page number are sent as strings, and get() yields the
			// response body.
			String body = RequestFactory.createCommentRequest(ApiUrls.getCommentUrl(),
				"" + ProductCommentActivity.getItemNumId(activity), "" + ProductCommentActivity.getPageSize(activity),
				"" + ProductCommentActivity.getPage(activity), activity).get();
			// parseComments gives null for an empty page, so the handler receives null rather than
			// an empty list.
			handler.obtainMessage(1, ResponseParser.parseComments(body)).sendToTarget();
		} catch (Exception e) {
			Log.e(ProductCommentActivity.getLogTag(activity), "comment load failed", e);
			handler.sendEmptyMessage(-1);
		}
	}
}
