package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

/**
 * A LinearLayout that shows one row per item of its adapter, for a list inside a ScrollView.
 */
public class ProductLayout extends LinearLayout {
	public ProductLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setAdapter(BaseAdapter adapter) {
		// Old rows go first, so a second call replaces rows rather than adding to them. Every row
		// is built at once, with no recycling.
		removeAllViews();
		for (int i = 0; i < adapter.getCount(); i++) {
			addView(adapter.getView(i, null, this));
		}
	}
}
