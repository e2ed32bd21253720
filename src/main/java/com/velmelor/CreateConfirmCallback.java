/*
 * Runs after the user confirms the submit dialog. It shows a loading dialog on the entry activity,
 * then starts the background save chain.
 */
package com.velmelor;

import com.bc.widget.InputConfirmListener;
import com.bc.widget.LoadingDialog;

//确认提交
class CreateConfirmCallback implements InputConfirmListener {
	final CreateIndividualSubmitClickListener submitListener;
	CreateConfirmCallback(CreateIndividualSubmitClickListener listener){
		this.submitListener = listener;
	}
	@Override
	public void onConfirm(String check, Object extra) {
		// The dialog is kept in unitDialog so that CreateIndividualTask can close it once the save
		// or create request ends.
		submitListener.activity.unitDialog = new LoadingDialog(submitListener.activity.context, "正在处理中..", R.anim.loading, false);
		submitListener.activity.unitDialog.show();
		// The "save" action stores the student information first. On success, its handleResult
		// starts a second task for "Create".
		new CreateIndividualTask(submitListener.activity).execute(new String[]{"save"});
	}
		
}
