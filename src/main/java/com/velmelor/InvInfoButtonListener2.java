/*
 * Action click handler that opens MDIndividualActivity, passing the activity's projectId and invId
 * as the "ProjectID" and "InvID" extras.
 */
package com.velmelor;

import android.content.Intent;
import android.view.View;

import com.bc.widget.ActionClickListener;

class InvInfoButtonListener2 extends ActionClickListener {

	final MyInvInfoActivity activity;
	
	InvInfoButtonListener2(MyInvInfoActivity act) {
		this.activity = act;
	}
	
	@Override
	public void onActionClick(View view) {
		Intent intent = new Intent();
		intent.setClass(activity.context,MDIndividualActivity.class);
		intent.putExtra("ProjectID", activity.projectId);
		intent.putExtra("InvID", activity.invId);
		
		activity.startActivity(intent);
	}
}
