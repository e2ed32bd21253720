/*
 * Runs when the success message after creating an entry is confirmed. It opens the new entry's
 * page with the project id and the new entry id, closes the project detail screen if it is
 * stacked, and finishes the form.
 */
package com.velmelor;

import android.content.Intent;

import com.bc.widget.DialogCallback;

//报名成功后打开项目页
class OpenInvInfoDialogListener implements DialogCallback {
	final CreateIndividualTask task;
	OpenInvInfoDialogListener(CreateIndividualTask task){
		this.task = task;
	}
	@Override
	public void onConfirm(String status, String height) {
		Intent intent = new Intent();
		intent.setClass(task.activity.context, InvInfoActivity.class);
		intent.putExtra("ProjectID", task.activity.projectId);
		// Integer.valueOf needs the Create response data to be a decimal number, which is read as
		// the new entry id.
		intent.putExtra("InvID", Integer.valueOf(task.activity.checkResult.getData()));
		task.activity.startActivity(intent);
		//如果从项目详细页跳转过来的，则关闭项目详细页
		if(task.activity.isActivityStacked(ProjectInfoActivity.class)){
			task.activity.removeActivity(ProjectInfoActivity.class);
		}
		// The form is finished last, so the entry page takes its place.
		task.activity.finish();
	}

}
