/*
 * Dialog callback that leaves the upload screen through the activity's exitToMain on confirm,
 * ignoring both strings.
 */
package com.velmelor;

class DismissActivityListener implements com.bc.widget.DialogCallback
{
	final GroupUploadTask task;

	DismissActivityListener(GroupUploadTask task) {
		this.task = task;
	}

	@Override
	public void onConfirm(String first, String second)
	{
		task.activity.exitToMain();
	}
}
