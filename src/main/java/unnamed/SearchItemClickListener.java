/*
 * Opens the product screen for the tapped search result, passing only its numeric id.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.cyvino.taobao.demo.m1.NavSearchActivity;
import com.cyvino.taobao.demo.m1.ProductInfoActivity;
import com.taobao.api.domain.Item;

/**
 * Opens the tapped search result's product screen.
 */
public class SearchItemClickListener implements AdapterView.OnItemClickListener {
	final NavSearchActivity activity;

	public SearchItemClickListener(NavSearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// position indexes straight into getSelectedItems, whose elements are cast to Item.
		Item item = (Item) NavSearchActivity.getSelectedItems(activity).get(position);
		Intent intent = new Intent(activity.context, ProductInfoActivity.class);
		// ProductInfoActivity loads the rest of the product itself from this id, through
		// ItemLoadThread.
		intent.putExtra("num_iid", item.getNumIid());
		activity.launchActivity(intent);
	}
}
