package com.b.a;

import com.squareup.okhttp.Response;

/**
 * Stand-in for the obfuscated HTTP library's response: hands on to OkHttp 2's Response.
 */
public final class aq {
	private final Response response;

	aq(Response response) {
		this.response = response;
	}

	/** isSuccessful */
	public boolean d() {
		return response.isSuccessful();
	}

	/** body */
	public ar g() {
		return new ar(response.body());
	}
}
