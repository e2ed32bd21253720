/*
 * Handles the take-picture button: it runs the action callback if one was given, then always
 * dismisses the dialog.
 */
package com.bc.widget;

import android.view.View;

class TakePictureClickListener implements View.OnClickListener 
{
	final PickPictureDialog dialog;

	TakePictureClickListener(PickPictureDialog dialog)
	{
		this.dialog = dialog;
	}

	public void onClick(View v) {
		if (this.dialog.takePicCallback != null) {
			this.dialog.takePicCallback.onAction();
		}
		
		this.dialog.dismiss();
	}
}
