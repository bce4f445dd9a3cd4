package unnamed;

/**
 * A product that the "more" screen advertises.
 */
public class AdvertiseItem {
	/**
	 * Package-private fields: only classes in unnamed can set them.
	 */
	String title;
	String imageUrl;
	String price;
	long volume;

	public String getTitle() {
		return title;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public String getPrice() {
		return price;
	}

	public long getVolume() {
		return volume;
	}
}
