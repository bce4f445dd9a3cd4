/*
 * Turns a tap on one of the product screen's views into an Intent for the next screen. The Intent
 * is built from the Item that screen has loaded and is handed to its launchActivity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.cyvino.taobao.demo.m1.NavUserCenterActivity;
import com.cyvino.taobao.demo.m1.ProductCommentActivity;
import com.cyvino.taobao.demo.m1.ProductDetailActivity;
import com.cyvino.taobao.demo.m1.ProductInfoActivity;
import com.cyvino.taobao.demo.m1.R;
import com.taobao.api.domain.Item;

/**
 * The product screen's buttons: description, comments, and the item's page to buy it.
 */
public class ButtonClickListener implements View.OnClickListener {
	final ProductInfoActivity activity;

	public ButtonClickListener(ProductInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		Item item = ProductInfoActivity.getItem(activity);
		// While getItem gives null, a tap does nothing, so none of the target screens opens
		// without data.
		if (item == null) {
			return;
		}
		Intent intent;
		switch (view.getId()) {
			case R.id.btn_a:
				intent = new Intent(activity.context, ProductDetailActivity.class);
				intent.putExtra("productdetail", item.getDesc());
				break;
			case R.id.lv_comment:
				intent = new Intent(activity.context, ProductCommentActivity.class);
				intent.putExtra("num_iid", item.getNumIid());
				break;
			// Any other view this listener is set on opens the item's wap detail URL in
			// NavUserCenterActivity.
			default:
				intent = new Intent(activity.context, NavUserCenterActivity.class);
				intent.putExtra("webviewurl", item.getWapDetailUrl());
				break;
		}
		// Each branch assigns intent, so it is always set by this point.
		activity.launchActivity(intent);
	}
}
