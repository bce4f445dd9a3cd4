/*
 * Checks NavSearchActivity against ServiceStub. This covers keyword results, a new search
 * replacing the adapter, paging through the footer, restarting at page one for a new word, sorting
 * that flips on a second tap, and an empty box. Each test starts the screen with searchword in the
 * intent.
 */
package com.cyvino.taobao.demo.m1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class SearchTest extends AppTest {
	private static NavSearchActivity search(String word) {
		return start(NavSearchActivity.class, new Intent().putExtra("searchword", word));
	}

	@Test
	public void searchListsTheMatchesAndOpensOne() {
		NavSearchActivity search = search("手机");
		ListView list = list(search, R.id.lv_result, 3);
		assertEquals("老人手机 大字体", text(list, 0, R.id.tv_unionProductTitle));
		Object first = list.getAdapter();
		((EditText) search.findViewById(R.id.act_search)).setText("连衣裙");
		click(search.findViewById(R.id.itemsearch_button));
		// A new search sets a new adapter, so a changed adapter object shows the reload has
		// finished.
		waitFor(() -> list.getAdapter() != first);
		assertEquals("修身针织连衣裙", text(list, 0, R.id.tv_unionProductTitle));
		list.performItemClick(null, 1, 1);
		assertEquals(1001L, shadowOf(search).getNextStartedActivity().getSerializableExtra("num_iid"));
	}

	@Test
	public void newWordAfterPagingStartsFromTheFirstPage() throws Exception {
		// Eleven matching products make the first list show 11 entries. Clicking the view at
		// position 10 then brings it to 12.
		for (int i = 0; i < 11; i++) {
			service.data.getJSONArray("products").put(new JSONObject("{numIid:" + (2000 + i) + ",title:轻量跑鞋}"));
		}
		NavSearchActivity search = search("跑鞋");
		ListView list = list(search, R.id.lv_result, 11);
		click(list.getAdapter().getView(10, null, list));
		list(search, R.id.lv_result, 12);
		((EditText) search.findViewById(R.id.act_search)).setText("连衣裙");
		click(search.findViewById(R.id.itemsearch_button));
		// The new word must load from page one, giving three rows rather than appending to the old
		// list.
		assertEquals("修身针织连衣裙", text(list(search, R.id.lv_result, 3), 0, R.id.tv_unionProductTitle));
	}

	@Test
	public void sortButtonReloadsAndTappedAgainFlips() {
		NavSearchActivity search = search("手机");
		list(search, R.id.lv_result, 3);
		View third = search.findViewById(R.id.third_button);
		third.performClick();
		// third_button disables itself as soon as it is clicked and is enabled again once the
		// sorted list has loaded.
		assertFalse(third.isEnabled());
		waitFor(third::isEnabled);
		assertEquals("老人手机 大字体", text(list(search, R.id.lv_result, 3), 0, R.id.tv_unionProductTitle));
		click(third);
		waitFor(third::isEnabled);
		assertEquals("智能手机 6.5英寸大屏", text(list(search, R.id.lv_result, 3), 0, R.id.tv_unionProductTitle));
	}

	@Test
	public void pastTheLastPageTellsThereIsNoMore() {
		NavSearchActivity search = search("耳机");
		ListView list = list(search, R.id.lv_result, 2);
		click(list.getAdapter().getView(1, null, list));
		waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
		assertEquals(search.getString(R.string.nodata), ShadowToast.getTextOfLatestToast());
		assertEquals(2, list.getAdapter().getCount());
	}

	@Test
	public void emptyBoxShakesAndLoadsNothing() {
		// A null searchword leaves the box empty. Clicking search then only shakes the button and
		// sets no adapter.
		NavSearchActivity search = search(null);
		search.findViewById(R.id.itemsearch_button).performClick();
		assertNotNull(search.findViewById(R.id.itemsearch_button).getAnimation());
		assertNull(((ListView) search.findViewById(R.id.lv_result)).getAdapter());
	}
}
