/*
 * Fetches and parses the product named by the screen's numIid off the main thread, then reports to
 * the screen's handler.
 */
package unnamed;

import android.os.Handler;
import android.util.Log;

import com.cyvino.taobao.demo.m1.ProductInfoActivity;
import com.taobao.api.domain.Item;

/**
 * Loads the product: what 1 carries the Item, -1 a failure or an item the service doesn't know.
 */
public class ItemLoadThread extends Thread {
	final ProductInfoActivity activity;

	public ItemLoadThread(ProductInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		Handler handler = ProductInfoActivity.getHandler(activity);
		try {
			Item item = ResponseParser.parseItem(RequestFactory.createProductDetailRequest(ApiUrls.getProductDetailUrl(),
				"" + ProductInfoActivity.getNumIid(activity), activity).get());
			// parseItem gives null when the body has no numIid, and that case falls through to -1
			// like an exception.
			if (item != null) {
				handler.obtainMessage(1, item).sendToTarget();
				return;
			}
		} catch (Exception e) {
			Log.e(ProductInfoActivity.getLogTag(activity), "item load failed", e);
		}
		// Reached after a failure or an unknown item; the return above keeps a success from also
		// sending -1.
		handler.sendEmptyMessage(-1);
	}
}
