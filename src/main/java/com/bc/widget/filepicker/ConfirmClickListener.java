/*
 * Passes the selector's checked file paths to the confirm listener on click; without a listener
 * the click does nothing.
 */
package com.bc.widget.filepicker;

import android.view.View;

class ConfirmClickListener implements View.OnClickListener
{
	final FileSelectorView selector;

	ConfirmClickListener(FileSelectorView selector)
	{
		super();
		this.selector = selector;
	}

	public void onClick(View v) {
		if (this.selector.confirmListener != null) {
			this.selector.confirmListener.onConfirm(this.selector.getSelectedPaths());
		}
	}
}
