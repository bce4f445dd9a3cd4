package unnamed;

import android.content.DialogInterface;

/**
 * Closes the splash after the bad device info dialog.
 */
public class ExitClickListener implements DialogInterface.OnClickListener {
	final SplashHandler handler;

	public ExitClickListener(SplashHandler handler) {
		this.handler = handler;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Finishes the splash itself, so nothing follows the dialog.
		handler.activity.finish();
	}
}
