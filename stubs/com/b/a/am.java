package com.b.a;

import com.squareup.okhttp.Request;

/**
 * Stand-in for the obfuscated HTTP library's request builder: hands on to OkHttp 2's
 * Request.Builder.
 */
public final class am {
	private final Request.Builder builder = new Request.Builder();

	/** header */
	public am a(String name, String value) {
		builder.header(name, value);
		return this;
	}

	/** url */
	public am a(String url) {
		builder.url(url);
		return this;
	}

	/** post */
	public am a(an body) {
		builder.post(body.body);
		return this;
	}

	/** build */
	public ak a() {
		return new ak(builder.build());
	}
}
