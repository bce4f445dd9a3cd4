/*
 * The home screen. onCreate only finds the views and sends message -1 to a NavHomeHandler. From
 * then on that handler drives the screen through the public static accessors, which give it the
 * private gallery, indicator, items and timer state. startMain fetches the products on a thread
 * and posts them to the same handler. Auto-scroll ticks on a Timer thread, and each tick changes
 * only currentIndex and sends message 999, so view updates stay with the handler.
 */
package com.cyvino.taobao.demo.m1;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.cyvino.taobao.demo.m1.service.NotifyService;
import com.taobao.api.domain.Item;

import java.io.File;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import unnamed.ApiUrls;
import unnamed.ExitDialogListener;
import unnamed.ImageCache;
import unnamed.ImageGalleryAdapter;
import unnamed.NavHomeHandler;
import unnamed.ProductLayout;
import unnamed.RequestFactory;
import unnamed.ResponseParser;

/**
 * Home: a gallery of the service's best sellers that scrolls by itself, with one dot per image,
 * above the list of the same products.
 */
public class NavHomeActivity extends BaseActivity {
	/**
	 * One wrap-content params object shared by every indicator dot through
	 * getIndicatorLayoutParams.
	 */
	private static LinearLayout.LayoutParams indicatorLayoutParams = new LinearLayout.LayoutParams(
			LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

	public int currentIndex;
	public int pageCount;
	public String[] imageUrls;

	private Handler handler;
	private Gallery gallery;
	private LinearLayout indicatorLayout;
	private ProductLayout productLayout;
	private List<Item> items;
	private Timer scrollTimer;
	private String imageSuffix = "_310x310.jpg";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		context = this;
		// Cleared before setupLayout reads it, so the home screen shows no back button.
		showBackButton = false;
		super.setupLayout(savedInstanceState, R.layout.nav_home);
		gallery = (Gallery) findViewById(R.id.gl_images);
		indicatorLayout = (LinearLayout) findViewById(R.id.ll_indicator);
		productLayout = (ProductLayout) findViewById(R.id.ll_products);
		handler = new NavHomeHandler(this);
		handler.sendEmptyMessage(-1);
	}

	/** Starts the push service and loads the first page of all categories' products. */
	public void startMain(Activity activity) {
		// Also starts NotifyService, so push checks begin once the home screen has loaded.
		activity.startService(new Intent(activity, NotifyService.class));
		loadThread = new Thread(() -> {
			try {
				// An empty category, sorted by appVolume descending, page 1 of 10 items.
				List<Item> list = ResponseParser.parseItems(RequestFactory.createProductListRequest(
					ApiUrls.getProductListUrl(), "", "appVolume", "desc", "10", "1", activity).get());
				// Sends message 3 with the list, then the empty message 2, both to the handler's
				// thread in that order.
				handler.obtainMessage(3, list).sendToTarget();
				handler.sendEmptyMessage(2);
			} catch (Exception e) {
				e.printStackTrace();
				runOnUiThread(() -> showToast("网络连接失败，请检查网络"));
			}
		});
		loadThread.start();
	}

	/** Marks the dot of the gallery's current image. */
	@Override
	public void refresh() {
		// For example, with five dots and currentIndex 2, the third dot is drawn selected and the
		// other four normal.
		for (int i = 0; i < indicatorLayout.getChildCount(); i++) {
			((ImageView) indicatorLayout.getChildAt(i)).setImageResource(
				i == currentIndex ? R.drawable.indicator_selected : R.drawable.indicator_normal);
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			new AlertDialog.Builder(this).setTitle("系统提示").setMessage("确定要退出吗？")
				.setPositiveButton("确定", new ExitDialogListener(this))
				.setNegativeButton(R.string.cancel, null).show();
			// Returning true consumes the back key, so the screen stays open until the dialog is
			// confirmed.
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onDestroy() {
		if (scrollTimer != null) {
			// Stops the Timer thread, which would otherwise keep sending messages after the screen
			// is gone.
			scrollTimer.cancel();
		}
		super.onDestroy();
	}

	public static void prepareCache(NavHomeActivity navHomeActivity) {
		File directory = ImageCache.getDirectory(navHomeActivity);
		if (directory != null) {
			directory.mkdirs();
		}
	}

	public static void startAutoScroll(final NavHomeActivity navHomeActivity) {
		// Cancels any earlier timer so that only one scroll timer runs at a time.
		if (navHomeActivity.scrollTimer != null) {
			navHomeActivity.scrollTimer.cancel();
		}
		navHomeActivity.scrollTimer = new Timer();
		navHomeActivity.scrollTimer.schedule(new TimerTask() {
			@Override
			public void run() {
				// Wraps around: with pageCount 4, index 3 becomes 0. pageCount must be above zero
				// by the first tick, because the modulo divides by it.
				navHomeActivity.currentIndex = (navHomeActivity.currentIndex + 1) % navHomeActivity.pageCount;
				navHomeActivity.handler.sendEmptyMessage(999);
			}
		}, 5000, 5000);
	}

	public static void setImageUrls(NavHomeActivity navHomeActivity, String[] imageUrls) {
		navHomeActivity.imageUrls = imageUrls;
		navHomeActivity.gallery.setAdapter(new ImageGalleryAdapter(navHomeActivity, navHomeActivity.gallery, imageUrls));
	}

	public static void setCurrentIndex(NavHomeActivity navHomeActivity, int index) {
		navHomeActivity.currentIndex = index;
	}

	public static Gallery getGallery(NavHomeActivity navHomeActivity) {
		return navHomeActivity.gallery;
	}

	public static String getImageSuffix(NavHomeActivity navHomeActivity) {
		return navHomeActivity.imageSuffix;
	}

	public static LinearLayout getIndicatorLayout(NavHomeActivity navHomeActivity) {
		return navHomeActivity.indicatorLayout;
	}

	public static LinearLayout.LayoutParams getIndicatorLayoutParams() {
		return indicatorLayoutParams;
	}

	public static List<Item> getItems(NavHomeActivity navHomeActivity) {
		return navHomeActivity.items;
	}

	/**
	 * Returns its argument so the call can be used inside an expression.
	 */
	public static List<Item> setItems(NavHomeActivity navHomeActivity, List<Item> items) {
		navHomeActivity.items = items;
		return items;
	}

	/** The product layout shows the same items as the gallery. */
	public static List<Item> getProductItems(NavHomeActivity navHomeActivity) {
		return navHomeActivity.items;
	}

	public static ProductLayout getProductLayout(NavHomeActivity navHomeActivity) {
		return navHomeActivity.productLayout;
	}
}
