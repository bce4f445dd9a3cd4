/*
 * Checks the category screens against ServiceStub. The top list opens a child list, the child list
 * opens a product list, and the product list shows rows, re-sorts, pages and opens a product. Each
 * test starts its screen directly with the extras the previous screen would send. It then reads
 * the recorded next intent rather than running the opened screen.
 */
package com.cyvino.taobao.demo.m1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class CategoryTest extends AppTest {
	private static Intent category(String fatherId) {
		return new Intent().putExtra("fatherid", fatherId);
	}

	@Test
	public void topCategoryOpensItsChildren() {
		NavMainCategoryActivity main = start(NavMainCategoryActivity.class, null);
		ListView list = list(main, R.id.lv_category, 2);
		assertEquals("数码", text(list, 1, R.id.navBasicListItText));
		// The second row, shown as 数码, is clicked with position and id 1. The opened child screen
		// must receive fatherid "2".
		list.performItemClick(null, 1, 1);
		assertEquals("2", opened(main, NavCategoryActivity.class).getIntent().getStringExtra("fatherid"));
	}

	@Test
	public void subCategoryOpensItsProducts() {
		NavCategoryActivity sub = start(NavCategoryActivity.class, category("2"));
		ListView list = list(sub, R.id.lv_category, 2);
		assertEquals("手机", text(list, 0, R.id.navBasicListItText));
		list.performItemClick(null, 0, 0);
		assertEquals("21", opened(sub, ProductListActivity.class).getIntent().getStringExtra("catid"));
	}

	@Test
	public void productListShowsTheCategoryAndOpensAProduct() {
		ProductListActivity products = start(ProductListActivity.class, new Intent().putExtra("catid", "21"));
		// Three rows are expected because ServiceStub returns the products whose cid is 21 or
		// whose category has father 21.
		ListView list = list(products, R.id.lv_result, 3);
		assertEquals("老人手机 大字体", text(list, 0, R.id.tv_unionProductTitle));
		assertEquals("540", text(list, 0, R.id.tv_unionProductVolume));
		assertEquals("299.00", text(list, 0, R.id.tv_unionProductPrice));
		list.performItemClick(null, 1, 1);
		// num_iid travels as a long, so the extra must equal 1005L; an Integer 1005 would not be
		// equal.
		assertEquals(1005L, shadowOf(products).getNextStartedActivity().getSerializableExtra("num_iid"));
	}

	@Test
	public void sortButtonTappedAgainFlipsTheOrder() {
		ProductListActivity products = start(ProductListActivity.class, new Intent().putExtra("catid", "1"));
		ListView list = list(products, R.id.lv_result, 5);
		// second_button is disabled while a sorted reload runs, so waiting for it to be enabled
		// marks the load's end. The first and second taps must give opposite orders: 159.00 on
		// top, then 39.00.
		click(products.findViewById(R.id.second_button));
		waitFor(() -> products.findViewById(R.id.second_button).isEnabled());
		assertEquals("159.00", text(list(products, R.id.lv_result, 5), 0, R.id.tv_unionProductPrice));
		click(products.findViewById(R.id.second_button));
		waitFor(() -> products.findViewById(R.id.second_button).isEnabled());
		assertEquals("39.00", text(list(products, R.id.lv_result, 5), 0, R.id.tv_unionProductPrice));
	}

	@Test
	public void pastTheLastPageTellsThereIsNoMore() {
		ProductListActivity products = start(ProductListActivity.class, new Intent().putExtra("catid", "21"));
		ListView list = list(products, R.id.lv_result, 3);
		// Clicking the last row's view asks for the next page. No products remain, so a nodata
		// toast appears and the count stays at 3.
		click(list.getAdapter().getView(2, null, list));
		waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
		assertEquals(products.getString(R.string.nodata), ShadowToast.getTextOfLatestToast());
		assertEquals(3, list.getAdapter().getCount());
	}

	@Test
	public void emptySearchBoxOpensNothing() {
		NavMainCategoryActivity main = start(NavMainCategoryActivity.class, null);
		// With the box empty, the click only starts a shake animation and opens nothing.
		main.findViewById(R.id.itemsearch_button).performClick();
		assertNotNull(main.findViewById(R.id.itemsearch_button).getAnimation());
		((EditText) main.findViewById(R.id.searchInput)).setText("耳机");
		click(main.findViewById(R.id.itemsearch_button));
		assertEquals("耳机", opened(main, NavSearchActivity.class).getIntent().getStringExtra("searchword"));
		NavCategoryActivity sub = start(NavCategoryActivity.class, category("1"));
		sub.findViewById(R.id.itemsearch_button).performClick();
		assertNotNull(sub.findViewById(R.id.searchInput).getAnimation());
		assertNull(shadowOf(sub).getNextStartedActivity());
	}
}
