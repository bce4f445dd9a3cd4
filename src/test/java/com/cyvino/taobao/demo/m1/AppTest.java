package com.cyvino.taobao.demo.m1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stub.ServiceStub;

/** Runs the app under Robolectric against the service stand-in. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
	/**
	 * Made anew for each test from the data file, so changes a test makes to service.data do not
	 * reach the next test.
	 */
	protected ServiceStub service;

	@Before
	public void startService() {
		service = ServiceStub.start();
	}

	@After
	public void stopService() {
		service.stop();
	}

	/** Runs the main looper while the app's threads work, until check holds. */
	public static void waitFor(BooleanSupplier check) {
		// Fails after 10 s instead of hanging. The check runs before the first idle, so a check
		// that already holds returns without running the looper.
		long end = System.currentTimeMillis() + 10000;
		while (!check.getAsBoolean()) {
			assertTrue("timed out", System.currentTimeMillis() < end);
			shadowOf(Looper.getMainLooper()).idle();
			try {
				// Gives the app's worker threads time to post their results before the next idle.
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
	}

	/** The list of the screen, once its adapter holds count rows. */
	public static ListView list(Activity screen, int id, int count) {
		ListView list = screen.findViewById(id);
		// The count must match exactly, which also lets callers wait for a reload or an appended
		// page (21 rows growing to 24).
		waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == count);
		return list;
	}

	/** The text of the view id in the row at position. */
	public static String text(ListView list, int position, int id) {
		// Builds a fresh row view from the adapter rather than reading a shown child, so any
		// position can be read, seen or not.
		return ((TextView) list.getAdapter().getView(position, null, list).findViewById(id)).getText().toString();
	}

	/** Clicks the view and runs what the click posted. */
	public static void click(View view) {
		view.performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	public static <T extends Activity> T start(Class<T> screen, Intent intent) {
		// setup() runs the screen through create, start and resume; a null intent gives it a
		// default launch intent.
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	/** Starts the screen that from opened, which must be screen. */
	public static <T extends Activity> T opened(Activity from, Class<T> screen) {
		// Takes the intent off the queue, so the same start is never matched twice.
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(screen.getName(), intent.getComponent().getClassName());
		return start(screen, intent);
	}
}
