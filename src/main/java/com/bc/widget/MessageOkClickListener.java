package com.bc.widget;

import android.view.View;

/**
 * OK of a MessageDialog: dismisses it, then calls its callback if one is set.
 */
class MessageOkClickListener implements View.OnClickListener {
	final MessageDialog dialog;

	MessageOkClickListener(MessageDialog dialog) {
		this.dialog = dialog;
	}

	public void onClick(View v) {
		dialog.dismiss();
		if (dialog.callback != null) {
			dialog.callback.onConfirm(dialog.title, dialog.message);
		}
	}
}
