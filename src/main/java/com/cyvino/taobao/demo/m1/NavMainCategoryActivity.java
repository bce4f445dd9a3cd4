/*
 * The top level of the category tree. It reuses NavCategoryActivity with father id "0", has no
 * back button, uses its own search listener, and makes a tap open the next level of categories
 * instead of a product list.
 */
package com.cyvino.taobao.demo.m1;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import unnamed.CategoryData;
import unnamed.MainSearchClickListener;

/**
 * The top categories (father id "0"); a tap opens the category's sub-categories.
 */
public class NavMainCategoryActivity extends NavCategoryActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		showBackButton = false;
		// Must come before super.onCreate, which reads "fatherid" from this intent.
		getIntent().putExtra("fatherid", "0");
		super.onCreate(savedInstanceState);
	}

	@Override
	protected View.OnClickListener createSearchListener() {
		return new MainSearchClickListener(this);
	}

	@Override
	protected void openCategory(CategoryData category) {
		Intent intent = new Intent(this, NavCategoryActivity.class);
		// The tapped category's id becomes the next screen's father id, one level down the tree.
		intent.putExtra("fatherid", category.getId());
		launchActivity(intent);
	}
}
