/*
 * Confirming the error dialog shown after a failed entry check leaves the form through exitToMain,
 * without retrying.
 */
package com.velmelor;

import com.bc.widget.DialogCallback;

class RetryDialogListener implements DialogCallback {
	final CreateIndividualTask task;
	RetryDialogListener(CreateIndividualTask task){
		this.task = task;
	}
	@Override
	public void onConfirm(String status, String height) {
	  task.activity.exitToMain();
	}
	
}
