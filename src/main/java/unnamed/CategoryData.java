package unnamed;

/**
 * A product category: its id, name and icon.
 */
public class CategoryData {
	/**
	 * Filled by ResponseParser.parseCategories; a missing key gives an empty string.
	 */
	String id;
	String name;
	String imageUrl;

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getImageUrl() {
		return imageUrl;
	}
}
