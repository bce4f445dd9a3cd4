package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.cyvino.taobao.demo.m1.NotifyDetailActivity;

/**
 * The notification detail's action button: opens the union's click URL in the browser.
 */
public class OpenUrlClickListener implements View.OnClickListener {
	final NotifyDetailActivity activity;
	final UnionInfo unionInfo;

	public OpenUrlClickListener(NotifyDetailActivity activity, UnionInfo unionInfo) {
		this.activity = activity;
		this.unionInfo = unionInfo;
	}

	@Override
	public void onClick(View view) {
		// clickUrl is null when the answer had none, so this needs a detail that names one.
		activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(unionInfo.getClickUrl())));
	}
}
