/*
 * Dialog callback for a successful agree: sets status 2 on the application at index totalCount,
 * which the AgreeApply request stored, then redraws the list.
 */
package com.velmelor;

import com.bc.widget.DialogCallback;
import com.bc.bean.ApplyInfo;

class AgreeApplyListener2 implements DialogCallback {

	final GroupApplyTask task;
	
	AgreeApplyListener2(GroupApplyTask task2) {
		this.task = task2;
	}
	
	@Override
	public void onConfirm(String text, String data) {
		((ApplyInfo) task.activity.applyList.get(task.activity.totalCount)).setStatus(2);
		task.activity.applyAdapter.notifyDataSetChanged();
	}

}
