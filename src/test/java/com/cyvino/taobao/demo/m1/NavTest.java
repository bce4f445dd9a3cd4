/*
 * Checks navigation shared across screens. This covers the nav bar on ContentShowActivity, the
 * user centre WebView and its back key, the More screen with its refresh error, and the exit
 * confirmation on home. Opened screens are not run: the tests read the intents Robolectric
 * recorded and press dialog buttons through ShadowAlertDialog.
 */
package com.cyvino.taobao.demo.m1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.cyvino.taobao.demo.m1.service.NotifyService;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

public class NavTest extends AppTest {
	@Test
	public void navBarOpensEveryTopScreenAndBackCloses() {
		ContentShowActivity about = start(ContentShowActivity.class, null);
		// buttons and screens are parallel arrays. Index 3, the user button, must also pass the
		// user centre URL from resources as webviewurl.
		int[] buttons = { R.id.nav_home, R.id.nav_category, R.id.nav_search, R.id.nav_user, R.id.nav_more };
		Class[] screens = { NavHomeActivity.class, NavMainCategoryActivity.class, NavSearchActivity.class,
			NavUserCenterActivity.class, NavMoreActivity.class };
		for (int i = 0; i < buttons.length; i++) {
			click(about.findViewById(buttons[i]));
			// getNextStartedActivity removes the intent it returns, so each click is checked
			// against exactly the intent that click started.
			Intent intent = shadowOf(about).getNextStartedActivity();
			assertEquals(screens[i].getName(), intent.getComponent().getClassName());
			if (i == 3) {
				assertEquals(about.getString(R.string.usercenter_url), intent.getStringExtra("webviewurl"));
			}
		}
		click(about.findViewById(R.id.btn_back));
		assertTrue(about.isFinishing());
	}

	@Test
	public void userCentreLoadsItsPageAndLinksInIt() {
		NavUserCenterActivity user = start(NavUserCenterActivity.class, new Intent().putExtra("webviewurl", "http://service.example/u.html"));
		WebView page = user.findViewById(R.id.taobao_webview);
		assertEquals("http://service.example/u.html", shadowOf(page).getLastLoadedUrl());
		// The progress dialog is taken right after start. Reporting 100 percent must then hide it.
		Dialog progress = ShadowDialog.getLatestDialog();
		shadowOf(page).getWebChromeClient().onProgressChanged(page, 100);
		waitFor(() -> !progress.isShowing());
		// A link clicked inside the page stays in the app. The client returns true and loads the
		// new URL into the same WebView.
		assertTrue(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "http://service.example/v.html"));
		assertEquals("http://service.example/v.html", shadowOf(page).getLastLoadedUrl());
	}

	@Test
	public void backKeyGoesBackInThePageFirst() {
		NavUserCenterActivity user = start(NavUserCenterActivity.class, new Intent().putExtra("webviewurl", "http://service.example/u.html"));
		WebView page = user.findViewById(R.id.taobao_webview);
		// While the page can go back, a back press goes back in page history. Once it can't, a
		// full down-and-up press finishes the screen.
		shadowOf(page).setCanGoBack(true);
		user.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals(1, shadowOf(page).getGoBackInvocations());
		shadowOf(page).setCanGoBack(false);
		user.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		user.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		assertTrue(user.isFinishing());
	}

	@Test
	public void moreListsTheServicePageAndOpensAbout() {
		NavMoreActivity more = start(NavMoreActivity.class, null);
		assertEquals(2, list(more, R.id.lv_more, 2).getCount());
		click(more.findViewById(R.id.about_button1));
		ContentShowActivity about = opened(more, ContentShowActivity.class);
		assertEquals(about.getString(R.string.statement), ((TextView) ((ViewGroup) about.contentView).getChildAt(0)).getText().toString());
		// Stopping the server before refresh makes the request fail, which must show the network
		// error dialog.
		service.stop();
		click(more.findViewById(R.id.more_refresh_button));
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		assertEquals("网络连接失败，请检查网络", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
	}

	/**
	 * Pressing back on home opens the exit confirmation dialog, whose buttons the callers press.
	 */
	private NavHomeActivity askToExit() {
		NavHomeActivity home = start(NavHomeActivity.class, null);
		home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		return home;
	}

	@Test
	public void exitClosesEveryScreenAndCancelKeepsThem() {
		NavHomeActivity home = askToExit();
		click(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE));
		assertFalse(home.isFinishing());
		// A second screen is started before confirming, to show that exit finishes every open
		// screen and not only home.
		ContentShowActivity about = start(ContentShowActivity.class, null);
		home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		click(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE));
		assertTrue(home.isFinishing());
		assertTrue(about.isFinishing());
		// push_switch is left unset here, so no service may be stopped. The next test covers the
		// switch set to false.
		assertNull(shadowOf(home.getApplication()).getNextStoppedService());
	}

	@Test
	public void exitWithPushOffStopsTheService() {
		NavHomeActivity home = askToExit();
		// With push turned off before confirming, exit must stop NotifyService.
		PreferenceManager.getDefaultSharedPreferences(home).edit().putBoolean(home.getString(R.string.push_switch), false).commit();
		click(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE));
		assertEquals(NotifyService.class.getName(), shadowOf(home.getApplication()).getNextStoppedService().getComponent().getClassName());
	}
}
