/*
 * Drives the app from its launcher screen. It starts SplashActivity and waits until the splash
 * either opens another screen or shows an alert. If an alert appears, it prints the message and
 * stops. Otherwise it follows the started intent to NavHomeActivity and waits for the product rows
 * before printing.
 */
package com.cyvino.taobao.demo.m1;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.widget.Gallery;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

/** The start: the app from its launcher screen against the service stand-in, each screen printed. */
public class AppStart extends AppTest {
	@Test
	public void run() {
		SplashActivity splash = start(SplashActivity.class, null);
		System.out.println("Screen: SplashActivity " + splash.getTitle());
		// Both outcomes are polled because a failed service call ends in a dialog rather than a
		// new screen. waitFor fails after ten seconds if neither comes.
		waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null || ShadowAlertDialog.getLatestAlertDialog() != null);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		if (dialog != null) {
			System.out.println("Dialog: " + shadowOf(dialog).getMessage());
			return;
		}
		NavHomeActivity home = opened(splash, NavHomeActivity.class);
		LinearLayout products = home.findViewById(R.id.ll_products);
		// The rows arrive after a load on the app's threads, so the loop would print nothing if it
		// ran first.
		waitFor(() -> products.getChildCount() > 0);
		Gallery gallery = home.findViewById(R.id.gl_images);
		System.out.println("Screen: NavHomeActivity " + home.getTitle() + ", gallery images: " + gallery.getAdapter().getCount());
		for (int i = 0; i < products.getChildCount(); i++) {
			System.out.println("  " + text(products.getChildAt(i), R.id.tv_unionProductTitle) + "  ￥" + text(products.getChildAt(i),
				R.id.tv_unionProductPrice) + "  销量 " + text(products.getChildAt(i), R.id.tv_unionProductVolume));
		}
	}

	private static String text(android.view.View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}
}
