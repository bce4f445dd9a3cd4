// Stand-in for the app's own service at http://service.example/ (the real one can't be had here).
// Answers the protocol of the app (its action paths and parameters) from stubs/data.json; used by the Robolectric tests only.
package stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.json.JSONArray;
import org.json.JSONObject;

public class ServiceStub implements HttpHandler {
	private static final String HOST = "http://service.example";

	public JSONObject data;
	private HttpServer server;

	public static ServiceStub start() {
		try {
			ServiceStub stub = new ServiceStub();
			stub.data = new JSONObject(new String(Files.readAllBytes(Paths.get("stubs/data.json")), StandardCharsets.UTF_8));
			stub.server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
			stub.server.createContext("/", stub);
			stub.server.start();
			System.setProperty("http.proxyHost", "127.0.0.1");
			System.setProperty("http.proxyPort", String.valueOf(stub.server.getAddress().getPort()));
			return stub;
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	public void stop() {
		server.stop(0);
	}

	public void handle(HttpExchange exchange) throws IOException {
		int code = 200;
		String type = "application/json; charset=utf-8";
		byte[] bytes;
		try {
			Object answer = answer(exchange.getRequestURI().getPath(), query(exchange.getRequestURI().getRawQuery()));
			if (answer == null) {
				code = 404;
				type = "text/plain; charset=utf-8";
				bytes = "not found".getBytes(StandardCharsets.UTF_8);
			} else if (answer instanceof byte[]) {
				type = "image/png";
				bytes = (byte[]) answer;
			} else {
				bytes = answer.toString().getBytes(StandardCharsets.UTF_8);
			}
		} catch (Exception e) {
			code = 500;
			type = "text/plain; charset=utf-8";
			bytes = String.valueOf(e).getBytes(StandardCharsets.UTF_8);
		}
		exchange.getResponseHeaders().set("Content-Type", type);
		exchange.sendResponseHeaders(code, bytes.length);
		OutputStream out = exchange.getResponseBody();
		out.write(bytes);
		out.close();
	}

	private Object answer(String path, Map<String, String> q) throws Exception {
		if (path.startsWith("/img/")) {
			return isImage(data, HOST + path) ? Files.readAllBytes(Paths.get("stubs/image.png")) : null;
		}
		switch (path) {
		case "/clientservice/checkclientversion.action": {
			JSONObject version = data.getJSONObject("version");
			return new JSONObject().put("version", version.get("code")).put("url", version.get("url"));
		}
		case "/taobaoapi/getSoftCodeAndUserCode.action": {
			String device = param(q, "device");
			return blank(device) ? new JSONObject() : new JSONObject().put("usercode", "U" + Integer.toHexString(device.hashCode()));
		}
		case "/taobaoapi/getLoginId.action": {
			String usercode = param(q, "usercode");
			return blank(usercode) ? new JSONObject() : new JSONObject().put("loginid", "L" + usercode);
		}
		case "/taobaoapi/getCategory.action":
			return new JSONArray(where("categories", "father", param(q, "fathertypeid")));
		case "/taobaoapi/getProductList.action": {
			String catid = param(q, "catid");
			List<JSONObject> found = new ArrayList<JSONObject>();
			for (JSONObject product : where("products", null, null)) {
				String cid = product.optString("cid");
				List<JSONObject> category = where("categories", "id", cid);
				if (blank(catid) || catid.equals(cid) || !category.isEmpty() && catid.equals(category.get(0).optString("father"))) {
					found.add(product);
				}
			}
			return page(sort(merge(found), param(q, "orderby"), param(q, "ordertype")), param(q, "pageno"), param(q, "pagesize"));
		}
		case "/taobaoapi/searchProduct.action": {
			String keyword = param(q, "keyword");
			List<JSONObject> found = new ArrayList<JSONObject>();
			for (JSONObject product : where("products", null, null)) {
				if (!blank(keyword) && product.optString("title").contains(keyword)) {
					found.add(product);
				}
			}
			return page(sort(merge(found), param(q, "orderby"), param(q, "ordertype")), param(q, "pageno"), param(q, "pagesize"));
		}
		case "/taobaoapi/getProductDetail.action": {
			List<JSONObject> found = merge(where("products", "numIid", param(q, "appNumIid")));
			return found.isEmpty() ? new JSONObject() : found.get(0);
		}
		case "/taobaoapi/getProductComments.action":
			return page(where("comments", "numIid", param(q, "appNumIid")), param(q, "pageno"), param(q, "pagesize"));
		case "/taobaoapi/getUnionProducts.action":
			return page(where("unionProducts", "unionId", param(q, "unionid")), param(q, "pageno"), param(q, "pagesize"));
		case "/taobaoapi/getPushedInfo.action": {
			JSONArray result = new JSONArray();
			for (JSONObject push : where("pushes", null, null)) {
				String time = push.optString("time");
				if (time.compareTo(param(q, "starttime")) >= 0 && time.compareTo(param(q, "endtime")) <= 0) {
					result.put(new JSONObject().put("appId", push.get("appId")).put("title", push.get("title")).put("content", push.get("content")));
				}
			}
			return result;
		}
		case "/taobaoapi/getPushedInfoEffect.action": {
			List<JSONObject> found = where("pushes", "appId", param(q, "appId"));
			return found.isEmpty() ? new JSONObject() : found.get(0).getJSONObject("effect");
		}
		case "/clientservice/appimg.action":
			return new JSONObject().put("items", data.get("more"));
		default:
			return null;
		}
	}

	// The objects of data[name] whose key equals value (all of them when key is null), in data order.
	private List<JSONObject> where(String name, String key, String value) throws Exception {
		JSONArray array = data.getJSONArray(name);
		List<JSONObject> found = new ArrayList<JSONObject>();
		for (int i = 0; i < array.length(); i++) {
			JSONObject object = array.getJSONObject(i);
			if (key == null || object.optString(key).equals(value)) {
				found.add(object);
			}
		}
		return found;
	}

	// Each product merged over data.itemDefaults (the product's own keys win).
	private List<JSONObject> merge(List<JSONObject> products) throws Exception {
		List<JSONObject> merged = new ArrayList<JSONObject>();
		for (JSONObject product : products) {
			JSONObject item = new JSONObject(data.getJSONObject("itemDefaults").toString());
			for (Iterator<String> keys = product.keys(); keys.hasNext();) {
				String key = keys.next();
				item.put(key, product.get(key));
			}
			merged.add(item);
		}
		return merged;
	}

	// Stable sort, so no or unknown orderby (every value "") keeps data order.
	private static List<JSONObject> sort(List<JSONObject> list, String orderby, String ordertype) {
		String field = orderby.startsWith("app") && orderby.length() > 3 ? Character.toLowerCase(orderby.charAt(3)) + orderby.substring(4) : orderby;
		Comparator<JSONObject> order;
		if (field.equals("volume") || field.equals("price")) {
			order = (a, b) -> Double.compare(a.optDouble(field, 0), b.optDouble(field, 0));
		} else {
			order = (a, b) -> a.optString(field).compareTo(b.optString(field));
		}
		Collections.sort(list, ordertype.equals("desc") ? Collections.reverseOrder(order) : order);
		return list;
	}

	private static JSONArray page(List<JSONObject> list, String pageno, String pagesize) {
		int size = blank(pagesize) ? 10 : Integer.parseInt(pagesize.trim());
		int from = Math.max(0, ((blank(pageno) ? 1 : Integer.parseInt(pageno.trim())) - 1) * size);
		JSONArray result = new JSONArray();
		for (int i = from; i < list.size() && i < from + size; i++) {
			result.put(list.get(i));
		}
		return result;
	}

	// True when some image URL anywhere in node (also inside HTML) is a prefix of url.
	private static boolean isImage(Object node, String url) throws Exception {
		if (node instanceof String) {
			Matcher image = Pattern.compile(HOST + "/img/[^\"'\\s<>]+").matcher((String) node);
			while (image.find()) {
				if (url.startsWith(image.group())) {
					return true;
				}
			}
		}
		if (node instanceof JSONArray) {
			for (int i = 0; i < ((JSONArray) node).length(); i++) {
				if (isImage(((JSONArray) node).get(i), url)) {
					return true;
				}
			}
		}
		if (node instanceof JSONObject) {
			for (Iterator<String> keys = ((JSONObject) node).keys(); keys.hasNext();) {
				if (isImage(((JSONObject) node).get(keys.next()), url)) {
					return true;
				}
			}
		}
		return false;
	}

	private static Map<String, String> query(String raw) throws Exception {
		Map<String, String> q = new HashMap<String, String>();
		if (raw != null) {
			for (String pair : raw.split("&")) {
				int eq = pair.indexOf('=');
				String key = eq < 0 ? pair : pair.substring(0, eq);
				q.put(URLDecoder.decode(key, "UTF-8"), eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
			}
		}
		return q;
	}

	private static String param(Map<String, String> q, String name) {
		return q.containsKey(name) ? q.get(name) : "";
	}

	private static boolean blank(String s) {
		return s == null || s.trim().isEmpty();
	}
}
