package unnamed;

import android.content.Context;

/**
 * Sort state of a list screen: the selected sort button and its direction.
 */
public class ItemClickHelper {
	final Context context;
	public int selectedId;
	public boolean ascending;

	public ItemClickHelper(Context context) {
		this.context = context;
	}
}
