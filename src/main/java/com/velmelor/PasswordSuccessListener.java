/*
 * Runs when the password-change success dialog is confirmed, and leaves the screen through
 * exitToMain.
 */
package com.velmelor;

import com.bc.widget.DialogCallback;

class PasswordSuccessListener implements DialogCallback
{
	final PasswordModifyTask task;
	PasswordSuccessListener(PasswordModifyTask task)
	{
		this.task = task;
	}
	
	@Override
	public void onConfirm(String msg, String title)
	{
		task.activity.exitToMain();
	}
}
