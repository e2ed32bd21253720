/*
 * Confirm handler for the error dialog shown when the create-group check fails. It leaves the
 * screen through exitToMain.
 */
package com.velmelor;

import com.bc.widget.DialogCallback;

class ErrorDialogListener implements DialogCallback {
	
	final CreateGroupTask task;
	
	ErrorDialogListener(CreateGroupTask instance) {
		task = instance;
	}

	@Override
	public void onConfirm(String first, String second) {
		task.activity.exitToMain(); 
	}
	
}
