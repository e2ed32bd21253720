/*
 * Runs when the reset-success dialog is confirmed. It closes NewPasswordActivity through the app
 * helper, opens the login screen, then finishes the current activity.
 */
package com.velmelor;

import android.content.Intent;

import com.bc.widget.DialogCallback;

class NewPasswordSuccessListener implements DialogCallback
{
	final NewPasswordModifyTask task;
	NewPasswordSuccessListener(NewPasswordModifyTask task)
	{
		this.task = task;
	}
	
	@Override
	public void onConfirm(String msg, String title)
	{
		Intent item = new Intent();
    	
		item.setClass(task.activity, LoginActivity.class);
		((BaseApplication)task.activity.getApplication()).getAppHelper().finishActivityOfClass(NewPasswordActivity.class);
    	task.activity.startActivity(item);
    	task.activity.finish();
	}
}
