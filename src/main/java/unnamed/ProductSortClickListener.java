/*
 * Handles the three sort buttons of the product list. Clicking the button that is already selected
 * flips the direction; clicking another one selects it and sets ascending. The direction picks a
 * prefix and an icon, and the button's id picks the field name. The other two buttons lose their
 * icons. The page is reset, both adapters are cleared and the data is reloaded, so the results are
 * fetched again from page one.
 */
package unnamed;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;

import com.cyvino.taobao.demo.m1.ProductListActivity;
import com.cyvino.taobao.demo.m1.R;

public class ProductSortClickListener implements OnClickListener {
	final ProductListActivity activity;

	public ProductSortClickListener(ProductListActivity activity) {
		this.activity = activity;
	}

	public void onClick(View view) {
		Button button = (Button) view;
		// Buttons stay disabled until ProductListHandler enables them after the response, which
		// blocks a second click mid-load.
		ProductListActivity.disableButtons(activity);
		ProductListActivity.setPage(activity, 1);
		// Example: a first click on first_button sets ascending=true. A second click on the same
		// button flips it to false.
		if (ProductListActivity.getSortState(activity).selectedId == button.getId()) {
			ProductListActivity.getSortState(activity).ascending = !ProductListActivity.getSortState(activity).ascending;
		} else {
			ProductListActivity.getSortState(activity).selectedId = button.getId();
			ProductListActivity.getSortState(activity).ascending = true;
		}
		String prefix;
		// ascending=true gives "-" and the selected icon; false gives "+" and the normal icon. So
		// a first click on second_button yields "-appPrice", and a second click yields
		// "+appPrice".
		if (!ProductListActivity.getSortState(activity).ascending) {
			prefix = "+";
			button.setCompoundDrawablesWithIntrinsicBounds(0, 0, ProductListActivity
					.getNormalIconRes(activity), 0);
		} else {
			prefix = "-";
			button.setCompoundDrawablesWithIntrinsicBounds(0, 0, ProductListActivity
					.getSelectedIconRes(activity), 0);
		}
		// If the id matches none of the three cases, the sort order and the other icons stay
		// unchanged, but the data is still reloaded below.
		switch (ProductListActivity.getSortState(activity).selectedId) {
			case R.id.first_button:
				ProductListActivity.setSortOrder(activity, prefix + "appVolume");
				ProductListActivity.getSecondButton(activity)
					.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
				ProductListActivity.getThirdButton(activity)
					.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
				break;
			case R.id.second_button:
				ProductListActivity.setSortOrder(activity, prefix + "appPrice");
				ProductListActivity.getFirstButton(activity)
					.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
				ProductListActivity.getThirdButton(activity)
					.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
				break;
			case R.id.third_button:
				ProductListActivity.setSortOrder(activity, prefix + "appModified");
				ProductListActivity.getSecondButton(activity)
					.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
				ProductListActivity.getFirstButton(activity)
					.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
				break;
		}
		// 重新加载数据
		ProductListActivity.setPage(activity, 1);
		// Both adapters are nulled so the handler builds a new adapter, instead of appending the
		// re-sorted first page to the old rows.
		ProductListActivity.setSearchAdapter(activity, null);
		ProductListActivity.setProductAdapter(activity, null);
		ProductListActivity.reloadData(activity);
	}
}
