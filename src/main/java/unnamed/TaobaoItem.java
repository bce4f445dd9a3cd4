/*
 * Plain holder filled field by field by ResponseParser.parseTaobaoItems; the getters only read it.
 */
package unnamed;

/**
 * A product of a union.
 */
public class TaobaoItem {
	String title;
	String imageUrl;
	String price;
	/**
	 * Stays 0 when the JSON lacks sales.
	 */
	long sales;

	public String getTitle() {
		return title;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public String getPrice() {
		return price;
	}

	public long getSales() {
		return sales;
	}
}
