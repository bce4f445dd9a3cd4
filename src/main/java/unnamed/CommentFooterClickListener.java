/*
 * Advances the comment screen's page counter and then refreshes, so the refresh fetches the next
 * page; the two calls must stay in this order.
 */
package unnamed;

import android.view.View;

import com.cyvino.taobao.demo.m1.ProductCommentActivity;

/**
 * The comment list's footer: loads the next page.
 */
public class CommentFooterClickListener implements View.OnClickListener {
	final ProductCommentActivity activity;

	public CommentFooterClickListener(ProductCommentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		ProductCommentActivity.incrementPage(activity);
		activity.refresh();
	}
}
