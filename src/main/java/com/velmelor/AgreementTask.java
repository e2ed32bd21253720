/*
 * Fetches an agreement article from the server on a background thread and shows its content in the
 * owning AgreementActivity. doInBackground passes its strings to requestAgreement, which stores
 * the fetched result in the activity's responseResult field and returns the action. onPostExecute
 * then hands that action to handleResult on the UI thread, which reads the same field. The action
 * string is the only value passed between the two phases, so both methods must test for the same
 * "GetAgreement" name.
 */
package com.velmelor;

import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.bc.netcore.NetClient;
import com.bc.netcore.RequestParams;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 协议页面
 */
class AgreementTask extends AsyncTask<Object, Object, Object> {

	final AgreementActivity activity;
	
	AgreementTask(AgreementActivity parent) {
		activity = parent;
	}
	
	
	/**
	 * 协议获取
	 */
	public String requestAgreement(String... type) {
		// Callers must pass at least one string, since only the first is read and an empty array
		// would fail here.
		String action = type[0];
		if (action.equals("GetAgreement")) {
			RequestParams requestParams = new RequestParams();
			requestParams.setController("appinfo");
			requestParams.setAction("article");
			requestParams.addParam("id", "2");
			this.activity.responseResult = NetClient.fetch(requestParams);
		}
		return action;
	}
	
	public void handleResult(String action) {
		if (action.equals("GetAgreement")) {
			if (this.activity.responseResult.isError()) {
				Toast.makeText(this.activity.context.getApplicationContext(), 
						this.activity.responseResult.getMessage(),
						Toast.LENGTH_LONG).show();
			} else {
				try {
					if (!TextUtils.isEmpty(activity.responseResult.getData())) {
						this.activity.responseJson = new JSONObject(this.activity.responseResult.getData());
						this.activity.agreementView.setText(this.activity.responseJson.getString("content"));
					}
				} catch (JSONException e) {
					Log.e("AgreementActivity", e.getMessage());
				}
			}
		}
		if (!action.equals("ERROR")) {
		}
	}
	
	@Override
	public Object doInBackground(Object... params) {
		return requestAgreement((String[]) params);
	}
	
	@Override
	public void onPostExecute(Object result) {
		handleResult((String) result);
	}
	
}
