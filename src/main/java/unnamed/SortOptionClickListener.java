/*
 * Handles the three sort buttons on the search screen. Clicking the selected button flips the
 * direction; clicking another one selects it and sets ascending. The direction picks a prefix and
 * an icon, and the button id picks the field name. The other two buttons' icons are cleared. The
 * page is reset and the adapter cleared before the data is reloaded.
 */
package unnamed;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;

import com.cyvino.taobao.demo.m1.NavSearchActivity;
import com.cyvino.taobao.demo.m1.R;

public class SortOptionClickListener implements OnClickListener {
	final NavSearchActivity activity;

	public SortOptionClickListener(NavSearchActivity activity) {
		this.activity = activity;
	}

	public void onClick(View view) {
		Button button = (Button) view;
		// Buttons stay disabled until NavSearchHandler enables them once the response arrives.
		NavSearchActivity.disableButtons(this.activity);
		NavSearchActivity.setPage(this.activity, 1L);
		// Example: a first click on third_button sets ascending=true. Clicking it again flips it
		// to false.
		if (NavSearchActivity.getSortState(activity).selectedId == button.getId()) {
			NavSearchActivity.getSortState(this.activity).ascending = !NavSearchActivity.getSortState(this.activity).ascending;
		} else {
			NavSearchActivity.getSortState(this.activity).selectedId = button.getId();
			NavSearchActivity.getSortState(this.activity).ascending = true;
		}
		// ascending=true gives prefix "-" and the selected icon; false leaves it "" with the
		// normal icon. So second_button gives "-price", then "price" on the next click.
		String prefix = "";
		if (!NavSearchActivity.getSortState(this.activity).ascending) {
			button.setCompoundDrawablesWithIntrinsicBounds(0, 0, NavSearchActivity
				.getNormalIconRes(this.activity), 0);
		} else {
			prefix = "-";
			button.setCompoundDrawablesWithIntrinsicBounds(0, 0, NavSearchActivity
				.getSelectedIconRes(this.activity), 0);
		}
		// An id matching none of the cases leaves the sort order unchanged, but the reload below
		// still runs.
		switch (NavSearchActivity.getSortState(this.activity).selectedId) {
			case R.id.first_button:
				NavSearchActivity.setSortOrder(this.activity, prefix + "volume");
				NavSearchActivity.getSecondButton(this.activity)
					.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
				NavSearchActivity.getThirdButton(this.activity)
					.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
				break;
			case R.id.second_button:
				NavSearchActivity.setSortOrder(this.activity, prefix + "price");
				NavSearchActivity.getFirstButton(this.activity)
					.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
				NavSearchActivity.getThirdButton(this.activity)
					.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
				break;
			case R.id.third_button:
				NavSearchActivity.setSortOrder(this.activity, prefix + "modified");
				NavSearchActivity.getSecondButton(this.activity)
					.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
				NavSearchActivity.getFirstButton(this.activity)
					.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
				break;
		}
		// 重新加载数据
		NavSearchActivity.setPage(this.activity, 1L);
		// Clearing the adapter makes NavSearchHandler build a new one, instead of appending the
		// re-sorted first page to the old rows.
		NavSearchActivity.setSearchAdapter(this.activity, null);
		NavSearchActivity.reloadData(this.activity);
	}
}
