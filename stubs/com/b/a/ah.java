package com.b.a;

import com.squareup.okhttp.OkHttpClient;

/**
 * Stand-in for the obfuscated HTTP library's client: hands on to OkHttp 2's OkHttpClient, which
 * follows the JVM's http.proxyHost/http.proxyPort setting.
 */
public final class ah {
	private final OkHttpClient client = new OkHttpClient();

	/** newCall */
	public al a(ak request) {
		return new al(client.newCall(request.request));
	}
}
