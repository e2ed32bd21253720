/*
 * Opens GroupUploadActivity when clicked, passing the activity's project and group ids as the
 * "ProjectID" and "GroupID" extras. The current screen stays on the stack.
 */
package com.velmelor;

import android.content.Intent;
import android.view.View;

import com.bc.widget.ActionClickListener;

class PGroupUploadClick extends ActionClickListener
{
	final PGroupInfoActivity activity;
	PGroupUploadClick(PGroupInfoActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v)
	{
		Intent intent = new Intent();
		    
	    intent.setClass(activity.context, GroupUploadActivity.class);
	    intent.putExtra("ProjectID", activity.projectId);
	    intent.putExtra("GroupID", activity.groupId);
	    activity.startActivity(intent);
	}
}
