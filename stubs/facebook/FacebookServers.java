package facebook;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * Plain stand-in for the two Facebook server calls the app's SDK makes, which can't be reached
 * here: the REST call auth.expireSession on api.facebook.com/restserver.php (logout) and the
 * profile request graph.facebook.com/me. The catalogue stand-in's loopback server hands it those
 * hosts' requests; the SDK's own base-URL settings point at plain http on the same hosts, so the
 * JVM's proxy setting carries them there. It completes no login and no post.
 */
public final class FacebookServers {

	public static final String REST = "api.facebook.com";
	public static final String GRAPH = "graph.facebook.com";

	private FacebookServers() {
	}

	/**
	 * The answer to a request for path on host, with the query and a url-encoded body (either
	 * may be null), or null for anything else (404). Both calls need the session's access_token.
	 */
	public static String answer(String host, String path, String query, String body) {
		Map<String, String> params = params(query);
		params.putAll(params(body));
		String token = params.get("access_token");
		if (token == null || token.isEmpty()) {
			return null;
		}
		if (host.equals(REST) && path.equals("/restserver.php")
				&& "auth.expireSession".equals(params.get("method"))) {
			return "true";
		}
		if (host.equals(GRAPH) && path.equals("/me")) {
			// The id is derived from the token's hash, unlike Facebook, whose /me answers with the
			// logged-in account's own id.
			String id = String.valueOf(token.hashCode() & 0x7fffffff);
			return "{\"id\":\"" + id + "\",\"name\":\"User " + id + "\"}";
		}
		return null;
	}

	private static Map<String, String> params(String encoded) {
		Map<String, String> params = new HashMap<String, String>();
		for (String pair : encoded == null || encoded.isEmpty() ? new String[0] : encoded.split("&")) {
			String[] kv = pair.split("=", 2);
			params.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
					kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
		}
		return params;
	}
}
