/*
 * Supplies the rows of a category list to BaseListAdapter. Each row is an icon view plus a text
 * view, filled from the CategoryData at that position.
 */
package unnamed;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;

import com.cyvino.taobao.demo.m1.R;

import java.util.List;

public class CategoryAdapter extends BaseListAdapter {
	private List items;
	private ImageCache imageCache;
	private String logTag = "CategaryAdapter";
	
	
	public CategoryAdapter(Context context,View mView, List items){
		super(mView);
		this.context = context;
		this.items = items;
		// One image cache per adapter instance, shared by the ImageLoadTask of every row.
		this.imageCache = new ImageCache(this.logTag, 128, context);
	}

	@Override
	protected View createView(){
		return LayoutInflater.from(context).inflate(R.layout.nav_basic_list_item, null);
	}

	@Override
	protected View[] findRowViews(View view){
		View viewArray[] = {
			view.findViewById(R.id.navBasicListItIcon),
			view.findViewById(R.id.navBasicListItText),
		};
		return viewArray;
	}

	@Override
	public int getCount() {
		return items.size();
	}
	
	@Override
	protected Object[] getRowValues(int position) {
		 // The list is raw, so every element must be a CategoryData or this cast throws.
		 CategoryData item=(CategoryData) items.get(position);
		 Object[] values = new Object[2];
		 // The icon slot gets an ImageLoadTask tied to this adapter's cache, not a loaded image;
		 // the name is parsed as HTML for the text slot.
		 values[0] = new ImageLoadTask(item.getImageUrl(),imageCache);
		 values[1] = Html.fromHtml(item.getName());
		 return values;
	}

}
