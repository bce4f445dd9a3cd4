package unnamed;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.Map;
import java.util.TreeMap;

/**
 * Signs request params: upper-case hex MD5 of secret, each name and value in name order, secret.
 */
public class SignUtil {
	public static String sign(Map<String, String> params, String secret) {
		StringBuilder text = new StringBuilder(secret);
		// TreeMap sorts by name, so the order in which params were added doesn't change the sign.
		for (Map.Entry<String, String> param : new TreeMap<String, String>(params).entrySet()) {
			text.append(param.getKey()).append(param.getValue());
		}
		text.append(secret);
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest(text.toString().getBytes("UTF-8"));
			// %032X pads to 32 hex digits, keeping the leading zeros BigInteger drops.
			return String.format("%032X", new BigInteger(1, digest));
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}
}
