/*
 * Navigation click for the group screen. When currentActivityClass reports GroupListActivity, it
 * leaves through exitToMain; otherwise it opens MyGroupTeamerActivity with the activity's
 * ProjectID and GroupID extras.
 */
package com.velmelor;

import android.content.Intent;
import android.view.View;

import com.bc.widget.ActionClickListener;

class GroupNavClickListener extends ActionClickListener {
	final MDGroupActivity activity;

	GroupNavClickListener(MDGroupActivity act) {
		activity = act;
	}

	@Override
	public void onClick(View view) {
		if (activity.currentActivityClass() == GroupListActivity.class)
			activity.exitToMain();
		else {
			Intent intent = new Intent();
			intent.setClass(activity.context, MyGroupTeamerActivity.class);
			intent.putExtra("ProjectID", activity.projectId);
			intent.putExtra("GroupID", activity.groupId);
			activity.startActivity(intent);
		}
	}
}
