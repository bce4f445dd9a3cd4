/*
 * Records the selected position on the product screen and moves its indicator there.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.cyvino.taobao.demo.m1.ProductInfoActivity;

/**
 * Moves the product screen's dot to the selected image.
 */
public class GallerySelectedListener implements AdapterView.OnItemSelectedListener {
	final ProductInfoActivity activity;

	public GallerySelectedListener(ProductInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		// ItemHandler reads currentIndex to pick the slideshow's next image, so manual swipes
		// count too: after selecting 2 of 4 images, the next tick shows 3.
		activity.currentIndex = position;
		ProductInfoActivity.updateIndicatorAt(activity, position);
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}
}
