/*
 * Runs a product search screen with a search box, a result list with a clickable footer, and three
 * sort buttons. A search starts on creation when the launching intent carries a search word, and
 * later through refresh or reloadData. Each load shows the progress dialog and then starts a fresh
 * SearchLoadThread built on this activity. Paging, sort order, results, adapter and selection live
 * in private fields that the static accessors read and write for any code holding the activity, so
 * page and sort changes made there apply to the next load.
 */
package com.cyvino.taobao.demo.m1;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import unnamed.NavSearchHandler;
import unnamed.SearchLoadThread;
import unnamed.FooterClickListener;
import unnamed.NavSearchClickListener;
import unnamed.SearchItemClickListener;
import unnamed.SortOptionClickListener;
import unnamed.SortState;
import unnamed.TaobaoItemAdapter;

public class NavSearchActivity extends BaseActivity {
	private String logTag = "SearchProductListActivity";
	private List results = new ArrayList();
	private TaobaoItemAdapter searchAdapter;
	private String searchWord;
	private ListView resultList;
	private AutoCompleteTextView searchInput;
	private ImageButton searchButton;
	private View footerView;

	/**
	 * Paging starts at page 1 with 10 results per page; incrementPage and decrementPage move this
	 * counter by one and return the new value.
	 */
	private long page = 1;
	private long pageSize = 10;
	private long retryCount = 3;

	private Handler handler;

	private SortState sortState = new SortState();
	/**
	 * Sort key kept for searches until setSortOrder replaces it.
	 */
	private String sortOrder = "-volume";

	/**
	 * A single listener instance is registered on all three sort buttons in initViews, so one
	 * handler receives every sort click.
	 */
	View.OnClickListener clickListener = new SortOptionClickListener(this);
	private Button firstButton;
	private Button secondButton;
	private Button thirdButton;

	/**
	 * Drawable ids for the unselected and selected icon states, assigned in initViews and read
	 * back through getNormalIconRes and getSelectedIconRes.
	 */
	private int normalIconRes;

	private int selectedIconRes;

	private List selectedItems = new ArrayList();

	@Override
	public void refresh() {
		loadData();
	}

	/**
	 * Each call shows progress first and then starts a newly built SearchLoadThread, replacing
	 * whatever loadThread held before.
	 */
	private void loadData() {
		showProgress();
		loadThread = new SearchLoadThread(this);
		loadThread.start();
	}

