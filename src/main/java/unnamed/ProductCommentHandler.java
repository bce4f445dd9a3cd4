/*
 * Shows pages of product comments. For what=1, a null list clears the comments and shows the
 * "nodata" toast. The first non-null batch becomes the backing list of a new
 * ProductCommentAdapter. Later batches are appended to it, followed by a refresh. For what=-1 it
 * shows a network error. Every message ends with the progress dialog dismissed.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.cyvino.taobao.demo.m1.ProductCommentActivity;
import com.cyvino.taobao.demo.m1.R;

import java.util.List;

public class ProductCommentHandler extends Handler {
	final ProductCommentActivity activity;

	public ProductCommentHandler(ProductCommentActivity activity) {
		this.activity = activity;
	}

	public void handleMessage(Message message) {
		super.handleMessage(message);
		switch (message.what) {
			// 成功
			case 1:
				List comments = (List) message.obj;
				// A null list wipes what is already shown, so a page with no data also empties the
				// comments displayed before.
				if (comments == null) {
					ProductCommentActivity.clearComments(this.activity);
					this.activity.showToast(this.activity
						.getString(R.string.nodata));
				} else {
					// 获取列表适配器
					if (null == ProductCommentActivity.getCommentAdapter(this.activity)) {
						// The list is stored before the adapter is built, and the adapter is then
						// given the stored list through getComments.
						ProductCommentActivity.setComments(this.activity, comments);
						ProductCommentActivity
							.setCommentAdapter(this.activity, new ProductCommentAdapter(
								this.activity.context, ProductCommentActivity
									.getCommentList(this.activity), ProductCommentActivity
									.getComments(this.activity)));
						ProductCommentActivity.getCommentList(this.activity).setAdapter(
							ProductCommentActivity.getCommentAdapter(this.activity));
					} else {
						// This appends to the same list the adapter reads, so notifyDataSetChanged
						// is enough to show the new rows.
						ProductCommentActivity.getComments(this.activity).addAll(comments);
						ProductCommentActivity.getCommentAdapter(this.activity)
							.notifyDataSetChanged();
					}
				}
				break;
			// Codes other than 1 and -1 have no branch; for them only the dialog dismissal below
			// runs.
			case -1:
				this.activity.showNetworkError(activity.context);
				break;
		}
		this.activity.dismissProgressDialog();
	}
}
