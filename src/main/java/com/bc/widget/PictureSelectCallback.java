/*
 * Notified when the choose-picture button is pressed, just before the dialog is dismissed.
 */
package com.bc.widget;

public interface PictureSelectCallback {
	public void onSelect();
}
