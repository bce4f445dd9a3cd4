package unnamed;

import com.cyvino.taobao.demo.m1.ProductInfoActivity;

import java.util.TimerTask;

/**
 * Timer task that asks the product screen to show its next image.
 */
public class SlideshowTask extends TimerTask {
	final ProductInfoActivity activity;

	public SlideshowTask(ProductInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		// Runs on the timer's thread, so it only sends 2; ItemHandler moves the gallery.
		ProductInfoActivity.getHandler(activity).sendEmptyMessage(2);
	}
}
