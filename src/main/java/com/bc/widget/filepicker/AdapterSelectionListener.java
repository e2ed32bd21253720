/*
 * Gets the new selected count after each user checkbox change in the file list.
 */
package com.bc.widget.filepicker;

public interface AdapterSelectionListener {

	void onCountChanged(int count);
}
