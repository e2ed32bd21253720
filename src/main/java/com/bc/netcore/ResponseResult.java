package com.bc.netcore;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The service's answer. Its envelope is {"status": 1 on success and 0 on error, "message": text,
 * "data": an object, a list or a scalar}; getData gives the data part as raw JSON text, or the
 * scalar's own text.
 */
public class ResponseResult {

	private boolean error = false;
	private String message = "";
	private String data = "";

	public void initError(String message) {
		this.error = true;
		this.message = message;
		this.data = "";
	}

	/**
	 * Reads a whole answer body into a new result.
	 */
	public ResponseResult DeserializeObject(String json) throws JSONException {
		JSONObject object = new JSONObject(json);
		ResponseResult result = new ResponseResult();
		result.error = object.optInt("status", 0) != 1;
		result.message = object.optString("message", "");
		result.data = object.isNull("data") ? "" : object.get("data").toString();
		return result;
	}

	public boolean isError() {
		return error;
	}

	public boolean isSuccess() {
		return !error;
	}

	public String getMessage() {
		return message;
	}

	public String getData() {
		return data;
	}
}
