/*
 * Notified when the picture dialog's cancel button is pressed, before the dialog is dismissed.
 */
package com.bc.widget;

public interface PictureCancelCallback {
	public void onCancel();
}
