package unnamed;

import android.content.Context;
import android.os.Handler;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

/**
 * One request to the service: its URL with the signed params as the query. cacheTime is not used:
 * answers are never cached.
 */
public class ApiClient {
	private final String url;
	private final Map<String, String> params;
	private final Context context;

	public ApiClient(String url, Map<String, String> params, long cacheTime, Context context) {
		this.url = url;
		this.params = params;
		this.context = context;
	}

	/** Sends the request on the calling thread and gives the answer's body. */
	public String get() throws IOException {
		// RequestBuilder puts the params into the URL; each call sends one GET.
		return readBody(request(RequestBuilder.build(params, url)));
	}

	/** Sends the request off the main thread and hands the body, or the failure, to the main thread. */
	public void execute(final NotifyDetailCallback callback) {
		// The handler uses the context's main looper, so callbacks run on the main thread whatever
		// thread calls execute.
		final Handler handler = new Handler(context.getMainLooper());
		new Thread() {
			@Override
			public void run() {
				try {
					final String body = get();
					handler.post(() -> callback.onData(body));
				} catch (final IOException e) {
					handler.post(() -> callback.onDefaultData(e));
				}
			}
		}.start();
	}

	public static InputStream request(String url) throws IOException {
		HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		// 10 s each for connecting and for reading.
		connection.setConnectTimeout(10000);
		connection.setReadTimeout(10000);
		// getInputStream throws IOException on an HTTP error status, so error bodies are never
		// read.
		return connection.getInputStream();
	}

	public static String readBody(InputStream in) throws IOException {
		try (InputStream body = in) {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			// read gives -1 at the end, which also stops the loop. Bytes are decoded once at the
			// end, so a UTF-8 character split across reads still decodes.
			for (int n; (n = body.read(buffer)) > 0;) {
				out.write(buffer, 0, n);
			}
			return out.toString("UTF-8");
		}
	}
}
