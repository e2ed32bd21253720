/*
 * Background task for the group application screen, choosing its work by the first parameter.
 * "GetApplyList" loads one page of applications, while "AgreeApply" and "RefuseApply" send a
 * decision for one list item. doInBackground performs the request, stores the reply on the
 * activity (refreshResult or moreResult) and returns the action name. onPostExecute, which
 * AsyncTask runs on the UI thread afterwards, uses that name to pick the stored reply to read.
 * Agree and refuse also record the item index in activity.totalCount, which AgreeApplyListener2 or
 * RefuseApplyListener2 later uses to update that item.
 */
package com.velmelor;

import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.bc.adapter.ApplyAdapter;
import com.bc.bean.ApplyInfo;
import com.bc.netcore.NetClient;
import com.bc.netcore.RequestParams;
import com.bc.util.JsonUtils;
import com.bc.widget.DialogCallback;
import com.bc.widget.MessageDialog;

import java.util.List;

import org.json.JSONException;

class GroupApplyTask extends AsyncTask<String, Object, String> {
	
	final MyGroupApplyActivity activity;
	
	GroupApplyTask(MyGroupApplyActivity act) {
		this.activity = act;
	}
	
	@Override
	public String doInBackground(String... params) {
		return sendRequest(params);
	}
	
	@Override
	public void onPostExecute(String result) {
		handleResult(result);
	}
	
	public String sendRequest(String... params) {
		String action = params[0];
		if (action.equals("GetApplyList")) {
			RequestParams httpParams = new RequestParams();
			httpParams.setController("group");
			httpParams.setAction("applylist");
			httpParams.addParam("groupid", activity.groupId + "");
			httpParams.addParam("page", activity.pageIndex + "");
			activity.refreshResult = NetClient.fetch(httpParams);
		} else if (action.equals("AgreeApply")) {
			// params[1] is the list index of the application. It stays in totalCount until the
			// success dialog is confirmed, so another agree or refuse started before then replaces
			// it.
			activity.totalCount = Integer.valueOf(params[1]);
			RequestParams httpParams = new RequestParams();
			httpParams.setController("group");
			httpParams.setAction("agreejoin");
			httpParams.addParam("id", String.valueOf(((ApplyInfo) activity.applyList.get(activity.totalCount)).getId()));
			activity.moreResult = NetClient.fetch(httpParams);
		} else if (action.equals("RefuseApply")) {
			activity.totalCount = Integer.valueOf(params[1]);
			RequestParams httpParams = new RequestParams();
			httpParams.setController("group");
			httpParams.setAction("refusejoin");
			httpParams.addParam("id", String.valueOf(((ApplyInfo) activity.applyList.get(activity.totalCount)).getId()));
			activity.moreResult = NetClient.fetch(httpParams);
		}
		
		return action;
	}
	
	public void handleResult(String action) {
		if (action.equals("GetApplyList")) {
			activity.isRefreshing = false;
			if (activity.refreshResult.isError()) {
				Toast loginToast = Toast.makeText(activity.context.getApplicationContext(), activity.refreshResult.getMessage(), Toast.LENGTH_LONG);
				loginToast.show();
				// On a failed page load the page counter steps back but never below 1, so failing
				// on page 3 sets it to 2 and page 1 stays 1.
				if (activity.pageIndex > 1)
					activity.pageIndex--;
				activity.moreLoadText.setText("");
			} else {
				try {
					if (TextUtils.isEmpty(activity.refreshResult.getData())) {
						activity.hasMore = true;
						activity.moreLoadText.setText("共有0条申请");
					} else {
						@SuppressWarnings("unchecked")
						List<ApplyInfo> applys = JsonUtils.fromJson(activity.refreshResult.getData(), List.class, ApplyInfo.class);
						if (applys.size() < 10) {
							activity.hasMore = true;
						}
						// Page 1 clears the list and builds a new ApplyAdapter over it. Later
						// pages append to the same list and only notify the existing adapter.
						if (activity.pageIndex == 1) {
							if (activity.applyList != null && activity.applyList.size() > 0) {
								activity.applyList.clear();
								activity.applyAdapter.notifyDataSetChanged();
							}
							activity.applyList.addAll(applys);
							
							activity.applyAdapter = new ApplyAdapter(activity.context, activity.applyList, activity.applyAdapterCallback);
							activity.applyListView.setAdapter(activity.applyAdapter);
						} else {
							activity.applyList.addAll(applys);
							activity.applyAdapter.notifyDataSetChanged();
						}
						
					}
					// The label shows the total loaded so far: 10 items from page 1 plus 4 from
					// page 2 give "共有14条申请".
					activity.moreLoadText.setText("共有" + activity.applyList.size() + "条申请");
				} catch (JSONException e) {
					Log.e("MyGroupApplyActivity", e.getMessage());
				}
			}
			// Reached after both the error and the success branch, so the refresh view is told the
			// load finished either way.
			activity.applyListView.onRefreshComplete();
			
		} else if (action.equals("AgreeApply")) {	
			// The loading dialog is dismissed before the outcome dialog is shown. An error reply
			// gets a message dialog with no callback, so the list item is left unchanged.
			if (activity.loadingLayout != null && activity.loadingLayout.isShowing()) {
				activity.loadingLayout.dismiss();
			}
			
			if (activity.moreResult.isError()) {
				activity.dataLayout = new MessageDialog(activity.context, "提示信息", activity.moreResult.getMessage(), null);
				activity.dataLayout.show();
			} else {
				DialogCallback agreeClicked = new AgreeApplyListener2(this);
				activity.dataLayout = new MessageDialog(activity.context, "提示信息", "同意成功！", agreeClicked);
				activity.dataLayout.show();
			}
		} else if (action.equals("RefuseApply")) {	

			if (activity.loadingLayout != null && activity.loadingLayout.isShowing()) {
				activity.loadingLayout.dismiss();
			}
			
			if (activity.moreResult.isError()) {
				activity.dataLayout = new MessageDialog(activity.context, "提示信息", activity.moreResult.getMessage(), null);
				activity.dataLayout.show();
			} else {
				DialogCallback refuseClicked = new RefuseApplyListener2(this);
				activity.dataLayout = new MessageDialog(activity.context, "提示信息", "拒绝成功！", refuseClicked);
				activity.dataLayout.show();
			}
		}
		
		if (action.equals("ERROR")) {
		}
	}

}
