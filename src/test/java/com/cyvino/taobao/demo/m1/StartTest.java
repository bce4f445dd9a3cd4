/*
 * Checks the launch. SplashActivity registers the device and opens home, offers an update when the
 * service reports a newer version, and shows the network error when the service is down.
 * startSplash keeps the splash in a field and waits for either an alert or a started screen.
 */
package com.cyvino.taobao.demo.m1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.Gallery;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import unnamed.PrefKeys;

public class StartTest extends AppTest {
	private SplashActivity splash;

	private AlertDialog startSplash() {
		splash = start(SplashActivity.class, null);
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null || shadowOf(splash).peekNextStartedActivity() != null);
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	@Test
	public void splashRegistersAndHomeShowsTheProducts() {
		startSplash();
		NavHomeActivity home = opened(splash, NavHomeActivity.class);
		assertTrue(splash.isFinishing());
		SharedPreferences prefs = splash.getSharedPreferences("userinfo", 0);
		// ServiceStub builds usercode as "U" plus a hex hash of the device, and loginid as "L"
		// plus usercode. The stored values must follow that pattern.
		assertTrue(prefs.getString("appclientusernum", "").startsWith("U"));
		assertEquals("L" + prefs.getString("appclientusernum", ""), prefs.getString(PrefKeys.LOGIN_ID, ""));
		LinearLayout products = home.findViewById(R.id.ll_products);
		waitFor(() -> products.getChildCount() == 7);
		assertEquals("蓝牙降噪耳机", ((TextView) products.getChildAt(0).findViewById(R.id.tv_unionProductTitle)).getText().toString());
		assertEquals(7, ((Gallery) home.findViewById(R.id.gl_images)).getAdapter().getCount());
		assertEquals(7, ((LinearLayout) home.findViewById(R.id.ll_indicator)).getChildCount());
		// Home must also start NotifyService.
		assertEquals("com.cyvino.taobao.demo.m1.service.NotifyService",
			shadowOf(home).getNextStartedService().getComponent().getClassName());
	}

	@Test
	public void newerVersionOffersTheUpdate() throws Exception {
		// With a version code of 2 from the service, the splash shows an update dialog instead of
		// opening home.
		service.data.getJSONObject("version").put("code", 2);
		AlertDialog dialog = startSplash();
		assertEquals(splash.getString(R.string.update_message), shadowOf(dialog).getMessage().toString());
		click(dialog.getButton(AlertDialog.BUTTON_NEUTRAL));
		Intent intent = shadowOf(splash).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("http://service.example/img/m1.apk", intent.getDataString());
		assertTrue(splash.isFinishing());
	}

	@Test
	public void unreachableServiceShowsTheNetworkError() {
		// Stopping the server before start makes every request fail.
		service.stop();
		AlertDialog dialog = startSplash();
		assertNotNull(dialog);
		assertEquals("网络连接失败，请检查网络", shadowOf(dialog).getMessage().toString());
	}
}
