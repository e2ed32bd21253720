/*
 * Callback for the invite-success message dialog. Its onConfirm is empty, so confirming triggers
 * no further action here.
 */
package com.velmelor;

import com.bc.widget.DialogCallback;

/**
 * 邀请成功的提示语的回调
 */
class InviteSuccessListener implements DialogCallback {

	final StudentListTask task;
	
	InviteSuccessListener (StudentListTask parent) {
		this.task = parent;
	}
	
	@Override
	public void onConfirm(String name, String value) {
	}

}
