/*
 * Fills comment rows from TradeRate records. The first view gets the comment body parsed as HTML,
 * and the second gets a line with the reviewer's role, nick and formatted creation time.
 */
package unnamed;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;

import com.taobao.api.domain.TradeRate;
import com.cyvino.taobao.demo.m1.R;

import java.util.List;

public class ProductCommentAdapter extends BaseListAdapter {
	private List items;
	private ImageCache imageCache;
	private String logTag = "ProductCommentAdapter";
	
	public ProductCommentAdapter(Context context,View mView, List items){
		super(mView);
		this.context = context;
		this.items = items;
		this.imageCache = new ImageCache(this.logTag,5 * 1000, context);
	}

	@Override
	protected View createView(){
		return LayoutInflater.from(context).inflate(R.layout.nav_comment_list_item, null);
	}

	@Override
	protected View[] findRowViews(View view){
		View viewArray[] = {
				view.findViewById(R.id.tv_commentTxt),
				view.findViewById(R.id.tv_commentName),
		};
		return viewArray;
	}

	@Override
	public int getCount() {
		return items.size();
	}
	
	@Override
	protected Object[] getRowValues(int position) {
		 TradeRate tradeR=(TradeRate)items.get(position);
		 Object[] values = new Object[2];
		 values[0] = Html.fromHtml(tradeR.getContent());
		 // Any role other than buyer is labelled as seller (卖家), and getRole must not be null
		 // because equals is called on it. For role buyer and nick x, the line reads 买家:x followed
		 // by the formatted date in brackets.
		 values[1] =(tradeR.getRole().equals("buyer")?"买家":"卖家")+":"+tradeR.getNick()+"("+DateUtil.format(tradeR.getCreated())+")";
		 return values;
	}
}
