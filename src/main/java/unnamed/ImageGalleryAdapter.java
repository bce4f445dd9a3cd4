/*
 * Feeds a gallery with one image row per entry of a URL array. BaseListAdapter calls createView,
 * findRowViews and getRowValues, and each image is filled through an ImageLoadTask backed by this
 * adapter's own cache.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Gallery;
import android.widget.ImageView;

import com.cyvino.taobao.demo.m1.R;

public class ImageGalleryAdapter extends BaseListAdapter {
	private Context context;
	private View parentView;
	private ImageCache imageCache;
	private String[] imageUrls;
	private LayoutInflater inflater;
	private Drawable placeholder;
	private static ViewGroup.LayoutParams defaultLayoutParams = new ViewGroup.LayoutParams(300, 300);

	public ImageGalleryAdapter(Context context, View parentView, String[] imageUrls) {
		super(parentView);
		this.context = context;
		this.parentView = parentView;
		this.imageUrls = imageUrls;
		this.imageCache = new ImageCache("ImageGralleryAdapter", 5000, context);
		this.placeholder = context.getResources().getDrawable(R.drawable.loading80_80);
		this.inflater = LayoutInflater.from(this.context);
	}
	

	@Override
	public int getCount() {
		// The array length sets the count, and positions whose URL is null or empty are still
		// counted.
		return this.imageUrls.length;
	}
	
	@Override
	protected View createView(){
		return inflater.inflate(R.layout.nav_basic_gallery_item, null);
	}
	
	@Override
	protected View[] findRowViews(View view){
		ImageView img = (ImageView) view.findViewById(R.id.basicGalleryItemImage);
		// Each row view is made to wrap its content inside the gallery and is reset to the loading
		// drawable every time it is looked up.
		img.setLayoutParams(new Gallery.LayoutParams(Gallery.LayoutParams.WRAP_CONTENT, Gallery.LayoutParams.WRAP_CONTENT));
		img.setImageResource(R.drawable.loading80_80);
		return new View[]{img};
	}
	
	@Override
	protected Object[] getRowValues(int position){
		
		System.out.println("图片大小路径："+imageUrls[position]);
		Object[] values = new Object[1];
		// A null or empty URL leaves the single value null, so no load task is created for that
		// position.
		if(this.imageUrls[position]!=null&&!this.imageUrls[position].equals("")){
		values[0] = new ImageLoadTask(this.imageUrls[position], this.imageCache);
		
		}
		return values;
	}

}
