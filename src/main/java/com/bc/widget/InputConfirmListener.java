package com.bc.widget;

/**
 * Called when the confirm button of a ConfirmDialog is pressed, after the dialog is dismissed. value
 * is the dialog's title; tag is the object given to the dialog (null if none).
 */
public interface InputConfirmListener {
	void onConfirm(String value, Object tag);
}
