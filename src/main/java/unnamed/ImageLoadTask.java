package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;

/**
 * Loads one image: from the cache when it holds it, else from its URL, which then fills the cache.
 */
public class ImageLoadTask {
	private final String url;
	private final ImageCache cache;

	public ImageLoadTask(String url, ImageCache cache) {
		this.url = url;
		this.cache = cache;
	}

	/** Blocks while the image downloads; null when it can't be had. */
	public Bitmap load() {
		Bitmap bitmap = cache.get(url);
		if (bitmap == null) {
			// A failed decode gives null without an exception, and null is never cached.
			try (InputStream in = ApiClient.request(url)) {
				bitmap = BitmapFactory.decodeStream(in);
			} catch (IOException e) {
				Log.w("ImageLoadTask", url, e);
			}
			if (bitmap != null) {
				cache.put(url, bitmap);
			}
		}
		return bitmap;
	}

	/** Loads off the main thread, then shows the image if the view still waits for this URL. */
	public void loadInto(final ImageView view, final View parentView) {
		// The tag records which URL the view waits for; a later call on the same view replaces it.
		view.setTag(url);
		new Thread() {
			@Override
			public void run() {
				final Bitmap bitmap = load();
				if (bitmap != null) {
					parentView.post(() -> {
						// A reused row may have been given another URL meanwhile; this image is
						// then dropped.
						if (url.equals(view.getTag())) {
							view.setImageBitmap(bitmap);
						}
					});
				}
			}
		}.start();
	}
}
