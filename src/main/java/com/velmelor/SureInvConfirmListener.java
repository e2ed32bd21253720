/*
 * After confirmation, shows a loading dialog kept in the activity's loadingLayout field and starts
 * IndividualInfoTask with the single action "SureInv". This matches the SureGroup flow, where the
 * task dismisses that dialog.
 */
package com.velmelor;

import com.bc.widget.InputConfirmListener;
import com.bc.widget.LoadingDialog;

class SureInvConfirmListener implements InputConfirmListener {

	final SureInvButtonListener listener;
	
	SureInvConfirmListener(SureInvButtonListener sureInvButtonListener) {
		this.listener = sureInvButtonListener;
	}
	
	@Override
	public void onConfirm(String roleName, Object roleInfo) {
			listener.activity.loadingLayout = new LoadingDialog(listener.activity.context, "正在处理中..", R.anim.loading, false);
			listener.activity.loadingLayout.show();
			
			new IndividualInfoTask(listener.activity).execute(new String[]{"SureInv"});
	}

}
