/*
 * Opens the sharing activity with a prepared message. The message joins the nickname resource, the
 * item's title between # marks, and the app name between # marks, and ends with the item's wap
 * detail URL.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;

import com.cyvino.taobao.demo.m1.ProductInfoActivity;
import com.cyvino.taobao.demo.m1.R;
import com.cyvino.taobao.demo.m1.share.WeiboSplashActivity;

public class ShareProductClickListener implements OnClickListener {
	final ProductInfoActivity activity;

	public ShareProductClickListener(ProductInfoActivity activity) {
		this.activity = activity;
	}

	public void onClick(View view) {
		Intent intent = new Intent(activity.context, WeiboSplashActivity.class);
		Bundle extras = new Bundle();
		extras.putString("imagepath", "");
		// The text is built at click time, so it uses the item the activity holds at that moment.
		extras.putString("content", "我刚在@"
				+ activity.getString(R.string.weibonick) + " 发现了非常不错的#"
				+ ProductInfoActivity.getItem(activity).getTitle() + "#，快来看看吧#"
				+ activity.getString(R.string.appName) + "# "
				+ ProductInfoActivity.getItem(activity).getWapDetailUrl());
		intent.putExtras(extras);
		// The activity's launchActivity is used instead of starting the intent here.
		this.activity.launchActivity(intent);
	}
}
