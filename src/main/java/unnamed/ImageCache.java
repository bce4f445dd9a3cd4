package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.util.LruCache;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Image cache: decoded bitmaps in memory up to size KB and, while the SD card is mounted, their
 * files in the images folder of the external cache.
 */
public class ImageCache {
	/**
	 * Static and set from outside. While false, only the memory part is used.
	 */
	public static boolean sdCardMounted = false;

	private final String tag;
	private final Context context;
	private final LruCache<String, Bitmap> memory;

	public ImageCache(String tag, int size, Context context) {
		this.tag = tag;
		this.context = context;
		this.memory = new LruCache<String, Bitmap>(size) {
			@Override
			protected int sizeOf(String url, Bitmap bitmap) {
				// Counts in KB, so size is in KB. A 100x100 ARGB_8888 bitmap counts 40000 / 1024 =
				// 39.
				return bitmap.getByteCount() / 1024;
			}
		};
	}

	/** The folder of the cached files, or null without external storage. */
	public static File getDirectory(Context context) {
		File root = context.getExternalCacheDir();
		return root == null ? null : new File(root, "images");
	}

	public Bitmap get(String url) {
		Bitmap bitmap = memory.get(url);
		File file = getFile(url);
		// The file is read only on a memory miss; a file that won't decode gives null.
		if (bitmap == null && file != null && file.exists()) {
			bitmap = BitmapFactory.decodeFile(file.getPath());
			if (bitmap != null) {
				memory.put(url, bitmap);
			}
		}
		return bitmap;
	}

	public void put(String url, Bitmap bitmap) {
		memory.put(url, bitmap);
		File file = getFile(url);
		// An existing file is never rewritten, so the first bitmap saved for a URL stays.
		if (file != null && !file.exists()) {
			try (OutputStream out = new FileOutputStream(file)) {
				bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
			} catch (IOException e) {
				Log.w(tag, url, e);
			}
		}
	}

	private File getFile(String url) {
		File dir = sdCardMounted ? getDirectory(context) : null;
		// The file is named by the URL's hashCode in hex: 255 gives "ff", -1 gives "ffffffff". The
		// folder must already exist, since none is made here.
		return dir != null && dir.isDirectory() ? new File(dir, Integer.toHexString(url.hashCode())) : null;
	}
}
