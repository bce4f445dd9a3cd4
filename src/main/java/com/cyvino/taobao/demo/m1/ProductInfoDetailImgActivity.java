/*
 * Shows the images of the Item passed as the "productinfoimgs" extra in a gallery with a row of
 * indicator dots. onCreate builds one dot per image with an id equal to its position, passes the
 * image addresses to the gallery and registers a selection listener. The static updateIndicatorAt
 * forwards to the private method that highlights a dot.
 */
package com.cyvino.taobao.demo.m1;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taobao.api.domain.Item;

import unnamed.DetailBackClickListener;
import unnamed.DetailGallerySelectedListener;
import unnamed.ImageGalleryAdapter;

public class ProductInfoDetailImgActivity extends Activity {
	private String[] imageUrls;
	private Gallery gallery;
	private LinearLayout indicatorLayout;

	private LinearLayout.LayoutParams galleryParams = new LinearLayout.LayoutParams(
			LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Item item = (Item) getIntent().getSerializableExtra("productinfoimgs");

		setContentView(R.layout.product_imgs);
		gallery = (Gallery) findViewById(R.id.gl_detail_images);

		TextView goButton = (TextView) findViewById(R.id.tv_navigator_go);
		goButton.setVisibility(View.INVISIBLE);

		TextView backButton = (TextView) findViewById(R.id.tv_navigator_back);
		backButton.setOnClickListener(new DetailBackClickListener(this));

		indicatorLayout = (LinearLayout) findViewById(R.id.ll_indicator);
		// When the item has no image list, imageUrls stays null and the gallery gets neither an
		// adapter nor a selection listener.
		if (item.getItemImgs() != null) {
			imageUrls = new String[item.getItemImgs().size()];
			indicatorLayout.removeAllViews();
			for (int i = 0; i < item.getItemImgs().size(); i++) {
				ImageView imageView = new ImageView(this);
				imageView.setLayoutParams(galleryParams);
				// Each dot's id equals its position, so updateIndicator can find it by index.
				imageView.setId(i);
				imageView.setImageDrawable(getResources().getDrawable(
						R.drawable.page_normal));
				indicatorLayout.addView(imageView, i);
				imageUrls[i] = item.getItemImgs().get(i).getUrl();
			}
			gallery.setAdapter(new ImageGalleryAdapter(this, gallery, imageUrls));
			gallery.setOnItemSelectedListener(new DetailGallerySelectedListener(this));
		}
	}

	/**
	 * Resets the dots with ids 0 to imageUrls.length - 1 to normal, then selects the one whose id
	 * is index. For example, with 4 images and index 1, dots 0, 2 and 3 end normal.
	 */
	private void updateIndicator(int index) {
		Drawable normal = getResources().getDrawable(R.drawable.page_normal);
		Drawable selected = getResources().getDrawable(R.drawable.page_selected);

		for (int i = 0; i < imageUrls.length; i++) {
			ImageView imageView = (ImageView) indicatorLayout.findViewById(i);
			imageView.setImageDrawable(normal);
		}

		ImageView imageView = (ImageView) indicatorLayout.findViewById(index);
		imageView.setImageDrawable(selected);
	}

	public static void updateIndicatorAt(
			ProductInfoDetailImgActivity productInfoDetailImgActivity, int i) {
		productInfoDetailImgActivity.updateIndicator(i);
	}

}
