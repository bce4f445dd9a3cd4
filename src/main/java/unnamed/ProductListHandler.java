/*
 * Loads pages of a product list. For what=1, a non-null list creates a TaobaoItemAdapter on the
 * first page or appends to the existing list on later pages. A null list steps the page back and
 * shows the "nodata" toast. For what=-1 it shows a network error. After any message only the
 * buttons are enabled again; no progress dialog is touched here.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.cyvino.taobao.demo.m1.ProductListActivity;
import com.cyvino.taobao.demo.m1.R;

import java.util.List;

public class ProductListHandler extends Handler {
	final ProductListActivity activity;

	public ProductListHandler(ProductListActivity activity) {
		this.activity = activity;
	}

	public void handleMessage(Message message) {
		super.handleMessage(message);
		switch (message.what) {
			// 成功
			case 1:
				// obj is cast to a raw List without a check, and null stands for an empty page.
				ProductListActivity.setResults(activity, (List) message.obj);
				// 如果搜索结果不为空
				if (ProductListActivity.getResults(activity) != null) {
					// 如果数据适配器为空代表无数据
					if (null == ProductListActivity.getSearchAdapter(activity)) {
						// 获取数据和数据适配器
						ProductListActivity
							.setSelectedItems(activity, ProductListActivity.getResults(activity));
						// The adapter's data is the list returned by getSelectedItems, and later
						// addAll calls extend that list.
						ProductListActivity.setSearchAdapter(activity, new TaobaoItemAdapter(
							activity.context, ProductListActivity.getResultList(activity),
							ProductListActivity.getSelectedItems(activity)));
						ProductListActivity.getResultList(activity).setAdapter(
							ProductListActivity.getSearchAdapter(activity));
					} else {
						ProductListActivity.getSelectedItems(activity)
							.addAll(
								ProductListActivity.getResults(activity));
						ProductListActivity.getSearchAdapter(activity).notifyDataSetChanged();
					}
				} else {
					// Steps the page counter back one after an empty response, for example from 2
					// to 1.
					ProductListActivity.decrementPage(activity);
					activity.showToast(activity
						.getString(R.string.nodata));
				}
				break;
			case -1:
				this.activity.showNetworkError(activity.context);
				break;
		}
		// Runs for every message code, undoing the disableButtons call made before the reload.
		ProductListActivity.enableButtons(activity);
	}
}
