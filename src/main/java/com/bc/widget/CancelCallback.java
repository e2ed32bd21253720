/*
 * Receives the dialog title when the multi-select dialog's cancel button is pressed.
 */
package com.bc.widget;

public interface CancelCallback {
	void onResult(String title);
}
