/*
 * Runs when the user confirms the invite dialog: it shows a loading dialog and starts
 * SendInviteTask.
 */
package com.velmelor;

import com.bc.widget.InputConfirmListener;
import com.bc.widget.LoadingDialog;

class InviteConfirmListener implements InputConfirmListener
{
	final InviteSubmitClickListener submitter;
	
	InviteConfirmListener(InviteSubmitClickListener submitter) { this.submitter = submitter; }
    
    /**
     * 邀请确认执行
     */
    @Override
    public void onConfirm(String text, Object object)
    {
    	// Stored on the activity so SendInviteTask can dismiss it when the result arrives. The
    	// object is passed on as the mobile text, and a null object becomes the string "null".
    	submitter.activity.loadingDialog = new LoadingDialog(submitter.activity.context, "正在处理中...");
    	submitter.activity.loadingDialog.show();
    	new SendInviteTask(submitter.activity).execute(new String[]{"SendInvite", String.valueOf(object)});
    }
}
