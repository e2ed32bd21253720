/*
 * Loads a group's details for UGroupInfoActivity by groupId and shows them. requestGroupInfo runs
 * on a background thread and stores the result in activity.response. handleResult then runs on the
 * UI thread and toasts the server message on error. Otherwise it maps non-empty data onto a Group
 * bean with JsonUtils.parseObject, stores it in activity.group and calls fillData.
 */
package com.velmelor;

import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.bc.bean.Group;
import com.bc.netcore.NetClient;
import com.bc.netcore.RequestParams;
import com.bc.util.JsonUtils;

import org.json.JSONException;

/**
 * 我的组队信息页面
 */
class UGroupInfoTask extends AsyncTask<Object, Object, Object> {
	
	final UGroupInfoActivity activity;
	
	UGroupInfoTask(UGroupInfoActivity parent) {
		this.activity = parent;		
	}
	
	public String requestGroupInfo(String... type) {
		String action = type[0];
		if (action.equals("GetGroupInfo")) {
			RequestParams requestParams = new RequestParams();
			requestParams.setController("group");
			requestParams.setAction("info");
			requestParams.addParam("id", "" + activity.groupId);
			activity.response = NetClient.fetch(requestParams);
		}
		return action;
	}
	
	public void handleResult(String action) {
		if (action.equals("GetGroupInfo")) {
			if (activity.response.isError()) {
				Toast.makeText(activity.context.getApplicationContext(),
						activity.response.getMessage(),
						Toast.LENGTH_LONG).show();
			} else {
				// Empty data leaves activity.group as it was and skips fillData; a parse failure
				// is only logged under the UGroupInfo tag.
				if (!TextUtils.isEmpty(activity.response.getData())) {
					try {
						//JSONObject转Group
						activity.group = JsonUtils.parseObject(
								activity.response.getData(), Group.class);

						//加载数据
						activity.fillData();
					} catch (JSONException e) {
						Log.e("UGroupInfo", e.getMessage());
					}
				}
			}
		}
		if (!action.equals("ERROR")) {
		}
	}
	
	@Override
	public Object doInBackground(Object... params) {
		return requestGroupInfo((String[]) params);
	}
	
	@Override
	public void onPostExecute(Object result) {
		handleResult((String) result);
	}

}
