/*
 * Confirm callback for the invite success dialog; it leaves the contacts screen through
 * exitToMain.
 */
package com.velmelor;

import com.bc.widget.DialogCallback;

class InviteResultListener implements DialogCallback
{
	final SendInviteTask task;
	
	InviteResultListener(SendInviteTask task) { this.task = task; }
	
	@Override
	public void onConfirm(String keys, String values) { task.activity.exitToMain(); }
}
