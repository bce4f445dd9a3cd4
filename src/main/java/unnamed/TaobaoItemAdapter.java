/*
 * Fills product list rows from Item objects with the picture, title, volume and price at each
 * position, using the same row layout and view ids as ProductAdapter.
 */
package unnamed;

import android.content.Context;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import com.taobao.api.domain.Item;
import com.cyvino.taobao.demo.m1.R;

import java.util.List;

public class TaobaoItemAdapter extends BaseListAdapter {
	private List items;
	private ImageCache imageCache;
	/**
	 * This adapter shares its log tag with ProductAdapter, so their log lines cannot be told apart
	 * by tag.
	 */
	private String logTag = "ProductAdapter";
	
	
	public TaobaoItemAdapter(Context context,View mView, List items){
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
		 Item item=(Item)items.get(position);
		 Object[] values = new Object[4];
		 Log.d(logTag, "商品图片url"+item.getPicUrl());
		 // A null or empty picture URL leaves the picture value null. Otherwise the same 80x80
		 // suffix is appended as in ProductAdapter.
		 if(item.getPicUrl()!=null&&!item.getPicUrl().equals("")){
			 values[0] = new ImageLoadTask(item.getPicUrl()+"_80x80.jpg",imageCache);
		 }
		 values[1] = Html.fromHtml(item.getTitle());
		 values[2] =""+item.getVolume();
		 // Unlike volume, the price is passed on as getPrice returns it, without being turned into
		 // text.
		 values[3] =item.getPrice();
		 return values;
	}
}
