/*
 * Callback given to the member grid adapter. On an add click it opens TeamerAddActivity with the
 * project and group ids, but only when the activity's isOwner is set.
 */
package com.velmelor;

import android.content.Intent;

import com.bc.adapter.TeamerActionListener2;

class TeamerAddListener implements TeamerActionListener2 {

	final GroupInfoTask2 task;
	
	TeamerAddListener(GroupInfoTask2 groupInfoTask2) {
		this.task = groupInfoTask2;
	}
	
	@Override
	public void onAddClick(int position) {
		// Non-owners get no response, whatever position is passed.
		if (task.activity.isOwner) {
			Intent intent = new Intent();
			intent.setClass(task.activity.context,TeamerAddActivity.class);
			intent.putExtra("ProjectID", task.activity.projectId);
			intent.putExtra("GroupID", task.activity.groupId);
			
			task.activity.startActivity(intent);
		}
	}


}
