/*
 * Bumps the search screen's page counter and then reloads, so the reload asks for the next page;
 * swapping the two calls would fetch the current page again.
 */
package unnamed;

import android.view.View;

import com.cyvino.taobao.demo.m1.NavSearchActivity;

/**
 * The search list's footer: loads the next page.
 */
public class FooterClickListener implements View.OnClickListener {
	final NavSearchActivity activity;

	public FooterClickListener(NavSearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		NavSearchActivity.incrementPage(activity);
		NavSearchActivity.reloadData(activity);
	}
}
