package com.bc.widget;

import java.util.Date;

/**
 * Receives the date picked in a DateChooserDialog.
 */
public interface DateSelectCallback {
	void onDateSelected(Date date);
}
