package com.bc.widget;

import android.view.View;

/**
 * OK of a DateChooserDialog: dismisses it, then hands the chosen month to its callback.
 */
class DateOkClickListener implements View.OnClickListener {
	final DateChooserDialog dialog;

	DateOkClickListener(DateChooserDialog dialog) {
		this.dialog = dialog;
	}

	public void onClick(View v) {
		dialog.dismiss();
		if (dialog.selectCallback != null) {
			dialog.selectCallback.onDateSelected(dialog.getChosenDate());
		}
	}
}
