/*
 * Handles the action buttons on a row of MyApplyActivity's invite list, each behind a
 * ConfirmDialog. Action 0 calls the invite owner's mobile through DialCallListener. Actions 1 and
 * 2 pass the row position to AgreeInviteListener or RefuseInviteListener, which start
 * ApplyQueryTask.
 */
package com.velmelor;

import android.text.TextUtils;

import com.bc.bean.Invite;
import com.bc.widget.ConfirmDialog;

class InviteActionListener implements com.bc.adapter.InviteActionListener  {
	
	final MyApplyActivity activity;
	
	InviteActionListener(MyApplyActivity activity){
		this.activity = activity;		
	}

	@Override
	public void onInviteAction(int actionId,int position) {		
		// A position at or past the list size is ignored, and so is any action id other than 0, 1
		// or 2.
		if(activity.inviteList.size() > position){			
			if(actionId == 0){
	            String mobile = ((Invite) activity.inviteList.get(position)).getOwnermobile();
	            // When the owner has no mobile number, no dialog opens.
	            if(!TextUtils.isEmpty(mobile)){
	                //弹出确认框，拨打电话
	                ConfirmDialog confirmDialog = new ConfirmDialog(activity.context ,
	                        "您确认拨打电话："+mobile+"？", mobile , new DialCallListener(this),null);
	                confirmDialog.show();
	            }
	        } else if(actionId == 1){
	        	Invite item = (Invite) activity.inviteList.get(position);
	            // The position is the dialog payload; ApplyQueryTask later stores it in totalCount
	            // so the success callback can update that row.
	            ConfirmDialog confirmDialog = new ConfirmDialog(activity.context,
	                    "您确认通过("+item.getOwnername() + ")的邀请？",
	                    position,new AgreeInviteListener(this),null);
	            confirmDialog.show();
	        } else if(actionId == 2){
	        	Invite item = (Invite) activity.inviteList.get(position);
	            ConfirmDialog confirmDialog = new ConfirmDialog(activity.context,
	                    "您确认拒绝("+ item.getOwnername() + ")的邀请？",
	                    position, new RefuseInviteListener(this), null);
	            confirmDialog.show();
	        }
		}
	}

}
