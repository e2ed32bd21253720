/*
 * After the user confirms the join dialog, this shows a loading dialog and starts an ApplyJoinTask
 * with the "applyjoin" action. The dialog is stored on the activity's loadingDialog field, which
 * is where ApplyJoinTask looks for it to dismiss it when the request finishes.
 */
package com.velmelor;

import com.bc.widget.InputConfirmListener;
import com.bc.widget.LoadingDialog;

/**
 * 加入组队确认回调
 */
class ApplyJoinConfirmListener implements InputConfirmListener {

	final ApplyJoinSubmitListener parent;
	
	ApplyJoinConfirmListener ( ApplyJoinSubmitListener parent) {
		this.parent = parent;
	}
	
	@Override
	public void onConfirm(String inputValue, Object customData) {
		this.parent.activity.loadingDialog = new LoadingDialog(
								this.parent.activity.context, "申请提交中..");
		this.parent.activity.loadingDialog.show();
		new ApplyJoinTask(this.parent.activity).execute(new String[]{"applyjoin"});
	}

}
