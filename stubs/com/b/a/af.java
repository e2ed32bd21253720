package com.b.a;

import com.squareup.okhttp.MultipartBuilder;

/**
 * Stand-in for the obfuscated HTTP library's multipart body builder: hands on to OkHttp 2's
 * MultipartBuilder.
 */
public final class af {
	/** multipart/form-data */
	public static final ae e = new ae(MultipartBuilder.FORM);

	private final MultipartBuilder builder = new MultipartBuilder();

	/** type */
	public af a(ae type) {
		builder.type(type.type);
		return this;
	}

	/** addFormDataPart with a text value */
	public af a(String name, String value) {
		builder.addFormDataPart(name, value);
		return this;
	}

	/** addFormDataPart with a file body */
	public af a(String name, String fileName, an body) {
		builder.addFormDataPart(name, fileName, body.body);
		return this;
	}

	/** build */
	public an a() {
		return new an(builder.build());
	}
}
