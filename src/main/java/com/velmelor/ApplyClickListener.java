/*
 * Routes an apply tap on the project screen. A stored isimp flag of 0 sends the user to
 * PersonalActivity; otherwise individual projects open CreateIndividualActivity and team projects
 * open MyApplyActivity, each with the project id as ProjectID.
 */
package com.velmelor;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.bc.util.SharedPrefs;

class ApplyClickListener implements OnClickListener
{
    final ProjectInfoActivity activity;
    
    ApplyClickListener(ProjectInfoActivity activity)
    {
    	this.activity = activity;
    }

	@Override
	public void onClick(View p1) 
	{
		// Read again on every click, defaulting to 0 when never stored, and cached on the
		// activity.
		activity.isimp=SharedPrefs.getInt(activity.context, "isimp", 0);
		if(activity.isimp==0)
		{
			Intent intent=new Intent();
    		intent.setClass(activity.context, PersonalActivity.class);
    	    intent.putExtra("ProjectID", activity.projectid);
    	    activity.startActivity(intent);
		}
		else
		{
			Intent intent=new Intent();
			if(activity.isindividual==1) 
				intent.setClass(activity.context, CreateIndividualActivity.class);
			else 
				intent.setClass(activity.context, MyApplyActivity.class);
    	    intent.putExtra("ProjectID", activity.projectid);
    	    activity.startActivity(intent);
		}
	}

}
