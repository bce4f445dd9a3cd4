/*
 * Shows the products of the union passed as a serializable "unioninfo" extra. refresh loads page 1
 * of them through load, stores the list, and sets an AdvertiseAdapter that gets this activity, the
 * list view and the image cache. getAdvertiseList exposes the stored list.
 */
package com.cyvino.taobao.demo.m1;

import android.os.Bundle;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import unnamed.AdvertiseAdapter;
import unnamed.ApiUrls;
import unnamed.ImageCache;
import unnamed.PushRequestFactory;
import unnamed.ResponseParser;
import unnamed.UnionInfo;

/**
 * The products of the union given as "unioninfo".
 */
public class SendAdvertiseActivity extends BaseActivity {
	private List advertiseList = new ArrayList();
	private UnionInfo unionInfo;
	private ListView advertiseView;
	private ImageCache imageCache;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		context = this;
		super.setupLayout(savedInstanceState, R.layout.comment);
		// Read before refresh, which sends it in the request.
		unionInfo = (UnionInfo) getIntent().getSerializableExtra("unioninfo");
		advertiseView = (ListView) findViewById(R.id.lv_comment);
		// Created once per screen and handed to each adapter that refresh builds.
		imageCache = new ImageCache("SendAdvertiseActivity", 5 * 1000, this);
		refresh();
	}

	@Override
	public void refresh() {
		load(() -> ResponseParser.parseTaobaoItems(PushRequestFactory.createUnionListRequest(ApiUrls.getUnionProductsUrl(), unionInfo, 1, this).get()),
			list -> {
				// Replaced before the adapter is set, so getAdvertiseList already returns the new
				// list by then.
				advertiseList = list;
				advertiseView.setAdapter(new AdvertiseAdapter(this, advertiseView, imageCache));
			});
	}

	public static List getAdvertiseList(SendAdvertiseActivity sendAdvertiseActivity) {
		return sendAdvertiseActivity.advertiseList;
	}
}
