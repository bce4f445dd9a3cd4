/*
 * Lists one category's products a page at a time. loadData fetches on a new thread and posts
 * message 1 with the parsed items, or the empty message -1 on any failure, to a
 * ProductListHandler. That handler, and the ProductSortClickListener shared by the three sort
 * buttons, reach the private page, sort, list and button state through the static accessors.
 * setPage, setSortOrder and then reloadData give a new query; the footer instead raises the page
 * by one and loads again.
 */
package com.cyvino.taobao.demo.m1;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import com.taobao.api.domain.Item;

import java.util.ArrayList;
import java.util.List;

import unnamed.ApiUrls;
import unnamed.ProductAdapter;
import unnamed.ProductListHandler;
import unnamed.ProductSortClickListener;
import unnamed.RequestFactory;
import unnamed.ResponseParser;
import unnamed.SortState;
import unnamed.TaobaoItemAdapter;

/**
 * The products of the category given as "catid", a page at a time, in the chosen sort order.
 */
public class ProductListActivity extends BaseActivity {
	private List results;
	/**
	 * Starts empty; item taps index into it by row position, so it must hold Item entries in list
	 * order.
	 */
	private List selectedItems = new ArrayList();
	private TaobaoItemAdapter searchAdapter;
	private ProductAdapter productAdapter;
	private ListView resultList;
	private Button firstButton;
	private Button secondButton;
	private Button thirdButton;
	private Handler handler;
	private SortState sortState = new SortState();
	private String catId;
	/**
	 * A leading "-" means descending, anything else ascending; the rest is the sort field.
	 */
	private String sortOrder = "-appVolume";
	/**
	 * One-based, sent as text with each request.
	 */
	private long page = 1;
	private long pageSize = 10;
	private int normalIconRes = R.drawable.check_inc_normal;
	private int selectedIconRes = R.drawable.check_inc_selected;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		context = this;
		super.setupLayout(savedInstanceState, R.layout.producasearchlist);
		catId = getIntent().getStringExtra("catid");
		// The shared list layout carries a search bar this screen does not use.
		findViewById(R.id.ll_search).setVisibility(View.GONE);
		resultList = (ListView) findViewById(R.id.lv_result);
		View footerView = LayoutInflater.from(context).inflate(R.layout.listview_footer, null);
		// The footer goes in before any adapter is set; older ListView versions refuse footers
		// added afterwards.
		resultList.addFooterView(footerView);
		footerView.setOnClickListener(v -> {
			// Moves to the next page before loading it. decrementPage lets other code step back
			// again.
			page++;
			loadData();
		});
		resultList.setOnItemClickListener((parent, view, position, id) -> {
			Intent intent = new Intent(context, ProductInfoActivity.class);
			intent.putExtra("num_iid", ((Item) selectedItems.get(position)).getNumIid());
			launchActivity(intent);
		});
		View.OnClickListener sortListener = new ProductSortClickListener(this);
		firstButton = (Button) findViewById(R.id.first_button);
		secondButton = (Button) findViewById(R.id.second_button);
		thirdButton = (Button) findViewById(R.id.third_button);
		firstButton.setOnClickListener(sortListener);
		secondButton.setOnClickListener(sortListener);
		thirdButton.setOnClickListener(sortListener);
		// Created before loadData, because the thread posts its result to it.
		handler = new ProductListHandler(this);
		loadData();
	}

	@Override
	public void refresh() {
		loadData();
	}

	private void loadData() {
		loadThread = new Thread(() -> {
			try {
				// For example, "-appVolume" becomes field "appVolume" with "desc", and "+price"
				// would become "price" with "asc"; page 2 of 10 is sent as "10" and "2".
				String body = RequestFactory.createProductListRequest(ApiUrls.getProductListUrl(), catId,
					sortOrder.replaceFirst("^[-+]", ""), sortOrder.startsWith("-") ? "desc" : "asc",
					"" + pageSize, "" + page, this).get();
				handler.obtainMessage(1, ResponseParser.parseItems(body)).sendToTarget();
			} catch (Exception e) {
				e.printStackTrace();
				// Any exception, from the request or the parse, is reported only as message -1.
				handler.sendEmptyMessage(-1);
			}
		});
		loadThread.start();
	}

	public static long decrementPage(ProductListActivity productListActivity) {
		// Returns the new value, for example 3 becomes 2.
		return productListActivity.page -= 1;
	}

	public static void disableButtons(ProductListActivity productListActivity) {
		productListActivity.setButtonsEnabled(false);
	}

	public static void enableButtons(ProductListActivity productListActivity) {
		productListActivity.setButtonsEnabled(true);
	}

	/**
	 * The three sort buttons are always switched together.
	 */
	private void setButtonsEnabled(boolean enabled) {
		firstButton.setEnabled(enabled);
		secondButton.setEnabled(enabled);
		thirdButton.setEnabled(enabled);
	}

	public static Button getFirstButton(ProductListActivity productListActivity) {
		return productListActivity.firstButton;
	}

	public static Button getSecondButton(ProductListActivity productListActivity) {
		return productListActivity.secondButton;
	}

	public static Button getThirdButton(ProductListActivity productListActivity) {
		return productListActivity.thirdButton;
	}

	public static SortState getSortState(ProductListActivity productListActivity) {
		return productListActivity.sortState;
	}

	public static ListView getResultList(ProductListActivity productListActivity) {
		return productListActivity.resultList;
	}

	public static List getResults(ProductListActivity productListActivity) {
		return productListActivity.results;
	}

	public static List setResults(ProductListActivity productListActivity, List results) {
		productListActivity.results = results;
		return results;
	}

	public static TaobaoItemAdapter getSearchAdapter(ProductListActivity productListActivity) {
		return productListActivity.searchAdapter;
	}

	public static TaobaoItemAdapter setSearchAdapter(ProductListActivity productListActivity, TaobaoItemAdapter adapter) {
		productListActivity.searchAdapter = adapter;
		return adapter;
	}

	public static ProductAdapter setProductAdapter(ProductListActivity productListActivity, ProductAdapter adapter) {
		productListActivity.productAdapter = adapter;
		return adapter;
	}

	public static List getSelectedItems(ProductListActivity productListActivity) {
		return productListActivity.selectedItems;
	}

	public static List setSelectedItems(ProductListActivity productListActivity, List list) {
		productListActivity.selectedItems = list;
		return list;
	}

	public static void reloadData(ProductListActivity productListActivity) {
		productListActivity.loadData();
	}

	public static long setPage(ProductListActivity productListActivity, long page) {
		productListActivity.page = page;
		return page;
	}

	public static String setSortOrder(ProductListActivity productListActivity, String sortOrder) {
		productListActivity.sortOrder = sortOrder;
		return sortOrder;
	}

	public static int getNormalIconRes(ProductListActivity productListActivity) {
		return productListActivity.normalIconRes;
	}

	public static int getSelectedIconRes(ProductListActivity productListActivity) {
		return productListActivity.selectedIconRes;
	}
}
