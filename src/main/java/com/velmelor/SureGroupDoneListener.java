/*
 * Runs when the success dialog after SureGroup is confirmed. It opens PGroupInfoActivity for the
 * same project and group, removes any stacked ProjectInfoActivity, then finishes the current
 * screen.
 */
package com.velmelor;

import android.content.Intent;

import com.bc.widget.DialogCallback;

class SureGroupDoneListener implements DialogCallback {

	final GroupInfoTask2 task;
	
	SureGroupDoneListener(GroupInfoTask2 groupInfoTask2) {
		this.task = groupInfoTask2;
	}
	
	@Override
	public void onConfirm(String text, String data) {
		Intent intent = new Intent();
		intent.setClass(task.activity.context,PGroupInfoActivity.class);
		intent.putExtra("ProjectID", task.activity.projectId);
		intent.putExtra("GroupID", task.activity.groupId);
		
		task.activity.startActivity(intent);
		// Guarded by isActivityStacked, so removeActivity is called only while a
		// ProjectInfoActivity is present.
		if (task.activity.isActivityStacked(ProjectInfoActivity.class)) {
			task.activity.removeActivity(ProjectInfoActivity.class);
		}
	    
		task.activity.finish();
	}

}
