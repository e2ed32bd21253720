package com.b.a;

import com.squareup.okhttp.Call;

import java.io.IOException;

/**
 * Stand-in for the obfuscated HTTP library's call: hands on to OkHttp 2's Call.
 */
public final class al {
	private final Call call;

	al(Call call) {
		this.call = call;
	}

	/** execute */
	public aq a() throws IOException {
		return new aq(call.execute());
	}
}
