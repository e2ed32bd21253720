/*
 * On confirming removal, starts a "del" request with the member's memberid, then at once drops
 * that Student from teamerList and redraws without waiting for the server's answer.
 */
package com.velmelor;

import com.bc.bean.Student;
import com.bc.widget.InputConfirmListener;

class RemoveTeamerConfirmListener implements InputConfirmListener {

	final TeamerActionHandler listener;
	
	RemoveTeamerConfirmListener(TeamerActionHandler teamerActionHandler) {
		this.listener = teamerActionHandler;
	}
	
	@Override
	public void onConfirm(String roleName, Object roleInfo) {
		// The memberid string is built before the local removal, so removing the entry does not
		// change what the request sends.
		new TeamerListTask(listener.activity).execute("del", String.valueOf(((Student)roleInfo).getMemberid()));

		listener.activity.teamerList.remove(roleInfo);
		listener.activity.teamerAdapter.notifyDataSetChanged();
	}

}
