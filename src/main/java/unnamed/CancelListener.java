package unnamed;

import android.content.DialogInterface;

/**
 * The update dialog dismissed with back: goes on to home like its cancel button.
 */
public class CancelListener implements DialogInterface.OnCancelListener {
	final SplashHandler handler;

	public CancelListener(SplashHandler handler) {
		this.handler = handler;
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		// Same message 2 as CancelClickListener, so back and cancel end alike.
		handler.sendEmptyMessage(2);
	}
}
