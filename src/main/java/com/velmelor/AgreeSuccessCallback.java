/*
 * When the success message is confirmed, sets the invite at totalCount to status 2 and redraws the
 * list; ApplyQueryTask saved that position when the agree request started.
 */
package com.velmelor;

import com.bc.widget.DialogCallback;
import com.bc.bean.Invite;

class AgreeSuccessCallback implements DialogCallback {
	
	final ApplyQueryTask task;
	
	AgreeSuccessCallback(ApplyQueryTask task){
		this.task = task;
	}

	@Override
	public void onConfirm(String first, String second) {
		((Invite) task.activity.inviteList.get(task.activity.totalCount)).setStatus(2);
		task.activity.inviteAdapter.notifyDataSetChanged();
	}
}
