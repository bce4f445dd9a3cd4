/*
 * Fills product list rows with the picture, title, sales volume and price of the AdvertiseItem at
 * each position, for display by BaseListAdapter.
 */
package unnamed;

import android.content.Context;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import com.cyvino.taobao.demo.m1.R;

import java.util.List;

public class ProductAdapter extends BaseListAdapter {
	private List items;
	private ImageCache imageCache;
	private String logTag = "ProductAdapter";
	
	
	public ProductAdapter(Context context,View mView, List items){
		super(mView);
		this.context = context;
		this.items = items;
		this.imageCache = new ImageCache(this.logTag,5 * 1000, context);
	}

	@Override
	protected View createView(){
		return LayoutInflater.from(context).inflate(R.layout.nav_union_product_item, null);
	}

	@Override
	protected View[] findRowViews(View view){
		View viewArray[] = {
			view.findViewById(R.id.iv_unionProductPic),
			view.findViewById(R.id.tv_unionProductTitle),
			view.findViewById(R.id.tv_unionProductVolume),
			view.findViewById(R.id.tv_unionProductPrice),
		};
		return viewArray;
	}

	@Override
	public int getCount() {
		return items.size();
	}
	
	@Override
	protected Object[] getRowValues(int position) {
		AdvertiseItem item=(AdvertiseItem) items.get(position);
		 Object[] values = new Object[4];
		 Log.d(logTag, "商品图片url"+item.getImageUrl());
		 // A null or empty image URL leaves the picture value null. Otherwise a thumbnail suffix
		 // is appended to the URL, so a.jpg is requested as a.jpg_80x80.jpg.
		 if(item.getImageUrl()!=null&&!item.getImageUrl().equals("")){
		 values[0] = new ImageLoadTask(item.getImageUrl()+"_80x80.jpg",imageCache);
		 }
		 values[1] = Html.fromHtml(item.getTitle());
		 // Concatenating with an empty string turns volume and price into text whatever their
		 // type; if either is a null object, it becomes the text null.
		 values[2] =""+item.getVolume();
		 values[3] =""+item.getPrice();
		 return values;
	}
}
