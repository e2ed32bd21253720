package com.bc.widget;

import android.view.View;

/**
 * Confirm of a ConfirmDialog: dismisses it, then calls its listener if one is set.
 */
class ConfirmOkClickListener implements View.OnClickListener {
	final ConfirmDialog dialog;

	ConfirmOkClickListener(ConfirmDialog dialog) {
		this.dialog = dialog;
	}

	public void onClick(View v) {
		dialog.dismiss();
		if (dialog.confirmListener != null) {
			dialog.confirmListener.onConfirm(dialog.title, dialog.tag);
		}
	}
}
