package unnamed;

import android.os.Handler;
import android.os.Message;

import com.cyvino.taobao.demo.m1.ProductInfoActivity;
import com.taobao.api.domain.Item;

/**
 * Product screen messages: 1 binds the loaded Item, 2 moves the gallery to its next image, -1 is a
 * network error.
 */
public class ItemHandler extends Handler {
	final ProductInfoActivity activity;

	public ItemHandler(ProductInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
			case 1:
				ProductInfoActivity.setItem(activity, (Item) msg.obj);
				ProductInfoActivity.bindItemTo(activity, (Item) msg.obj);
				break;
			case 2:
				// Wraps to 0 after the last image: index 4 of 5 goes to 0. imageCount must not be
				// 0.
				ProductInfoActivity.getGallery(activity).setSelection((activity.currentIndex + 1) % activity.imageCount);
				break;
			case -1:
				activity.showNetworkError(activity);
				break;
		}
		// Runs for every message, the slideshow's 2 included.
		activity.dismissProgressDialog();
	}
}
