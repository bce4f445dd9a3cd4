package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Adapter for rows of a fixed set of views: a subclass creates the row, names its views and gives
 * one value per view. Text goes into TextViews; an ImageLoadTask loads its image into an ImageView.
 */
public abstract class BaseListAdapter extends BaseAdapter {
	protected Context context;
	protected View parentView;

	public BaseListAdapter(View parentView) {
		this.parentView = parentView;
		this.context = parentView.getContext();
	}

	protected abstract View createView();

	protected abstract View[] findRowViews(View view);

	protected abstract Object[] getRowValues(int position);

	/**
	 * Gives the position itself, not a row object.
	 */
	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A reused row gets every view rewritten, except an ImageView whose value is no
		// ImageLoadTask, which keeps its old image.
		View view = convertView == null ? createView() : convertView;
		View[] views = findRowViews(view);
		Object[] values = getRowValues(position);
		// Views and values pair by index, so values must be at least as long as views.
		for (int i = 0; i < views.length; i++) {
			if (views[i] instanceof ImageView) {
				if (values[i] instanceof ImageLoadTask) {
					((ImageLoadTask) values[i]).loadInto((ImageView) views[i], parentView);
				}
			} else if (views[i] instanceof TextView) {
				((TextView) views[i]).setText((CharSequence) values[i]);
			}
		}
		return view;
	}
}
