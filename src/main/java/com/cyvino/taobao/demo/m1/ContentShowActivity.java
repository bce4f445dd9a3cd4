package com.cyvino.taobao.demo.m1;

import android.os.Bundle;

/**
 * Shows the layout given as "resourceid", such as the statement.
 */
public class ContentShowActivity extends BaseActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		context = this;
		// Without a "resourceid" extra, the statement layout is shown.
		super.setupLayout(savedInstanceState, getIntent().getIntExtra("resourceid", R.layout.statement));
	}
}
