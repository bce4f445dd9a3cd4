/*
 * Opens ProductInfoDetailImgActivity whichever image is tapped. The whole loaded Item goes in the
 * productinfoimgs extra so that screen can show all of its images.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.cyvino.taobao.demo.m1.ProductInfoActivity;
import com.cyvino.taobao.demo.m1.ProductInfoDetailImgActivity;

/**
 * A tap on the product's gallery opens all its images.
 */
public class GalleryItemClickListener implements AdapterView.OnItemClickListener {
	final ProductInfoActivity activity;

	public GalleryItemClickListener(ProductInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent(activity.context, ProductInfoDetailImgActivity.class);
		// The tapped position is not passed, and if the item has not loaded yet the extra is null.
		intent.putExtra("productinfoimgs", ProductInfoActivity.getItem(activity));
		activity.launchActivity(intent);
	}
}
