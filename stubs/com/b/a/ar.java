package com.b.a;

import com.squareup.okhttp.ResponseBody;

import java.io.IOException;

/**
 * Stand-in for the obfuscated HTTP library's response body: hands on to OkHttp 2's ResponseBody.
 */
public final class ar {
	private final ResponseBody body;

	ar(ResponseBody body) {
		this.body = body;
	}

	/** string */
	public String e() throws IOException {
		return body.string();
	}
}
