/*
 * Builds a GET URL from a base URL and a map of parameters, encoding each name and value as UTF-8.
 */
package unnamed;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

/**
 * Appends params to a URL as its URL-encoded query.
 */
public class RequestBuilder {
	public static String build(Map<String, String> params, String url) {
		StringBuilder query = new StringBuilder(url);
		// Keeps any query already on the URL: "a?x=1" with {y:2} gives "a?x=1&y=2", while "a"
		// gives "a?y=2".
		char separator = url.contains("?") ? '&' : '?';
		for (Map.Entry<String, String> param : params.entrySet()) {
			query.append(separator).append(encode(param.getKey())).append('=').append(encode(param.getValue()));
			separator = '&';
		}
		return query.toString();
	}

	private static String encode(String value) {
		try {
			// A null value becomes an empty string, so the pair reads "key="; UTF-8 is always
			// supported, so the catch does not fire.
			return value == null ? "" : URLEncoder.encode(value, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
	}
}