	/**
	 * Looks up views in the layout that setupLayout installed, so it must run after that call. The
	 * footer is added to the list and gets its own click listener, separate from the item click
	 * listener on the result rows.
	 */
	private void initViews() {
		resultList = (ListView) findViewById(R.id.lv_result);
		footerView = LayoutInflater.from(context).inflate(R.layout.listview_footer, null);
		resultList.addFooterView(footerView);
		footerView.setOnClickListener(new FooterClickListener(this));
		searchInput = (AutoCompleteTextView) findViewById(R.id.act_search);

		searchButton = (ImageButton) findViewById(R.id.itemsearch_button);
		searchButton.setOnClickListener(new NavSearchClickListener(this));

		firstButton = (Button) findViewById(R.id.first_button);
		thirdButton = (Button) findViewById(R.id.third_button);
		secondButton = (Button) findViewById(R.id.second_button);

		firstButton.setOnClickListener(clickListener);
		thirdButton.setOnClickListener(clickListener);
		secondButton.setOnClickListener(clickListener);

		normalIconRes = R.drawable.check_inc_normal;
		selectedIconRes = R.drawable.check_inc_selected;

		resultList.setOnItemClickListener(new SearchItemClickListener(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// context and showBackButton are assigned before setupLayout runs, so any use of them
		// during that call already sees these values.
		context = this;
		showBackButton = false;
		super.setupLayout(savedInstanceState, R.layout.producasearchlist);

		Intent intent = getIntent();

		searchWord = (String) intent.getSerializableExtra("searchword");

		// The handler exists before initViews and the first load, so getHandler already returns it
		// when the load thread starts.
		handler = new NavSearchHandler(this);

		initViews();

		// Without a search word no load starts here, and the result list stays empty until refresh
		// or reloadData is called.
		if (searchWord != null) {
			loadData();
		}
	}

	public static long setPage(NavSearchActivity navSearchActivity, long page) {
		navSearchActivity.page = page;
		return page;
	}

	public static TaobaoItemAdapter setSearchAdapter(NavSearchActivity navSearchActivity, TaobaoItemAdapter taobaoItemAdapter) {
		navSearchActivity.searchAdapter = taobaoItemAdapter;
		return taobaoItemAdapter;
	}

	public static String setSearchWord(NavSearchActivity navSearchActivity, String searchWord) {
		navSearchActivity.searchWord = searchWord;
		return searchWord;
	}

	public static List getResults(NavSearchActivity navSearchActivity) {
		return navSearchActivity.results;
	}

	public static List setResults(NavSearchActivity navSearchActivity, List results) {
		navSearchActivity.results = results;
		return results;
	}

	public static TaobaoItemAdapter getSearchAdapter(NavSearchActivity navSearchActivity) {
		return navSearchActivity.searchAdapter;
	}

	public static String setSortOrder(NavSearchActivity navSearchActivity, String sortOrder) {
		navSearchActivity.sortOrder = sortOrder;
		return sortOrder;
	}

	public static List setSelectedItems(NavSearchActivity navSearchActivity, List list) {
		navSearchActivity.selectedItems = list;
		return list;
	}

	public static ListView getResultList(NavSearchActivity navSearchActivity) {
		return navSearchActivity.resultList;
	}

	public static List getSelectedItems(NavSearchActivity navSearchActivity) {
		return navSearchActivity.selectedItems;
	}

	/**
	 * Steps the page back by one and returns the new value, e.g. page 3 becomes 2.
	 */
	public static long decrementPage(NavSearchActivity navSearchActivity) {
		return navSearchActivity.page -= 1;
	}

	public static void reloadData(NavSearchActivity navSearchActivity) {
		navSearchActivity.loadData();
	}

	public static AutoCompleteTextView getSearchInput(NavSearchActivity navSearchActivity) {
		return navSearchActivity.searchInput;
	}

	/**
	 * Disables all three sort buttons together; enableButtons is the matching call that turns all
	 * three back on.
	 */
	public static void disableButtons(NavSearchActivity navSearchActivity) {
		navSearchActivity.disableButtonsInternal();
	}

	private void disableButtonsInternal() {
		firstButton.setEnabled(false);
		thirdButton.setEnabled(false);
		secondButton.setEnabled(false);
	}

	public static void enableButtons(NavSearchActivity navSearchActivity) {
		navSearchActivity.enableButtonsInternal();
	}

	private void enableButtonsInternal() {
		firstButton.setEnabled(true);
		thirdButton.setEnabled(true);
		secondButton.setEnabled(true);
	}

	public static long getPage(NavSearchActivity navSearchActivity) {
		return navSearchActivity.page;
	}

	public static SortState getSortState(NavSearchActivity navSearchActivity) {
		return navSearchActivity.sortState;
	}

	public static int getNormalIconRes(NavSearchActivity navSearchActivity) {
		return navSearchActivity.normalIconRes;
	}

	public static int getSelectedIconRes(NavSearchActivity navSearchActivity) {
		return navSearchActivity.selectedIconRes;
	}

	/**
	 * Advances the page by one and returns the new value, so a caller can use the result directly
	 * as the next page number, e.g. 1 becomes 2.
	 */
	public static long incrementPage(NavSearchActivity navSearchActivity) {
		return navSearchActivity.page += 1;
	}

	public static String getSearchWord(NavSearchActivity navSearchActivity) {
		return navSearchActivity.searchWord;
	}

	public static Handler getHandler(NavSearchActivity navSearchActivity) {
		return navSearchActivity.handler;
	}

	public static String getSortOrder(NavSearchActivity navSearchActivity) {
		return navSearchActivity.sortOrder;
	}

	public static String getLogTag(NavSearchActivity navSearchActivity) {
		return navSearchActivity.logTag;
	}

	public static long getPageSize(NavSearchActivity navSearchActivity) {
		return navSearchActivity.pageSize;
	}

	public static Button getSecondButton(NavSearchActivity navSearchActivity) {
		return navSearchActivity.secondButton;
	}

	public static Button getThirdButton(NavSearchActivity navSearchActivity) {
		return navSearchActivity.thirdButton;
	}

	public static Button getFirstButton(NavSearchActivity navSearchActivity) {
		return navSearchActivity.firstButton;
	}
}
