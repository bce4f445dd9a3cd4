/*
 * Runs on the activity's message queue and updates the home screen according to the message code.
 * Code -1 prepares the image cache and starts the main content. Code 2 rebuilds the scrolling
 * picture indicators and then selects the current gallery item, code 999 only selects that item,
 * and code 3 installs a new product list. Whatever the code, refresh is called on the activity
 * after the switch, unknown codes included.
 */
package unnamed;

import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;
import android.widget.Toast;

import com.cyvino.taobao.demo.m1.NavHomeActivity;
import com.cyvino.taobao.demo.m1.R;
import com.taobao.api.domain.Item;

import java.util.List;

public class NavHomeHandler extends Handler {
	
	final NavHomeActivity activity;
	public NavHomeHandler(NavHomeActivity activity){
		this.activity=activity;
	}
	
	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
			case -1:
				// Both branches prepare the cache the same way; they differ only in the flag that
				// tells ImageCache whether external storage is mounted.
				if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
					NavHomeActivity.prepareCache(activity);
					ImageCache.sdCardMounted=true;
				} else {
					NavHomeActivity.prepareCache(activity);
					ImageCache.sdCardMounted=false;
				}
				activity.startMain(activity.context);	
				break;
					
			case 2: //图片滚动轮播
				if (NavHomeActivity.getItems(activity) != null) {
					NavHomeActivity.getIndicatorLayout(activity).removeAllViews();
					activity.pageCount = NavHomeActivity.getItems(activity).size();
					activity.imageUrls = new String[activity.pageCount];
					String size=NavHomeActivity.getImageSuffix(activity);

					// Each item gets one indicator dot whose view id equals its index, and its
					// picture URL is the item's URL with the image suffix appended. For example, 3
					// items give ids 0, 1 and 2 and three URLs.
					for (int i = 0; i < activity.pageCount; ++i) {
						ImageView image = new ImageView(activity.context);
						image.setLayoutParams(NavHomeActivity.getIndicatorLayoutParams());
						image.setId(i);
						image.setImageDrawable(activity.getResources().getDrawable(
								R.drawable.indicator_selected));
						NavHomeActivity.getIndicatorLayout(activity).addView(image, i);
						activity.imageUrls[i] = (NavHomeActivity.getItems(activity).get(i).getPicUrl()+size);
					}
					NavHomeActivity.setImageUrls(activity,activity.imageUrls);
					NavHomeActivity.setCurrentIndex(activity,0);
					NavHomeActivity.startAutoScroll(activity); // 自动滚动商品
				}
				// falls through to update the gallery selection
			case 999:
				NavHomeActivity.setCurrentIndex(activity,activity.currentIndex);
				System.out.println(activity.currentIndex);
				NavHomeActivity.getGallery(activity).setSelection(activity.currentIndex);
			break;
			case 3:
				if (msg.obj != null) {
					// This cast is unchecked and is verified only as a List here, so a list
					// holding another element type goes unnoticed until its elements are used as
					// Item.
					NavHomeActivity.setItems(activity,(List<Item>) msg.obj);
					NavHomeActivity.getProductLayout(activity).removeAllViews();
					if (NavHomeActivity.getProductItems(activity) != null) {
						TaobaoItemAdapter adapter = new TaobaoItemAdapter(activity.context,
								NavHomeActivity.getProductLayout(activity), NavHomeActivity.getProductItems(activity));
						NavHomeActivity.getProductLayout(activity).setAdapter(adapter);
					} else {
						Toast.makeText(activity.context, "无数据", 2).show();
					}
				}
			break;
			}
		activity.refresh();
	}
}
