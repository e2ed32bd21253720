package com.b.a;

import com.squareup.okhttp.MediaType;

/**
 * Stand-in for the obfuscated HTTP library's media type: hands on to OkHttp 2's MediaType.
 */
public final class ae {
	final MediaType type;

	ae(MediaType type) {
		this.type = type;
	}

	/** MediaType.parse */
	public static ae a(String value) {
		return new ae(MediaType.parse(value));
	}
}
