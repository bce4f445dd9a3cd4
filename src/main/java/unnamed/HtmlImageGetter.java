/*
 * Html.fromHtml calls getDrawable once per image of the product description. A cached bitmap comes
 * back at once. Otherwise a LevelListDrawable showing the loading image is returned, and a
 * background thread fetches the bitmap through ImageLoadTask, which fills the shared cache. Back
 * on the main thread the bitmap becomes level 1, and the detail TextView's text is set again so it
 * lays out at the new size.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LevelListDrawable;
import android.text.Html;
import android.widget.TextView;

import com.cyvino.taobao.demo.m1.ProductDetailActivity;
import com.cyvino.taobao.demo.m1.R;

/**
 * Gives each image of the description a drawable: the cached image, else the loading image, which
 * the real one replaces once it has loaded off the main thread.
 */
public class HtmlImageGetter implements Html.ImageGetter {
	final ProductDetailActivity activity;
	final ImageCache imageCache;

	public HtmlImageGetter(ProductDetailActivity activity) {
		this.activity = activity;
		// ImageCache measures size in KB, so this keeps about 5000 KB of decoded bitmaps in
		// memory.
		this.imageCache = new ImageCache("HtmlImageGetter", 5 * 1000, activity);
	}

	@Override
	public Drawable getDrawable(final String source) {
		Bitmap cached = imageCache.get(source);
		if (cached != null) {
			return bounded(new BitmapDrawable(activity.getResources(), cached));
		}
		final LevelListDrawable drawable = new LevelListDrawable();
		drawable.addLevel(0, 0, bounded(activity.getResources().getDrawable(R.drawable.loading80_80)));
		// The container gets bounds as well, taken from its current level, so the text reserves
		// space for the loading image.
		bounded(drawable);
		new Thread() {
			@Override
			public void run() {
				final Bitmap bitmap = new ImageLoadTask(source, imageCache).load();
				// A failed load leaves the loading image in place and does nothing on the main
				// thread.
				if (bitmap != null) {
					activity.runOnUiThread(() -> {
						drawable.addLevel(1, 1, bounded(new BitmapDrawable(activity.getResources(), bitmap)));
						drawable.setLevel(1);
						bounded(drawable);
						TextView detailView = (TextView) activity.findViewById(R.id.tv_detail);
						// Setting the same text again makes the TextView lay out the image spans
						// with their new bounds.
						detailView.setText(detailView.getText());
					});
				}
			}
		}.start();
		return drawable;
	}

	private static Drawable bounded(Drawable drawable) {
		drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
		return drawable;
	}
}
