/*
 * Background task behind the group info screen with four actions, chosen by the first parameter:
 * "GetGroupInfo", "GetMemberList", "GetApplyList" (which requests only an application count) and
 * "SureGroup". Each request stores its reply in its own activity field, so tasks for different
 * actions do not overwrite one another's reply. onPostExecute then reads the field that matches
 * the returned action name on the UI thread. Errors show a toast, except for SureGroup, which
 * reports through a MessageDialog.
 */
package com.velmelor;

import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.bc.adapter.TeamerActionListener2;
import com.bc.adapter.TeamerListAdapter;
import com.bc.bean.GroupMember;
import com.bc.netcore.NetClient;
import com.bc.netcore.RequestParams;
import com.bc.util.JsonUtils;
import com.bc.widget.DialogCallback;
import com.bc.widget.MessageDialog;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

class GroupInfoTask2 extends AsyncTask<String, Object, String> {
	
	final MyGroupInfoActivity activity;

	GroupInfoTask2(MyGroupInfoActivity act) {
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
		if (action.equals("GetGroupInfo")) {
			RequestParams httpParams = new RequestParams();
			httpParams.setController("group");
			httpParams.setAction("infobymp");
			httpParams.addParam("projectid", activity.projectId + "");
			httpParams.addParam("groupid", activity.groupId + "");
			httpParams.addParam("memberid", activity.member.getId() + "");
			activity.groupResult = NetClient.fetch(httpParams);
		} else if (action.equals("GetMemberList")) {
			RequestParams httpParams = new RequestParams();
			httpParams.setController("group");
			httpParams.setAction("memberlist");
			httpParams.addParam("groupid", activity.groupId + "");
			activity.memberResult = NetClient.fetch(httpParams);
		} else if (action.equals("GetApplyList")) {
			RequestParams httpParams = new RequestParams();
			httpParams.setController("group");
			httpParams.setAction("applycount");
			httpParams.addParam("groupid", activity.groupId + "");
			activity.applyResult = NetClient.fetch(httpParams);
		} else if (action.equals("SureGroup")) {
			RequestParams httpParams = new RequestParams();
			httpParams.setController("group");
			httpParams.setAction("suregroup");
			httpParams.addParam("groupid", activity.groupId + "");
			activity.groupInfoResult = NetClient.fetch(httpParams);
		}
		
		return action;
	}
	
	public void handleResult(String action) {
		if (action.equals("GetGroupInfo")) {
			if (activity.groupResult.isError()) {
				Toast loginToast = Toast.makeText(activity.context.getApplicationContext(), activity.groupResult.getMessage(), Toast.LENGTH_LONG);
				loginToast.show();
			} else {
				try {
					// Empty data leaves groupInfo and the screen untouched. Otherwise the parsed
					// object is stored first, so it is in place when showGroupInfo runs.
					if (!TextUtils.isEmpty(activity.groupResult.getData())) {
						activity.groupInfo = new JSONObject(activity.groupResult.getData());
						
						activity.showGroupInfo();
					}
				} catch (JSONException e) {
					Log.e("MyGroupInfoActivity", e.getMessage());
				}
			}
		} else if (action.equals("GetMemberList")) {
			if (activity.memberResult.isError()) {
				Toast loginToast = Toast.makeText(activity.context.getApplicationContext(), activity.memberResult.getMessage(), Toast.LENGTH_LONG);
				loginToast.show();
			} else {
				try {
					if (!TextUtils.isEmpty(activity.memberResult.getData())) {
						@SuppressWarnings("unchecked")
						List<GroupMember> members = JsonUtils.fromJson(activity.memberResult.getData(), List.class, GroupMember.class);
						activity.teamerList = members;
						// For the owner an extra GroupMember with id 0 and an empty name is
						// appended, so 3 members from the server give 4 entries in teamerList.
						if (activity.isOwner) {
							GroupMember fakeGroupMemeber = new GroupMember();
							fakeGroupMemeber.setId(0);
							fakeGroupMemeber.setName("");
							activity.teamerList.add(fakeGroupMemeber);
						}

						// The adapter gets a TeamerAddListener, which opens the add screen only
						// when the activity's isOwner is set.
						TeamerActionListener2 addTeamerClicked = new TeamerAddListener(this);
						activity.teamerAdapter = new TeamerListAdapter(activity.context, activity.teamerList, addTeamerClicked);
						activity.teamerGrid.setAdapter(activity.teamerAdapter);
					}
				} catch (JSONException e) {
					Log.e("MyGroupInfoActivity", e.getMessage());
				}
			}
		} else if (action.equals("GetApplyList")) {
			if (activity.applyResult.isError()) {
				Toast loginToast = Toast.makeText(activity.context.getApplicationContext(), activity.applyResult.getMessage(), Toast.LENGTH_LONG);
				loginToast.show();
			} else {
				try {
					// The reply's "count" value is shown as text, so 5 gives "共有5条申请记录！". A
					// missing key or unparsable data is only logged.
					JSONObject jsonObj = new JSONObject(activity.applyResult.getData());
					activity.applyCountText.setText("共有" + jsonObj.getString("count") + "条申请记录！");
				} catch (JSONException e) {
					Log.e("MyGroupInfoActivity", e.getMessage());
				}
			}
		} else if (action.equals("SureGroup")) {
			// Dismisses the loading dialog that SureGroupConfirmListener showed before it started
			// this task.
			if (activity.loadingLayout != null && activity.loadingLayout.isShowing()) {
				activity.loadingLayout.dismiss();
			}
			
			// Both outcomes show the server's message. Only success attaches
			// SureGroupDoneListener, which moves on to the confirmed group screen.
			if (activity.groupInfoResult.isError()) {
				DialogCallback sureDoneClicked = null;
				new MessageDialog(activity.context, "提示信息", activity.groupInfoResult.getMessage(), sureDoneClicked).show();
			} else {
				DialogCallback sureDoneClicked = new SureGroupDoneListener(this);
				new MessageDialog(activity.context, "提示信息", activity.groupInfoResult.getMessage(), sureDoneClicked).show();
			}
		}
		
		if (!action.equals("ERROR")) {
		}
	}
	
}
