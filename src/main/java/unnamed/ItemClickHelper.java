package unnamed;

import android.content.Context;

/**
 * Sort state of a list screen: the selected sort button and its direction. The screen that owns it
 * is passed in but not kept: the state is all it holds.
 */
public class ItemClickHelper {
	public int selectedId;
	public boolean ascending;

	public ItemClickHelper(Context screen) {
	}
}
