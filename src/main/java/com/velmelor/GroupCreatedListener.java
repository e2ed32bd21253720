/*
 * After a group is created and the user confirms its message, opens the group's info page and
 * closes the screens that led here.
 */
package com.velmelor;

import android.content.Intent;

import com.bc.widget.DialogCallback;

class GroupCreatedListener implements DialogCallback {
		
	final CreateGroupTask task;
	
	GroupCreatedListener(CreateGroupTask instance) {
		task = instance;
	}
	
	@Override
	public void onConfirm(String first, String second) {
		Intent intent = new Intent();
		intent.setClass(task.activity.context, MyGroupInfoActivity.class);
		intent.putExtra("ProjectID", task.activity.projectId);
		// The Create reply's data holds the new group's id as text, so Integer.valueOf throws if
		// it is not a whole number.
		intent.putExtra("GroupID", Integer.valueOf(task.activity.createResult.getData()));
		task.activity.startActivity(intent);	
		
		// ProjectInfoActivity and MyApplyActivity are removed only when they are on the stack, and
		// this activity finishes last.
		if (task.activity.isActivityStacked(ProjectInfoActivity.class)) {
			task.activity.removeActivity(ProjectInfoActivity.class);
		}
		if (task.activity.isActivityStacked(MyApplyActivity.class)) {
			task.activity.removeActivity(MyApplyActivity.class);
		}
		task.activity.finish();
		
	}	
}
