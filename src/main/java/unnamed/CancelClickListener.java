package unnamed;

import android.content.DialogInterface;

/**
 * Splash's cancel button on the update dialog: goes on to home with this version.
 */
public class CancelClickListener implements DialogInterface.OnClickListener {
	final SplashHandler handler;

	public CancelClickListener(SplashHandler handler) {
		this.handler = handler;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// 2 tells SplashHandler to go on to home, the same message CancelListener sends.
		handler.sendEmptyMessage(2);
	}
}
