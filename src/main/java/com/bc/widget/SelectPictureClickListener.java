/*
 * Handles the choose-picture button: it calls the select callback if one was given, then always
 * dismisses the dialog.
 */
package com.bc.widget;

import android.view.View;

class SelectPictureClickListener implements View.OnClickListener 
{
	final PickPictureDialog dialog;

	SelectPictureClickListener(PickPictureDialog dialog)
	{
		this.dialog = dialog;
	}

	public void onClick(View v) {
		if (this.dialog.selectPicCallback != null) {
			this.dialog.selectPicCallback.onSelect();
		}
		
		this.dialog.dismiss();
	}
}
