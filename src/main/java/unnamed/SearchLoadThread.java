package unnamed;

import android.os.Handler;
import android.util.Log;

import com.cyvino.taobao.demo.m1.NavSearchActivity;

/**
 * Loads one page of search results: what 1 carries the items (null past the last page), -1 a
 * failure, 0 that there is no word to search.
 */
public class SearchLoadThread extends Thread {
	final NavSearchActivity activity;

	public SearchLoadThread(NavSearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		Handler handler = NavSearchActivity.getHandler(activity);
		String word = NavSearchActivity.getSearchWord(activity);
		// No request is made for an empty word; 0 tells the screen there is nothing to search.
		if (word == null || word.equals("")) {
			handler.sendEmptyMessage(0);
			return;
		}
		String sortOrder = NavSearchActivity.getSortOrder(activity);
		try {
			String body = RequestFactory.createSearchRequest(ApiUrls.getSearchUrl(), word,
				sortOrder.replaceFirst("^[-+]", ""), sortOrder.startsWith("-") ? "desc" : "asc",
				"" + NavSearchActivity.getPageSize(activity), "" + NavSearchActivity.getPage(activity), activity).get();
			// parseItems gives null for an empty page, so a null payload means past the last page.
			handler.obtainMessage(1, ResponseParser.parseItems(body)).sendToTarget();
		} catch (Exception e) {
			Log.e(NavSearchActivity.getLogTag(activity), "search failed", e);
			handler.sendEmptyMessage(-1);
		}
	}
}
