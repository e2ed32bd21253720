/*
 * Receives the multi-select dialog's comma-joined values and texts, checked ids and title on OK.
 */
package com.bc.widget;

public interface SubmitCallback {
	void onSubmit(String value, String text, long[] ids, String title);
}
