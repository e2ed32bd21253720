/*
 * Opens BbsActivity for the project shown on ProjectInfoActivity when its action is clicked,
 * passing the project id as the ProjectID extra.
 */
package com.velmelor;

import android.content.Intent;
import android.view.View;

import com.bc.widget.ActionClickListener;

class BbsOpenClickListener extends ActionClickListener
{
    final ProjectInfoActivity activity;
    
    BbsOpenClickListener(ProjectInfoActivity activity)
    {
    	this.activity = activity;
    }

	@Override
	public void onActionClick(View v) 
	{
		Intent intent=new Intent();
		intent.setClass(activity.context, BbsActivity.class);
		intent.putExtra("ProjectID", activity.projectid);
		activity.startActivity(intent);
	}

}
