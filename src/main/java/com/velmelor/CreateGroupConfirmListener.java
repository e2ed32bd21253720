/*
 * Runs when the user confirms the create-group dialog. It opens a loading dialog on the activity
 * and then starts the save step, whose success leads on to the Create request.
 */
package com.velmelor;

import com.bc.widget.InputConfirmListener;
import com.bc.widget.LoadingDialog;

class CreateGroupConfirmListener implements InputConfirmListener {
	
	final CreateGroupSubmitListener createGroupSubmitListener;
	
	CreateGroupConfirmListener(CreateGroupSubmitListener instance) {
		createGroupSubmitListener = instance;
	}
	
	@Override
	public void onConfirm(String value, Object param) {
		createGroupSubmitListener.activity.loadingDialog = new LoadingDialog(createGroupSubmitListener.activity.context, "正在处理中..", R.anim.loading, false);
		createGroupSubmitListener.activity.loadingDialog.show();
		// CreateGroupTask dismisses this loading dialog when save fails or when Create finishes.
		new CreateGroupTask(createGroupSubmitListener.activity).execute("save");
	}
}
