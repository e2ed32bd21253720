package com.velmelor;

import com.bc.widget.DialogCallback;

/**
 * Leaves the upload screen once the submit success message is closed.
 */
class ReturnOnConfirmListener implements DialogCallback {
	final DocNetTask task;

	ReturnOnConfirmListener(DocNetTask arg1) {
		task = arg1;
	}

	@Override
	public void onConfirm(String arg0, String arg1) {
		task.activity.exitToMain();
	}

}
