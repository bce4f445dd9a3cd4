/*
 * The "more" screen. refresh shows the progress dialog and starts a NavMoreLoadThread that gets
 * this activity. The main-looper handler closes the dialog and, on message 2, lists the
 * ProductPage's items. The static refresh and getHandler expose those two members outside the
 * class.
 */
package com.cyvino.taobao.demo.m1;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.ListView;

import unnamed.NavMoreClickListener;
import unnamed.NavMoreLoadThread;
import unnamed.ProductAdapter;
import unnamed.ProductPage;

/**
 * More: the service's recommended products, a refresh button and the about page.
 */
public class NavMoreActivity extends BaseActivity {
	private ListView moreList;

	/**
	 * Bound to the main looper, so handleMessage may update views whichever thread sends the
	 * message.
	 */
	private final Handler handler = new Handler(Looper.getMainLooper()) {
		@Override
		public void handleMessage(Message msg) {
			dismissProgressDialog();
			if (msg.what == 2) {
				moreList.setAdapter(new ProductAdapter(context, moreList, ((ProductPage) msg.obj).getItems()));
			} else {
				showNetworkError(context);
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		context = this;
		showBackButton = false;
		super.setupLayout(savedInstanceState, R.layout.nav_more);
		View.OnClickListener clickListener = new NavMoreClickListener(this);
		findViewById(R.id.more_refresh_button).setOnClickListener(clickListener);
		findViewById(R.id.about_button1).setOnClickListener(clickListener);
		moreList = (ListView) findViewById(R.id.lv_more);
		refresh();
	}

	@Override
	public void refresh() {
		// The dialog shown here is closed only in handleMessage, whatever the message code.
		showProgress();
		loadThread = new NavMoreLoadThread(this);
		loadThread.start();
	}

	public static void refresh(NavMoreActivity navMoreActivity) {
		navMoreActivity.refresh();
	}

	public static Handler getHandler(NavMoreActivity navMoreActivity) {
		return navMoreActivity.handler;
	}
}
