/*
 * Dialog callback whose confirm ignores its arguments and takes no action.
 */
package com.velmelor;

class DoNothingConfirmListener implements com.bc.widget.DialogCallback
{
	final GroupUploadTask task;

	DoNothingConfirmListener(GroupUploadTask task) {
		this.task = task;
	}

	@Override
	public void onConfirm(String first, String second) {
	}
}
