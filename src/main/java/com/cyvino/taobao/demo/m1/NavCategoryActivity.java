/*
 * Lists the sub-categories under the father id taken from the intent. refresh fetches them through
 * load, keeps the list and shows it. A tap looks up the tapped row in that same list and hands its
 * id to openCategory. createSearchListener and openCategory are hooks that NavMainCategoryActivity
 * overrides.
 */
package com.cyvino.taobao.demo.m1;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import java.util.List;

import unnamed.ApiUrls;
import unnamed.CategoryAdapter;
import unnamed.CategoryData;
import unnamed.RequestFactory;
import unnamed.ResponseParser;
import unnamed.SearchClickListener;

/**
 * The sub-categories of the category given as "fatherid"; a tap lists the category's products.
 */
public class NavCategoryActivity extends BaseActivity {
	private EditText searchInput;
	private ListView categoryList;
	/**
	 * Set in refresh's callback before the adapter, so row positions index straight into it.
	 */
	private List<CategoryData> categories;
	private String fatherId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		context = this;
		super.setupLayout(savedInstanceState, R.layout.category);
		// Read before refresh, which sends it in the request; subclasses put it into the intent
		// before calling this onCreate.
		fatherId = getIntent().getStringExtra("fatherid");
		searchInput = (EditText) findViewById(R.id.searchInput);
		findViewById(R.id.itemsearch_button).setOnClickListener(createSearchListener());
		categoryList = (ListView) findViewById(R.id.lv_category);
		categoryList.setOnItemClickListener((parent, view, position, id) -> openCategory(categories.get(position)));
		refresh();
	}

	@Override
	public void refresh() {
		load(() -> ResponseParser.parseCategories(RequestFactory.createCategoryRequest(ApiUrls.getCategoryUrl(), fatherId, this).get()),
			list -> {
				categories = list;
				categoryList.setAdapter(new CategoryAdapter(this, categoryList, list));
			});
	}

	protected View.OnClickListener createSearchListener() {
		return new SearchClickListener(this);
	}

	/**
	 * Passes the category's id as "catid", which ProductListActivity reads.
	 */
	protected void openCategory(CategoryData category) {
		Intent intent = new Intent(this, ProductListActivity.class);
		intent.putExtra("catid", category.getId());
		launchActivity(intent);
	}

	public static EditText getSearchInput(NavCategoryActivity navCategoryActivity) {
		return navCategoryActivity.searchInput;
	}
}
