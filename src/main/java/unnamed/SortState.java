package unnamed;

/**
 * Sort state of a list screen: the selected sort button and its direction.
 */
public class SortState {
	/**
	 * Starts at 0 and false until a screen sets it.
	 */
	public int selectedId;
	public boolean ascending;
}
