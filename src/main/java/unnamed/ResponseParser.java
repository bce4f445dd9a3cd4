/*
 * Turns JSON bodies from the service into the app's data objects or the Taobao API domain types.
 * Each reader fills fields with opt getters, so a missing field becomes an empty string, 0 or
 * false rather than an error. Failures come from a body or element of the wrong JSON shape, a
 * stream read failure, or a bad comment date. Both item readers share one JSONObject-to-Item
 * mapper, used for a single product and for search results.
 */
package unnamed;

import com.taobao.api.domain.Item;
import com.taobao.api.domain.ItemImg;
import com.taobao.api.domain.Location;
import com.taobao.api.domain.TradeRate;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads the service's JSON answers. The list readers for paged lists give null for an empty page.
 */
public class ResponseParser {
	public static ProductPage parseProductPage(String body) throws JSONException {
		// getJSONArray throws when the body has no items array, unlike the opt reads below.
		JSONArray array = new JSONObject(body).getJSONArray("items");
		ProductPage page = new ProductPage();
		for (int i = 0; i < array.length(); i++) {
			JSONObject o = array.getJSONObject(i);
			AdvertiseItem item = new AdvertiseItem();
			item.title = o.optString("title");
			item.imageUrl = o.optString("imageUrl");
			item.price = o.optString("price");
			item.volume = o.optLong("volume");
			page.items.add(item);
		}
		return page;
	}

	/**
	 * Reads the whole stream through ApiClient.readBody before parsing; the list comes back empty
	 * rather than null when there are no entries.
	 */
	public static List parseNotifyList(InputStream in) throws IOException, JSONException {
		JSONArray array = new JSONArray(ApiClient.readBody(in));
		List<NotifyItem> list = new ArrayList<NotifyItem>();
		for (int i = 0; i < array.length(); i++) {
			JSONObject o = array.getJSONObject(i);
			NotifyItem item = new NotifyItem();
			item.appId = o.optString("appId");
			item.title = o.optString("title");
			item.content = o.optString("content");
			list.add(item);
		}
		return list;
	}

	/** null when the body is no JSON object. */
	public static UnionInfo parseUnionInfo(String body) {
		try {
			JSONObject o = new JSONObject(body);
			UnionInfo info = new UnionInfo();
			info.unionId = o.optString("unionId");
			info.unionType = o.optString("unionType");
			// clickUrl is null, not "", when absent.
			info.clickUrl = o.optString("clickUrl", null);
			info.content = o.optString("content");
			info.openInBrowser = o.optBoolean("openInBrowser");
			info.actionButton = o.optBoolean("actionButton");
			info.valid = o.optBoolean("valid");
			return info;
		} catch (JSONException e) {
			return null;
		}
	}

	public static List<CategoryData> parseCategories(String body) throws JSONException {
		JSONArray array = new JSONArray(body);
		List<CategoryData> list = new ArrayList<CategoryData>();
		for (int i = 0; i < array.length(); i++) {
			JSONObject o = array.getJSONObject(i);
			CategoryData category = new CategoryData();
			category.id = o.optString("id");
			category.name = o.optString("name");
			category.imageUrl = o.optString("imageUrl");
			list.add(category);
		}
		return list;
	}

	public static List<TaobaoItem> parseTaobaoItems(String body) throws JSONException {
		JSONArray array = new JSONArray(body);
		List<TaobaoItem> list = new ArrayList<TaobaoItem>();
		for (int i = 0; i < array.length(); i++) {
			JSONObject o = array.getJSONObject(i);
			TaobaoItem item = new TaobaoItem();
			item.title = o.optString("title");
			item.imageUrl = o.optString("imageUrl");
			item.price = o.optString("price");
			item.sales = o.optLong("sales");
			list.add(item);
		}
		return list;
	}

	public static List<Item> parseItems(String body) throws JSONException {
		JSONArray array = new JSONArray(body);
		List<Item> list = new ArrayList<Item>();
		for (int i = 0; i < array.length(); i++) {
			list.add(parseItem(array.getJSONObject(i)));
		}
		// An empty array gives null, which SearchLoadThread passes to its handler as the sign that
		// the results are past their last page.
		return list.isEmpty() ? null : list;
	}

	/** null when the service knows no such item. */
	public static Item parseItem(String body) throws JSONException {
		JSONObject o = new JSONObject(body);
		// A body without numIid stands for an unknown item and gives null, which ItemLoadThread
		// turns into -1.
		return o.has("numIid") ? parseItem(o) : null;
	}

	/**
	 * Maps one JSON object to an Item field by field. Missing strings become "" and missing
	 * numbers 0.
	 */
	private static Item parseItem(JSONObject o) {
		Item item = new Item();
		item.setNumIid(o.optLong("numIid"));
		item.setTitle(o.optString("title"));
		item.setPrice(o.optString("price"));
		item.setPicUrl(o.optString("picUrl"));
		item.setVolume(o.optLong("volume"));
		item.setDesc(o.optString("desc"));
		item.setWapDetailUrl(o.optString("wapDetailUrl"));
		item.setExpressFee(o.optString("expressFee"));
		item.setEmsFee(o.optString("emsFee"));
		item.setPostFee(o.optString("postFee"));
		item.setStuffStatus(o.optString("stuffStatus"));
		item.setType(o.optString("type"));
		item.setFreightPayer(o.optString("freightPayer"));
		item.setNum(o.optLong("num"));
		Location location = new Location();
		// A missing location object gives an empty city, so every Item built here has a Location.
		location.setCity(o.optJSONObject("location") == null ? "" : o.optJSONObject("location").optString("city"));
		item.setLocation(location);
		// Without itemImgs, setItemImgs is not called and the item's image list is left unset.
		JSONArray images = o.optJSONArray("itemImgs");
		if (images != null) {
			List<ItemImg> itemImgs = new ArrayList<ItemImg>();
			for (int i = 0; i < images.length(); i++) {
				ItemImg image = new ItemImg();
				image.setUrl(images.optJSONObject(i).optString("url"));
				itemImgs.add(image);
			}
			item.setItemImgs(itemImgs);
		}
		return item;
	}

	public static List<TradeRate> parseComments(String body) throws JSONException, ParseException {
		JSONArray array = new JSONArray(body);
		List<TradeRate> list = new ArrayList<TradeRate>();
		for (int i = 0; i < array.length(); i++) {
			JSONObject o = array.getJSONObject(i);
			TradeRate rate = new TradeRate();
			rate.setContent(o.optString("content"));
			rate.setRole(o.optString("role"));
			rate.setNick(o.optString("nick"));
			// created must match DateUtil's yyyy-MM-dd HH:mm:ss pattern; a missing value reads as
			// "", makes parse throw ParseException and fails the whole page.
			rate.setCreated(DateUtil.parse(o.optString("created")));
			list.add(rate);
		}
		// An empty page gives null, as the class comment promises, which CommentLoadThread sends
		// on as message 1 with no list.
		return list.isEmpty() ? null : list;
	}
}
