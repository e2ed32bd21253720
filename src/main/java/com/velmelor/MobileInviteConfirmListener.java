/*
 * Runs when the invite is confirmed. It shows a loading dialog, kept on the activity's
 * unusedDialog field, then starts MobileInviteSendTask, whose result handler dismisses that
 * dialog.
 */
package com.velmelor;

import com.bc.widget.InputConfirmListener;
import com.bc.widget.LoadingDialog;

class MobileInviteConfirmListener implements InputConfirmListener{

	final MobileInviteSendClickListener owner;
	MobileInviteConfirmListener(MobileInviteSendClickListener owner)
	{
		this.owner=owner;
	}
	@Override
	public void onConfirm(String key, Object value) 
	{
		owner.activity.unusedDialog=new LoadingDialog(owner.activity.context,"正在发送中...");
		owner.activity.unusedDialog.show();
	
		new MobileInviteSendTask(owner.activity).execute(new String[] { "SendInvite" });
		
	}

}
