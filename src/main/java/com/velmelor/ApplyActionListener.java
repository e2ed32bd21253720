/*
 * Handles the action buttons on a row of MyGroupApplyActivity's application list, each behind a
 * ConfirmDialog. Action 0 calls the applicant's mobile through DialCallListener2. Actions 1 and 2
 * pass the row position to AgreeApplyListener or RefuseApplyListener, which start GroupApplyTask.
 */
package com.velmelor;

import android.text.TextUtils;

import com.bc.adapter.ApplyActionListener2;
import com.bc.bean.ApplyInfo;
import com.bc.widget.ConfirmDialog;

class ApplyActionListener implements ApplyActionListener2 {
	
	final MyGroupApplyActivity activity;
	
	ApplyActionListener(MyGroupApplyActivity activity){
		this.activity = activity;
	}

	@Override
	public void onApplyAction(int actionId,int position) {
		// A position at or past the list size is ignored, and so is any action id other than 0, 1
		// or 2.
		if(activity.applyList.size() > position){			
			if(actionId == 0){
	            String mobile = ((ApplyInfo) activity.applyList.get(position)).getMobile();
	            // When the applicant has no mobile number, no dialog opens.
	            if(!TextUtils.isEmpty(mobile)){
	                //弹出确认框，拨打电话
	                ConfirmDialog confirmDialog = new ConfirmDialog(activity.context , 
	                        "您确认拨打电话："+mobile+"？", mobile , new DialCallListener2(this),null);
	                confirmDialog.show();
	            }
	        } else if(actionId == 1){
	        	ApplyInfo item = (ApplyInfo) activity.applyList.get(position);
	            // The position, not the item, is the dialog payload; it reaches AgreeApplyListener
	            // as the obj argument.
	            ConfirmDialog confirmDialog = new ConfirmDialog(activity.context,
	                    "您确认通过("+item.getMembername() + ")的申请？",
	                    position, new AgreeApplyListener(this), null);
	            confirmDialog.show();
	        } else if(actionId == 2){
	        	ApplyInfo item = (ApplyInfo) activity.applyList.get(position);
	            ConfirmDialog confirmDialog = new ConfirmDialog(activity.context,
	                    "您确认拒绝("+ item.getMembername() + ")的申请？",
	                    position, new RefuseApplyListener(this), null);
	            confirmDialog.show();
	        }
		}
	}

}
