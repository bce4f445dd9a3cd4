/*
 * Sends clicks on the "more" screen to an action by view id. The refresh button calls
 * NavMoreActivity.refresh, and the about button opens ContentShowActivity. Any other id is
 * ignored.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.cyvino.taobao.demo.m1.ContentShowActivity;
import com.cyvino.taobao.demo.m1.NavMoreActivity;
import com.cyvino.taobao.demo.m1.R;

public class NavMoreClickListener implements OnClickListener {
	final NavMoreActivity activity;

	public NavMoreClickListener(NavMoreActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.more_refresh_button:
				NavMoreActivity.refresh(activity);
				break;
			case R.id.about_button1:
				Intent intent1=new Intent(activity.context,ContentShowActivity.class);
				// The extra is an int layout resource id, not text, so the receiving screen gets a
				// layout to show.
				intent1.putExtra("resourceid", R.layout.statement);
				this.activity.launchActivity(intent1);
				break;
			default:
				break;
		}
	}
}
