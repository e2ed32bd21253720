/*
 * Fetches a student's full profile for StudentInfoActivity by memberId and lets the activity
 * display it. requestStudentInfo runs on a background thread and stores the result in
 * activity.response. handleResult runs afterwards on the UI thread and toasts the server message
 * on error. Otherwise it parses non-empty data into activity.info and calls fillData. A parse
 * failure is only logged, and the screen is left without data.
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
 * 获取学生资料
 */
class StudentInfoTask extends AsyncTask<Object, Object, Object> {
	
	final StudentInfoActivity activity;
	
	StudentInfoTask(StudentInfoActivity parent) {
		this.activity = parent;		
	}
	
	public String requestStudentInfo(String... type) {
		// Only the first argument is read, and it must be "GetStudentInfo" for a request to be
		// made; any other action returns without fetching.
		String action = type[0];
		if (action.equals("GetStudentInfo")) {
			RequestParams requestParams = new RequestParams();
			requestParams.setController("student");
			requestParams.setAction("allinfo");
			requestParams.addParam("memberid", "" + activity.memberId);
			activity.response = NetClient.fetch(requestParams);
		}
		return action;
	}
	
	public void handleResult(String action) {
		if (action.equals("GetStudentInfo")) {
			if (activity.response.isError()) {
				Toast.makeText(activity.context.getApplicationContext(),
						activity.response.getMessage(),
						Toast.LENGTH_LONG).show();
			} else {
				if (!TextUtils.isEmpty(activity.response.getData())) {
					try {
						activity.info = new JSONObject(activity.response.getData());
						//加载数据
						activity.fillData();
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
