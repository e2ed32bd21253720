package com.bc.widget;

import android.view.View;

/**
 * Cancel of a ConfirmDialog: dismisses it, then calls its cancel callback if one is set.
 */
class ConfirmCancelClickListener implements View.OnClickListener {
	final ConfirmDialog dialog;

	ConfirmCancelClickListener(ConfirmDialog dialog) {
		this.dialog = dialog;
	}

	public void onClick(View v) {
		dialog.dismiss();
		if (dialog.cancelCallback != null) {
			dialog.cancelCallback.onResult(dialog.title);
		}
	}
}
