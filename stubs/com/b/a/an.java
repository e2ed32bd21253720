package com.b.a;

import com.squareup.okhttp.RequestBody;

import java.io.File;

/**
 * Stand-in for the obfuscated HTTP library's request body: hands on to OkHttp 2's RequestBody.
 */
public final class an {
	final RequestBody body;

	an(RequestBody body) {
		this.body = body;
	}

	/** RequestBody.create from a file */
	public static an a(ae type, File file) {
		return new an(RequestBody.create(type.type, file));
	}
}
