package com.bc.widget;

/**
 * Called when the OK button of a MessageDialog is pressed, after the dialog is dismissed; it gets
 * the dialog's title and message.
 */
public interface DialogCallback {
	void onConfirm(String first, String second);
}
