/*
 * Finishes ProductInfoDetailImgActivity when the view it is attached to is clicked, returning to
 * the screen below it.
 */
package unnamed;

import android.view.View;

import com.cyvino.taobao.demo.m1.ProductInfoDetailImgActivity;

/**
 * Closes the image screen.
 */
public class DetailBackClickListener implements View.OnClickListener {
	final ProductInfoDetailImgActivity activity;

	public DetailBackClickListener(ProductInfoDetailImgActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.finish();
	}
}
