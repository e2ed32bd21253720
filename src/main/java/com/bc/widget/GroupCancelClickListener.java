package com.bc.widget;

import android.view.View;

/**
 * Cancel of a GroupSelectDialog. With a cancel callback set, the dialog is not hidden here; the
 * callback gets the title and decides.
 */
class GroupCancelClickListener implements View.OnClickListener {
	final GroupSelectDialog dialog;

	GroupCancelClickListener(GroupSelectDialog dialog) {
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
