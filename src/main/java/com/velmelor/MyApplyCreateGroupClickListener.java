/*
 * Opens CreateGroupActivity and passes the current projectId as the ProjectID extra.
 */
package com.velmelor;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

class MyApplyCreateGroupClickListener implements OnClickListener{

	final MyApplyActivity activity;
	MyApplyCreateGroupClickListener(MyApplyActivity activity){
		this.activity=activity;
	}
	public void onClick(View v) {
		Intent intent=new Intent();
	    intent.setClass(activity.context, CreateGroupActivity.class);
	    intent.putExtra("ProjectID", activity.projectId);
	    activity.startActivity(intent);
	}

}
