/*
 * Action click handler that opens MyGroupTeamerActivity, passing the activity's projectId and
 * groupId as the "ProjectID" and "GroupID" extras.
 */
package com.velmelor;

import android.content.Intent;
import android.view.View;

import com.bc.widget.ActionClickListener;

class TeamerListButtonListener extends ActionClickListener {

	final MyGroupInfoActivity activity;
	
	TeamerListButtonListener(MyGroupInfoActivity act) {
		this.activity = act;
	}
	
	@Override
	public void onActionClick(View view) {
		Intent intent = new Intent();
		intent.setClass(activity.context,MyGroupTeamerActivity.class);
		intent.putExtra("ProjectID", activity.projectId);
		intent.putExtra("GroupID", activity.groupId);
		
		activity.startActivity(intent);
	}
}
