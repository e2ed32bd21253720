/*
 * Runs when the roll-back success dialog is confirmed. It opens MyGroupInfoActivity with the same
 * project and group ids and finishes the group detail screen, so back navigation skips it.
 */
package com.velmelor;

import android.content.Intent;

import com.bc.widget.DialogCallback;

class PGroupQuitSuccessListener implements DialogCallback
{
	final PGroupInfoTask task;
	PGroupQuitSuccessListener(PGroupInfoTask task)
	{
		this.task = task;
	}
	
	@Override
	public void onConfirm(String msg, String title)
	{
		Intent intent = new Intent(task.activity.context, MyGroupInfoActivity.class);
	    intent.putExtra("ProjectID", task.activity.projectId);
	    intent.putExtra("GroupID", task.activity.groupId);
	      
	    task.activity.startActivity(intent);
	    
        task.activity.finish();
	}
}
