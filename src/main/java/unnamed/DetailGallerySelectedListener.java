/*
 * Passes each gallery selection's position to the image screen's indicator update. Unlike the
 * product screen's listener, it records no current index.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.cyvino.taobao.demo.m1.ProductInfoDetailImgActivity;

/**
 * Moves the image screen's dot to the selected image.
 */
public class DetailGallerySelectedListener implements AdapterView.OnItemSelectedListener {
	final ProductInfoDetailImgActivity activity;

	public DetailGallerySelectedListener(ProductInfoDetailImgActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		ProductInfoDetailImgActivity.updateIndicatorAt(activity, position);
	}

	/**
	 * Nothing is done when the selection clears, so the indicator stays where it was.
	 */
	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}
}
