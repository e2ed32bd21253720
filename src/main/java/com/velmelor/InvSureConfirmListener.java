/*
 * Runs when the confirmed-invitation dialog is accepted. It opens InvInfoActivity with the same
 * project and invitation ids, removes ProjectInfoActivity from the stack if it is there, and
 * finishes the current screen.
 */
package com.velmelor;

import android.content.Intent;

import com.bc.widget.DialogCallback;

class InvSureConfirmListener implements DialogCallback
{
	final IndividualInfoTask task;
	InvSureConfirmListener(IndividualInfoTask task)
	{
		this.task = task;
	}
	
	@Override
	public void onConfirm(String mode, String verify)
	{
		Intent item = new Intent();
		    
        item.setClass(task.activity.context, InvInfoActivity.class);
        
        item.putExtra("ProjectID", task.activity.projectId);
        item.putExtra("InvID", task.activity.invId);

        task.activity.startActivity(item);
        
        //消除Activity
        if(task.activity.isActivityStacked(ProjectInfoActivity.class))
        	task.activity.removeActivity(ProjectInfoActivity.class);
        
        task.activity.finish();
	}
}
