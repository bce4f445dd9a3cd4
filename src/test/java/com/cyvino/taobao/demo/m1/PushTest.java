/*
 * Checks pushed notices. NotifyService turns pushed entries into notifications unless push is
 * switched off. NotifyDetailActivity shows a push's effect and opens its URL, and
 * SendAdvertiseActivity lists union products. Tests edit the first entry of the service data's
 * pushes before the app asks for it.
 */
package com.cyvino.taobao.demo.m1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;

import com.cyvino.taobao.demo.m1.service.NotifyService;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Date;

import unnamed.DateUtil;
import unnamed.ResponseParser;

public class PushTest extends AppTest {
	private JSONObject push() throws Exception {
		return service.data.getJSONArray("pushes").getJSONObject(0);
	}

	private NotificationManager pushes() throws Exception {
		// ServiceStub returns a push only when its time string sorts between starttime and
		// endtime. The stored time is therefore replaced with one a minute from now.
		push().put("time", DateUtil.format(new Date(System.currentTimeMillis() + 60000)));
		Robolectric.buildService(NotifyService.class).create();
		return (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
	}

	private NotifyDetailActivity detail() {
		NotifyDetailActivity detail = start(NotifyDetailActivity.class, new Intent().putExtra("appId", "7"));
		Dialog progress = ShadowDialog.getLatestDialog();
		// The progress dialog shown on start closes once the effect has loaded, which marks the
		// screen as ready.
		waitFor(() -> !progress.isShowing());
		return detail;
	}

	@Test
	public void eachPushedInfoBecomesANotification() throws Exception {
		NotificationManager manager = pushes();
		waitFor(() -> shadowOf(manager).size() == 1);
		// The notification is posted under the push's appId, 7.
		Notification notification = shadowOf(manager).getNotification(7);
		assertEquals("今日特惠", shadowOf(notification).getContentTitle());
		assertEquals("连衣裙限时折扣", shadowOf(notification).getContentText());
		Intent intent = shadowOf(notification.contentIntent).getSavedIntent();
		assertEquals(NotifyDetailActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals("7", intent.getStringExtra("appId"));
	}

	@Test
	public void pushSwitchedOffShowsNothing() throws Exception {
		// Push is switched off through the pushinfo flag in the userinfo preferences. During the
		// one-second sleep, no notification may appear.
		RuntimeEnvironment.getApplication().getSharedPreferences("userinfo", 0).edit().putBoolean("pushinfo", false).commit();
		NotificationManager manager = pushes();
		Thread.sleep(1000);
		assertEquals(0, shadowOf(manager).size());
	}

	@Test
	public void detailShowsTheContentAndItsButtonOpensTheUrl() {
		NotifyDetailActivity detail = detail();
		WebView page = detail.findViewById(R.id.taobao_webview);
		assertEquals("<p>限时折扣</p>", shadowOf(page).getLastLoadDataWithBaseURL().data);
		click(detail.findViewById(R.id.btn_notify_action));
		assertEquals("http://service.example/item/1001.html", shadowOf(detail).getNextStartedActivity().getDataString());
		click(detail.findViewById(R.id.tv_navigator_back));
		assertTrue(detail.isFinishing());
	}

	@Test
	public void detailToOpenInTheBrowserOpensIt() throws Exception {
		push().getJSONObject("effect").put("openInBrowser", true).put("clickUrl", "service.example/item/1002.html");
		NotifyDetailActivity detail = detail();
		assertEquals("http://service.example/item/1002.html", shadowOf(detail).getNextStartedActivity().getDataString());
		assertTrue(detail.isFinishing());
		push().getJSONObject("effect").put("clickUrl", "https://service.example/item/1003.html");
		assertEquals("https://service.example/item/1003.html", shadowOf(detail()).getNextStartedActivity().getDataString());
	}

	@Test
	public void invalidDetailShowsNothing() throws Exception {
		// An invalid effect loads no HTML and hides the action button, but the screen stays open.
		push().getJSONObject("effect").put("valid", false);
		NotifyDetailActivity detail = detail();
		assertNull(shadowOf((WebView) detail.findViewById(R.id.taobao_webview)).getLastLoadDataWithBaseURL());
		assertEquals(View.GONE, detail.findViewById(R.id.btn_notify_action).getVisibility());
		assertFalse(detail.isFinishing());
	}

	@Test
	public void unionProductsAreListed() {
		SendAdvertiseActivity union = start(SendAdvertiseActivity.class,
			new Intent().putExtra("unioninfo", ResponseParser.parseUnionInfo("{unionId:u1,unionType:'1'}")));
		ListView list = list(union, R.id.lv_comment, 3);
		assertEquals("特惠碎花连衣裙 129.00 88", text(list, 0, R.id.itemview_title) + " " + text(list, 0, R.id.itemview_price)
			+ " " + text(list, 0, R.id.itemview_volume));
	}
}
