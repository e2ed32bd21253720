/*
 * Handles the picture dialog's cancel button by notifying the optional cancel callback and then
 * always dismissing the dialog.
 */
package com.bc.widget;

import android.view.View;

class CancelPickClickListener implements View.OnClickListener 
{
	final PickPictureDialog dialog;

	CancelPickClickListener(PickPictureDialog dialog)
	{
		this.dialog = dialog;
	}

	public void onClick(View v) {
		if (this.dialog.cancelCallback != null) {
			this.dialog.cancelCallback.onCancel();
		}
		
		this.dialog.dismiss();
	}
}
