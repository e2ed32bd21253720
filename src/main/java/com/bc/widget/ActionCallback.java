package com.bc.widget;

/**
 * A plain action with no arguments, e.g. PickPictureDialog's take-picture button.
 */
public interface ActionCallback {
	void onAction();
}
