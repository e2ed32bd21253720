/*
 * Shows a loading dialog kept in the activity's loadingLayout field, then starts GroupInfoTask2
 * with "SureGroup". That task dismisses the dialog once the reply arrives.
 */
package com.velmelor;

import com.bc.widget.InputConfirmListener;
import com.bc.widget.LoadingDialog;

class SureGroupConfirmListener implements InputConfirmListener {

	final SureGroupButtonListener listener;
	
	SureGroupConfirmListener(SureGroupButtonListener sureGroupButtonListener) {
		this.listener = sureGroupButtonListener;
	}
	
	@Override
	public void onConfirm(String roleName, Object roleInfo) {
			listener.activity.loadingLayout = new LoadingDialog(listener.activity.context, "正在处理中..", R.anim.loading, false);
			listener.activity.loadingLayout.show();
			
			new GroupInfoTask2(listener.activity).execute("SureGroup");
	}

}
