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

	private long page = 1;
	private long pageSize = 10;
	private long retryCount = 3;

	private Handler handler;

	private SortState sortState = new SortState();
	private String sortOrder = "-volume";

	View.OnClickListener clickListener = new SortOptionClickListener(this);
	private Button firstButton;
	private Button secondButton;
	private Button thirdButton;

	private int normalIconRes;

	private int selectedIconRes;

	private List selectedItems = new ArrayList();

	@Override
	public void refresh() {
		loadData();
	}

	private void loadData() {
		showProgress();
		loadThread = new SearchLoadThread(this);
		loadThread.start();
	}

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
		context = this;
		showBackButton = false;
		super.setupLayout(savedInstanceState, R.layout.producasearchlist);

		Intent intent = getIntent();

		searchWord = (String) intent.getSerializableExtra("searchword");

		handler = new NavSearchHandler(this);

		initViews();

		if (searchWord != null) {
			loadData();
		}
	}

	public static long setPage(NavSearchActivity navSearchActivity, long l) {
		navSearchActivity.page = l;
		return l;
	}

	public static TaobaoItemAdapter setSearchAdapter(NavSearchActivity navSearchActivity, TaobaoItemAdapter taobaoItemAdapter) {
		navSearchActivity.searchAdapter = taobaoItemAdapter;
		return taobaoItemAdapter;
	}

	public static String setSearchWord(NavSearchActivity navSearchActivity, String string) {
		navSearchActivity.searchWord = string;
		return string;
	}

	public static List getResults(NavSearchActivity taobaoSearchActivity) {
		return taobaoSearchActivity.results;
	}

	public static List setResults(NavSearchActivity taobaoSearchActivity, List results2) {
		taobaoSearchActivity.results = results2;
		return results2;
	}

	public static TaobaoItemAdapter getSearchAdapter(NavSearchActivity taobaoSearchActivity) {
		return taobaoSearchActivity.searchAdapter;
	}

	public static String setSortOrder(NavSearchActivity taobaoSearchActivity, String string) {
		taobaoSearchActivity.sortOrder = string;
		return string;
	}

	public static List setSelectedItems(NavSearchActivity taobaoSearchActivity, List list) {
		taobaoSearchActivity.selectedItems = list;
		return list;
	}

	public static ListView getResultList(NavSearchActivity taobaoSearchActivity) {
		return taobaoSearchActivity.resultList;
	}

	public static List getSelectedItems(NavSearchActivity taobaoSearchActivity) {
		return taobaoSearchActivity.selectedItems;
	}

	public static long decrementPage(NavSearchActivity taobaoSearchActivity) {
		return taobaoSearchActivity.page -= 1;
	}

	public static void reloadData(NavSearchActivity taobaoSearchActivity) {
		taobaoSearchActivity.loadData();
	}

	public static AutoCompleteTextView getSearchInput(NavSearchActivity taobaoSearchActivity) {
		return taobaoSearchActivity.searchInput;
	}

	public static void disableButtons(NavSearchActivity taobaoSearchActivity) {
		taobaoSearchActivity.disableButtonsInternal();
	}

	private void disableButtonsInternal() {
		firstButton.setEnabled(false);
		thirdButton.setEnabled(false);
		secondButton.setEnabled(false);
	}

	public static void enableButtons(NavSearchActivity taobaoSearchActivity) {
		taobaoSearchActivity.enableButtonsInternal();
	}

	private void enableButtonsInternal() {
		firstButton.setEnabled(true);
		thirdButton.setEnabled(true);
		secondButton.setEnabled(true);
	}

	public static long getPage(NavSearchActivity taobaoSearchActivity) {
		return taobaoSearchActivity.page;
	}

	public static SortState getSortState(NavSearchActivity taobaoSearchActivity) {
		return taobaoSearchActivity.sortState;
	}

	public static int getNormalIconRes(NavSearchActivity taobaoSearchActivity) {
		return taobaoSearchActivity.normalIconRes;
	}

	public static int getSelectedIconRes(NavSearchActivity taobaoSearchActivity) {
		return taobaoSearchActivity.selectedIconRes;
	}

	public static long incrementPage(NavSearchActivity taobaoSearchActivity) {
		return taobaoSearchActivity.page += 1;
	}

	public static String getSearchWord(NavSearchActivity taobaoSearchActivity) {
		return taobaoSearchActivity.searchWord;
	}

	public static Handler getHandler(NavSearchActivity taobaoSearchActivity) {
		return taobaoSearchActivity.handler;
	}

	public static String getSortOrder(NavSearchActivity taobaoSearchActivity) {
		return taobaoSearchActivity.sortOrder;
	}

	public static String getLogTag(NavSearchActivity taobaoSearchActivity) {
		return taobaoSearchActivity.logTag;
	}

	public static long getPageSize(NavSearchActivity taobaoSearchActivity) {
		return taobaoSearchActivity.pageSize;
	}

	public static Button getSecondButton(NavSearchActivity taobaoSearchActivity) {
		return taobaoSearchActivity.secondButton;
	}

	public static Button getThirdButton(NavSearchActivity taobaoSearchActivity) {
		return taobaoSearchActivity.thirdButton;
	}

	public static Button getFirstButton(NavSearchActivity taobaoSearchActivity) {
		return taobaoSearchActivity.firstButton;
	}
}
