/*
 * Receives the list of selected file paths when the confirm button is clicked.
 */
package com.bc.widget.filepicker;

import java.util.ArrayList;

public interface SelectionConfirmListener {

	void onConfirm(ArrayList paths);

}
