/*
 * When the invite confirmation is accepted, this shows a loading dialog stored in the activity's
 * listLoader, which StudentListTask dismisses later. It then runs the "SendInvite" action, passing
 * the dialog's custom data as the second string; that data is the invited student's member id
 * supplied by StudentInviteClickListener.
 */
package com.velmelor;

import com.bc.widget.InputConfirmListener;
import com.bc.widget.LoadingDialog;

/**
 * 发送组队邀请确认回调
 */
class InviteConfirmListener2 implements InputConfirmListener {

	final StudentInviteClickListener parent;
	
	InviteConfirmListener2 (StudentInviteClickListener parent) {
		this.parent = parent;
	}
	
	@Override
	public void onConfirm(String inputValue, Object customData) {
		this.parent.activity.listLoader = new LoadingDialog(
				this.parent.activity.context, "正在处理中...");
		this.parent.activity.listLoader.show();
		new StudentListTask(this.parent.activity).execute(
				new String[]{"SendInvite", String.valueOf(customData)});
	}

}
