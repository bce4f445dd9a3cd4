/*
 * Finishes NotifyDetailActivity on click, returning to the screen that started it.
 */
package unnamed;

import android.view.View;

import com.cyvino.taobao.demo.m1.NotifyDetailActivity;

/**
 * Closes the notification detail.
 */
public class NotifyBackClickListener implements View.OnClickListener {
	final NotifyDetailActivity activity;

	public NotifyBackClickListener(NotifyDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.finish();
	}
}
