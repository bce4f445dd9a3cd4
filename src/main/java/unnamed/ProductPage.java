package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * A page of advertised products.
 */
public class ProductPage {
	final List<AdvertiseItem> items = new ArrayList<AdvertiseItem>();

	public List<AdvertiseItem> getItems() {
		return items;
	}
}
