/*
 * Renders the HTML string from the intent's "productdetail" extra into a single text view and
 * fetches inline images through an HtmlImageGetter.
 */
package com.cyvino.taobao.demo.m1;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.widget.TextView;

import unnamed.HtmlImageGetter;

public class ProductDetailActivity extends BaseActivity {
	private String detailHtml;
	private TextView detailView;

	private String logTag = "ProductDetailActivity";
	Html.ImageGetter imageGetter = new HtmlImageGetter(this);

	private void showDetail() {
		Log.d(logTag, detailHtml);
		// Html.fromHtml gets the image getter for img tags and no tag handler, so tags it does not
		// know are ignored.
		detailView.setText(Html.fromHtml(detailHtml, imageGetter, null));
	}

	private void initViews() {
		detailView = (TextView) findViewById(R.id.tv_detail);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		context = this;
		super.setupLayout(savedInstanceState,R.layout.productdetail);

		Intent intent = getIntent();
		detailHtml = (String) intent.getSerializableExtra("productdetail");

		initViews();

		showDetail();

	}

}
