package com.bc.widget;

/**
 * Called when the OK button of a GroupSelectDialog is pressed: the chosen item's value and text and
 * its index, plus the dialog title as extra. With nothing chosen, value and text are "" and index
 * is -1; the dialog stays open and the listener decides whether to close it.
 */
public interface ItemSelectListener {
	void onItemSelected(String value, String text, int index, String extra);
}
