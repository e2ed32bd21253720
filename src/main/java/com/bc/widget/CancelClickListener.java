/*
 * Handles the multi-select dialog's cancel button. If a cancel callback is registered, it gets the
 * title and the dialog stays open unless the callback closes it; otherwise the dialog is hidden.
 */
package com.bc.widget;

import android.view.View;

class CancelClickListener implements android.view.View.OnClickListener {
	final MultiSelectDialog dialog;

	CancelClickListener(MultiSelectDialog dialog) {
		super();
		this.dialog = dialog;
	}

	public void onClick(View v) {
		if (this.dialog.cancelCallback != null) {
			this.dialog.cancelCallback.onResult(this.dialog.title);
		} else {
			this.dialog.hide();
		}
	}
}
