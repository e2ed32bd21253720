package com.velmelor;

import com.bc.widget.DialogCallback;

/**
 * Callback for the upload success message, where closing it does nothing more.
 */
class NoOpDialogListener implements DialogCallback {
	final DocNetTask task;

	NoOpDialogListener(DocNetTask arg1) {
		task = arg1;
	}

	@Override
	public void onConfirm(String arg0, String arg1) {
	}

}
