package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * Splash's update button: opens the new version's URL and closes the splash.
 */
public class UpdateClickListener implements DialogInterface.OnClickListener {
	final SplashHandler handler;
	final String url;

	public UpdateClickListener(SplashHandler handler, String url) {
		this.handler = handler;
		this.url = url;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		handler.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
		// The splash closes right after the browser starts, so no home screen follows.
		handler.activity.finish();
	}
}
