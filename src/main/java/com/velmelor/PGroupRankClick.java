/*
 * Opens ProjectRankActivity when clicked, passing the activity's projectId as the "ProjectID"
 * extra. The group detail screen stays on the stack beneath it.
 */
package com.velmelor;

import android.content.Intent;
import android.view.View;

import com.bc.widget.ActionClickListener;

class PGroupRankClick extends ActionClickListener
{
	final PGroupInfoActivity activity;
	PGroupRankClick(PGroupInfoActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v)
	{
		Intent intent = new Intent();
	    intent.setClass(activity.context, ProjectRankActivity.class);
	    intent.putExtra("ProjectID", activity.projectId);
	    activity.startActivity(intent);
	}
}
