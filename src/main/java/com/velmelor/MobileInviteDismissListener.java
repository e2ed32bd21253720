/*
 * Callback from the invite-success dialog that leaves MobileInviteActivity through exitToMain.
 */
package com.velmelor;

import com.bc.widget.DialogCallback;

class MobileInviteDismissListener implements DialogCallback{

	final MobileInviteSendTask owner;
	MobileInviteDismissListener(MobileInviteSendTask owner)
	{
		this.owner=owner;
	}
	@Override
	public void onConfirm(String type, String value) {
		owner.activity.exitToMain();
	}

}
