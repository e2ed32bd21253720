package com.b.a;

import com.squareup.okhttp.Request;

/**
 * Stand-in for the obfuscated HTTP library's request: holds OkHttp 2's Request.
 */
public final class ak {
	final Request request;

	ak(Request request) {
		this.request = request;
	}
}
