/*
 * Builds each screen inside a shared frame. setupLayout puts the screen's layout into the frame,
 * wires the back button and the five navigation tabs, and registers the exit receiver that
 * onDestroy unregisters. Subclasses call setupLayout from their own onCreate instead of
 * super.onCreate, after setting context and showBackButton. Loading goes through load: the
 * progress dialog appears on the main thread and the fetch runs on a new thread. The result, or a
 * retry dialog whose button calls refresh, then comes back on the main thread.
 */
package com.cyvino.taobao.demo.m1;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.concurrent.Callable;
import java.util.function.Consumer;

import unnamed.ExitReceiver;

/**
 * Frame of the app's screens: a title bar with back and right buttons, the screen's own layout and
 * the navigation bar. Each screen closes on the exit broadcast.
 */
public class BaseActivity extends Activity {
	/**
	 * Parallel to navScreens: tab i opens screen i, so both arrays must keep the same order and
	 * length.
	 */
	private static final int[] navButtons = { R.id.nav_home, R.id.nav_category, R.id.nav_search, R.id.nav_user, R.id.nav_more };
	private static final Class[] navScreens = { NavHomeActivity.class, NavMainCategoryActivity.class,
			NavSearchActivity.class, NavUserCenterActivity.class, NavMoreActivity.class };

	public Activity context;
	/**
	 * Read inside setupLayout, so a subclass must change it before making that call.
	 */
	public boolean showBackButton = true;
	public Thread loadThread;
	public Button rightButton;
	public View contentView;
	/** The screen that the exit broadcast closes. */
	public Activity dialogActivity;

	private Dialog progressDialog;
	private ExitReceiver exitReceiver;

	/** Loads the screen's data again; a screen with nothing to load keeps this. */
	public void refresh() {
	}

	protected void setupLayout(Bundle savedInstanceState, int layout) {
		// Calls Activity.onCreate itself, which is why subclasses call setupLayout rather than
		// super.onCreate.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.base);
		contentView = getLayoutInflater().inflate(layout, null);
		((FrameLayout) findViewById(R.id.fl_content)).addView(contentView);
		((TextView) findViewById(R.id.tv_head_title)).setText(getTitle());
		if (showBackButton) {
			View backButton = findViewById(R.id.btn_back);
			backButton.setVisibility(View.VISIBLE);
			backButton.setOnClickListener(v -> finish());
		}
		rightButton = (Button) findViewById(R.id.btn_right);
		for (int i = 0; i < navButtons.length; i++) {
			final Class screen = navScreens[i];
			// Each loop pass gets its own final copy of the class, so each listener opens its own
			// tab's screen.
			findViewById(navButtons[i]).setOnClickListener(v -> openScreen(screen));
		}
		dialogActivity = this;
		exitReceiver = new ExitReceiver(this);
		registerReceiver(exitReceiver, new IntentFilter(getString(R.string.action_exit)));
	}

	private void openScreen(Class screen) {
		// Tapping the current screen's tab does nothing rather than stacking a copy; the test
		// compares exact classes.
		if (screen != getClass()) {
			Intent intent = new Intent(this, screen);
			if (screen == NavUserCenterActivity.class) {
				intent.putExtra("webviewurl", getString(R.string.usercenter_url));
			}
			launchActivity(intent);
		}
	}

	/** Runs fetch off the main thread, then shows its result, or the network error when it fails. */
	protected <T> void load(Callable<T> fetch, Consumer<T> show) {
		showProgress();
		// Both the result and the failure go back through runOnUiThread, because views may only be
		// touched on the main thread.
		loadThread = new Thread(() -> {
			try {
				T result = fetch.call();
				runOnUiThread(() -> {
					dismissProgressDialog();
					show.accept(result);
				});
			} catch (Exception e) {
				// Any exception thrown by fetch ends here, and show is then never called.
				e.printStackTrace();
				runOnUiThread(() -> {
					dismissProgressDialog();
					showNetworkError(this);
				});
			}
		});
		loadThread.start();
	}

	@Override
	protected void onDestroy() {
		// SplashActivity never calls setupLayout, so its receiver stays null and must not be
		// unregistered.
		if (exitReceiver != null) {
			unregisterReceiver(exitReceiver);
		}
		// Dismissing the dialog before the activity is destroyed avoids Android's leaked-window
		// error.
		dismissProgressDialog();
		super.onDestroy();
	}

	public void showProgress() {
		// A new dialog is built only when none is showing, so repeated calls still show a single
		// dialog.
		if (progressDialog == null || !progressDialog.isShowing()) {
			progressDialog = new Dialog(this, android.R.style.Theme_Translucent);
			progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			progressDialog.setContentView(R.layout.progress);
			progressDialog.show();
		}
	}

	public void dismissProgressDialog() {
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
	}

	public void showToast(String text) {
		Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
	}

	/** Tells of a failed load; retry loads again through refresh(). */
	public void showNetworkError(Activity activity) {
		new AlertDialog.Builder(activity).setTitle("系统提示").setMessage("网络连接失败，请检查网络")
			.setPositiveButton("重试", (dialog, which) -> refresh())
			.setNegativeButton(R.string.cancel, null).show();
	}

	public void launchActivity(Intent intent) {
		startActivity(intent);
	}

	public void openActivity(Class screen) {
		startActivity(new Intent(this, screen));
	}

	public static void clearBanner(LinearLayout banner) {
		if (banner != null) {
			banner.removeAllViews();
		}
	}
}
