/*
 * Builds the rows of a list of advertised items. createView inflates one item layout per row, and
 * findRowViews picks out its image, title, price and sales views. getRowValues supplies four
 * values for one position, in the same order as those views. Both the row values and the count are
 * read from the activity's advertise list at the moment of each call.
 */
package unnamed;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;

import com.cyvino.taobao.demo.m1.R;
import com.cyvino.taobao.demo.m1.SendAdvertiseActivity;

public class AdvertiseAdapter extends BaseListAdapter {

	final SendAdvertiseActivity activity;
	final ImageCache imageCache;

	public AdvertiseAdapter(SendAdvertiseActivity activity,View currentView,ImageCache imageCache) {
		super(currentView);
		this.activity = activity;
		this.imageCache=imageCache;
	}

	@Override
	protected View createView() {
		LayoutInflater inflater = activity.getLayoutInflater();
		// With a null root, the layout is inflated on its own, so the outer element's layout
		// attributes are not resolved against a parent.
		return inflater.inflate(R.layout.taobaoitemview, null);
	}

	@Override
	protected View[] findRowViews(View view) {
		// The order of these four views must match the order of the array built in getRowValues.
		return new View[] { view.findViewById(R.id.itemview_image),
				view.findViewById(R.id.itemview_title),
				view.findViewById(R.id.itemview_price),
				view.findViewById(R.id.itemview_volume) };
	}

	@Override
	protected Object[] getRowValues(int position) {
		TaobaoItem item = (TaobaoItem) SendAdvertiseActivity.getAdvertiseList(activity).get(position);
		Object[] data = new Object[4];
		String imgUrl=item.getImageUrl();
		// A null or empty URL leaves data[0] null, so no ImageLoadTask is made for that row.
		// Otherwise the thumbnail suffix is appended, for example "abc" becomes "abc_80x80.jpg".
		if(imgUrl!=null&&!imgUrl.equals("")){
			data[0] = new ImageLoadTask(imgUrl+ "_80x80.jpg",this.imageCache);
		}
		// The title is parsed as HTML, so markup inside the title shows as styled text rather than
		// as raw tags.
		data[1] = Html.fromHtml(item.getTitle());
		data[2] = item.getPrice() + "";
		data[3] = item.getSales() + "";
		return data;
	}
	@Override
	public int getCount() {
		// The size is read again on every call, so the count follows whatever the list holds at
		// that moment.
		return SendAdvertiseActivity.getAdvertiseList(activity).size();
	}
}
