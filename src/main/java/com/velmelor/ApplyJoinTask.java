/*
 * Sends a join-group request for ApplyJoinGroupActivity and reports the outcome. requestApplyJoin
 * runs on a background thread, posts the member, group and project ids plus the reason text as
 * GroupApplyForm fields, and stores the result in responseResult. handleResult then runs on the UI
 * thread and closes the loading dialog opened by ApplyJoinConfirmListener. It then shows either a
 * toast with the error message or a message dialog with the server's message and a
 * MyApplyNavigator callback.
 */
package com.velmelor;

import android.content.Context;
import android.os.AsyncTask;
import android.widget.Toast;

import com.bc.netcore.NetClient;
import com.bc.netcore.RequestParams;
import com.bc.widget.MessageDialog;

/**
 * 加入组队请求
 */
class ApplyJoinTask extends AsyncTask<Object, Object, Object> {

	final ApplyJoinGroupActivity activity;
	
	ApplyJoinTask(ApplyJoinGroupActivity activity) {
		this.activity = activity;
	} 
	
	public String requestApplyJoin(String... type) {
		String action = type[0];
		if(action.equals("applyjoin")) {
			RequestParams params = new RequestParams();
			params.setController("group");
			params.setAction("join");
			params.addParam("GroupApplyForm[memberid]", "" + this.activity.member.getId());
			params.addParam("GroupApplyForm[groupid]", "" + this.activity.groupId);
			params.addParam("GroupApplyForm[projectid]", "" + this.activity.projectId);
			params.addParam("GroupApplyForm[reason]", this.activity.reasonText);
			this.activity.responseResult = NetClient.fetch(params);
		}
		return action;
	}
	
	public void handleResult(String action) {
		if (action.equals("applyjoin")) {
			// Both checks guard the dismiss: the field may never have been set, and the dialog may
			// already be closed.
			if(this.activity.loadingDialog != null) {
				if(this.activity.loadingDialog.isShowing()) {
					this.activity.loadingDialog.dismiss();
				}
			}
			if (this.activity.responseResult.isError()) {
				Toast.makeText(this.activity.context, 
						activity.responseResult.getMessage(), 
						Toast.LENGTH_LONG).show();
			} else {
				Context context = this.activity.context;
				String title = "提示信息";
				String msg = this.activity.responseResult.getMessage();
				new MessageDialog(context, title, msg, 
						new MyApplyNavigator(this)).show();
			}
		}
		if (!action.equals("ERROR")) {
		}
	}
	
	@Override
	public Object doInBackground(Object... params) {
		return requestApplyJoin((String[]) params);
	}
	
	@Override
	public void onPostExecute(Object result) {
		handleResult((String) result);
	}
}
