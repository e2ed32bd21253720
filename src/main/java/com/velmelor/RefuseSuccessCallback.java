/*
 * When the success message is confirmed, sets the invite at totalCount to status -1 and redraws
 * the list; ApplyQueryTask saved that position when the refuse request started.
 */
package com.velmelor;

import com.bc.widget.DialogCallback;
import com.bc.bean.Invite;

class RefuseSuccessCallback implements DialogCallback {
	
	final ApplyQueryTask task;
	
	RefuseSuccessCallback(ApplyQueryTask task){
		this.task = task;
	}

	@Override
	public void onConfirm(String first, String second) {
		((Invite) task.activity.inviteList.get(task.activity.totalCount)).setStatus(-1);
		task.activity.inviteAdapter.notifyDataSetChanged();
	}
}
