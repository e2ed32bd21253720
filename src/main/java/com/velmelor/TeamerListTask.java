/*
 * Background task for the teamer list screen with two actions. "GetStudentList" fetches the
 * group's members and rebuilds the list adapter, while "del" asks the server to remove the member
 * whose id is params[1]. doInBackground stores the reply on the activity (listResult or
 * moreResult). onPostExecute then reads the field for the returned action name on the UI thread.
 */
package com.velmelor;

import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.bc.adapter.TeamerAdapter;
import com.bc.bean.Student;
import com.bc.netcore.NetClient;
import com.bc.netcore.RequestParams;
import com.bc.util.JsonUtils;

import java.util.List;

import org.json.JSONException;

class TeamerListTask extends AsyncTask<String, Object, String> {
	
	final MyGroupTeamerActivity activity;
	
	TeamerListTask(MyGroupTeamerActivity act) {
		this.activity = act;
	}
	
	@Override
	public String doInBackground(String... params) {
		return fetchData(params);
	}
	
	@Override
	public void onPostExecute(String result) {
		handleResult(result);
	}
	
	public String fetchData(String... params) {
		String action = params[0];
		if (action.equals("GetStudentList")) {
			RequestParams httpParams = new RequestParams();
			httpParams.setController("group");
			httpParams.setAction("groupmemberlist");
			httpParams.addParam("groupid", activity.groupId + "");
			activity.listResult = NetClient.fetch(httpParams);
		} else if (action.equals("del")) {
			RequestParams httpParams = new RequestParams();
			httpParams.setController("group");
			httpParams.setAction("delmember");
			httpParams.addParam("groupid", activity.groupId + "");
			// params[1] is the memberid string supplied by RemoveTeamerConfirmListener.
			httpParams.addParam("memberid", params[1]);
			activity.moreResult = NetClient.fetch(httpParams);
		}
		
		return action;
	}
	
	public void handleResult(String action) {
		if (action.equals("GetStudentList")) {
			if (activity.listResult.isError()) {
				Toast loginToast = Toast.makeText(activity.context.getApplicationContext(), activity.listResult.getMessage(), Toast.LENGTH_LONG);
				loginToast.show();
			} else {
				try {
					if (!TextUtils.isEmpty(activity.listResult.getData())) {
						@SuppressWarnings("unchecked")
						List<Student> projects = JsonUtils.fromJson(activity.listResult.getData(), List.class, Student.class);
						// The parsed list replaces teamerList and a new TeamerAdapter is set, so
						// each load shows the server's members. Empty data keeps the old list and
						// adapter.
						activity.teamerList = projects;
						
						activity.teamerAdapter = new TeamerAdapter(activity.context, activity.teamerList, activity.teamerAdapterCallback);
						activity.teamerListView.setAdapter(activity.teamerAdapter);
					}
				} catch (JSONException e) {
					Log.e("MyGroupTeamerActivity", e.getMessage());
				}
			}
		
		}  else if (action.equals("del")) {
			// Only failures are reported. RemoveTeamerConfirmListener has already removed the
			// member locally, so a failed delete leaves the member off the screen until the list
			// is loaded again.
			if (activity.moreResult.isError()) {
				Toast loginToast = Toast.makeText(activity.context.getApplicationContext(), activity.moreResult.getMessage(), Toast.LENGTH_LONG);
				loginToast.show();
			}
		}
		
		if (action.equals("ERROR")) {
		}
	}
	
}
