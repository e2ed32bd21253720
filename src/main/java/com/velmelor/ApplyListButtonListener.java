/*
 * Click handler that opens MyGroupApplyActivity, passing the activity's projectId and groupId as
 * the "ProjectID" and "GroupID" extras.
 */
package com.velmelor;

import android.content.Intent;
import android.view.View;

class ApplyListButtonListener implements View.OnClickListener {

	final MyGroupInfoActivity activity;
	
	ApplyListButtonListener(MyGroupInfoActivity act) {
		this.activity = act;
	}
	
	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		intent.setClass(activity.context,MyGroupApplyActivity.class);
		intent.putExtra("ProjectID", activity.projectId);
		intent.putExtra("GroupID", activity.groupId);
		
		activity.startActivity(intent);
	}
}
