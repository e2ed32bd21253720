package com.bc.widget;

import android.view.View;

/**
 * Cancel of a DateChooserDialog: dismisses it, then calls its cancel callback if one is set.
 */
class DateCancelClickListener implements View.OnClickListener {
	final DateChooserDialog dialog;

	DateCancelClickListener(DateChooserDialog dialog) {
		this.dialog = dialog;
	}

	public void onClick(View v) {
		dialog.dismiss();
		if (dialog.cancelCallback != null) {
			dialog.cancelCallback.onResult(dialog.title);
		}
	}
}
