/*
 * Loads a student's full profile for ApplyInfoActivity in the background and hands it to the
 * activity for display. requestStudentInfo runs off the UI thread, fetches by the activity's
 * memberId and stores the result in responseResult. handleResult runs afterwards on the UI thread
 * and shows the server message on error. Otherwise it parses the data into responseJson and calls
 * fillData, so fillData is reached only with non-empty data that parses as a JSON object.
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
 * 申请资料页面
 */
class ApplyInfoTask extends AsyncTask<Object, Object, Object> {
	
	final ApplyInfoActivity activity;
	
	ApplyInfoTask(ApplyInfoActivity parent) {
		this.activity = parent;
	}
	
	public String requestStudentInfo(String... type) {
		String action = type[0];
		if (action.equals("GetStudentInfo")) {
			RequestParams requestParams = new RequestParams();
			requestParams.setController("student");
			requestParams.setAction("allinfo");
			requestParams.addParam("memberid", "" + this.activity.memberId);
			this.activity.responseResult = NetClient.fetch(requestParams);
		}
		return action;
	}
	
	public void handleResult(String action) {
		if (action.equals("GetStudentInfo")) {
			if (this.activity.responseResult.isError()) {
				Toast.makeText(this.activity.context.getApplicationContext(),
								this.activity.responseResult.getMessage(),
						Toast.LENGTH_LONG).show();
			} else {
				// Empty data counts as nothing to show, so there is no parse and no fillData call.
				if (!TextUtils.isEmpty(this.activity.responseResult.getData())) {
					try {
						this.activity.responseJson = new JSONObject(this.activity.responseResult.getData());
						//加载数据
						this.activity.fillData();
					} catch (JSONException e) {
						Log.e("Curr", e.getMessage());
					}
				}
			}
		}
		if (!action.equals("ERROR")) {
		}
	}
	
	@Override
	public Object doInBackground(Object... params) {
		return requestStudentInfo((String[]) params);
	}
	
	@Override
	public void onPostExecute(Object result) {
		handleResult((String) result);
	}

}
