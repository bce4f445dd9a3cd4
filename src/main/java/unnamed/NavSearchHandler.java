/*
 * Handles search-result messages on the thread whose Looper it was created on. For what=1, a
 * non-null list either builds the adapter and attaches it to the result list, or appends to the
 * existing backing list and refreshes. A null list steps the page back and shows the "nodata"
 * toast. For what=-1 it shows a network error; any other code prompts for a search word. Every
 * message, whatever its code, ends with the progress dialog dismissed and the buttons enabled
 * again.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.cyvino.taobao.demo.m1.NavSearchActivity;
import com.cyvino.taobao.demo.m1.R;

import java.util.List;

public class NavSearchHandler extends Handler {
	final NavSearchActivity activity;

	public NavSearchHandler(NavSearchActivity activity) {
		this.activity = activity;
	}

	public void handleMessage(Message message) {
		super.handleMessage(message);
		switch (message.what) {
			// 成功
			case 1:
				// obj is cast to a raw List without a check, and null stands for no results.
				NavSearchActivity.setResults(activity, (List) message.obj);
				// 如果搜索结果不为空
				if (NavSearchActivity.getResults(activity) != null) {
					// 如果数据适配器为空代表无数据
					if (null == NavSearchActivity.getSearchAdapter(activity)) {
						// No adapter yet means this is the first page. The adapter is built over
						// the list returned by getSelectedItems, and later pages are added to that
						// list.
						NavSearchActivity
							.setSelectedItems(activity, NavSearchActivity.getResults(activity));
						NavSearchActivity.setSearchAdapter(activity, new TaobaoItemAdapter(
							activity.context, NavSearchActivity.getResultList(activity),
							NavSearchActivity.getSelectedItems(activity)));
						NavSearchActivity.getResultList(activity).setAdapter(
							NavSearchActivity.getSearchAdapter(activity));
					} else {
						NavSearchActivity.getSelectedItems(activity).addAll(
							NavSearchActivity.getResults(activity));
						// Without this notify, the items added by addAll would not appear in the
						// list view.
						NavSearchActivity.getSearchAdapter(activity).notifyDataSetChanged();
					}
				} else {
					// A page that returns no data moves the page counter back by one, for example
					// from 3 to 2.
					NavSearchActivity.decrementPage(activity);
					activity.showToast(activity.getResources().getString(
						R.string.nodata));
				}
				break;
			case -1:
				this.activity.showNetworkError(activity.context);
				break;
			default:
				this.activity.showToast("请输入检索词");
				break;
		}
		// These run after every branch, so the UI leaves its loading state whatever the message
		// code.
		this.activity.dismissProgressDialog();
		NavSearchActivity.enableButtons(activity);
	}
}
