/*
 * Dialog callback that, on confirm, leaves the upload screen through the task's activity
 * exitToMain.
 */
package com.velmelor;

import com.bc.widget.DialogCallback;

class ReturnOnConfirmListener implements DialogCallback {
	final DocNetTask task;

	ReturnOnConfirmListener(DocNetTask task) {
		this.task = task;
	}

	@Override
	public void onConfirm(String first, String second) {
		task.activity.exitToMain();
	}

}
