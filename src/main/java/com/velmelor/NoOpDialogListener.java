/*
 * Dialog callback whose confirm takes no action, so confirming the upload result leaves the user
 * on the document screen.
 */
package com.velmelor;

import com.bc.widget.DialogCallback;

class NoOpDialogListener implements DialogCallback {
	final DocNetTask task;

	NoOpDialogListener(DocNetTask task) {
		this.task = task;
	}

	@Override
	public void onConfirm(String first, String second) {
	}

}
