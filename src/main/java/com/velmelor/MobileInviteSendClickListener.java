/*
 * Validates the phone number typed on MobileInviteActivity and, if it passes, asks for
 * confirmation before sending an invite. The text is stored on activity.mobile, which
 * MobileInviteSendTask later reads as its mobile parameter.
 */
package com.velmelor;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Toast;

import com.bc.util.DateTextUtils;
import com.bc.widget.ActionClickListener;
import com.bc.widget.ConfirmDialog;

class MobileInviteSendClickListener implements OnClickListener{

	final MobileInviteActivity activity;
	MobileInviteSendClickListener(MobileInviteActivity activity)
	{
		this.activity=activity;
	}
	public void onClick(View v) {
		if (!ActionClickListener.isFastClick())
        { 
        	 
             //防止重复点击
        	 activity.mobile=activity.mobileEdit.getText().toString();
            // The checks run in order: empty, not a phone number according to DateTextUtils, then
            // equal to the member's own mobile. The first check that fails shows its toast and
            // stops there.
            if(activity.mobile.equals(""))
            {
            	Toast.makeText(activity.getApplicationContext(), "手机号不能为空！", Toast.LENGTH_LONG).show();
            	
            }
            else if(!DateTextUtils.isPhoneNumber(activity.mobile))
            {
            	Toast.makeText(activity.getApplicationContext(), "请输入正确的手机号！", Toast.LENGTH_LONG).show();
            	
            }
            else if(activity.mobile.equals(activity.member.getMobile()))
            {
            	Toast.makeText(activity.getApplicationContext(), "自己不能邀请自己哦！", Toast.LENGTH_LONG).show();
            	
            }
            else
            {
            	// The confirm dialog hands off to MobileInviteConfirmListener, which shows the
            	// loading dialog and starts the send task.
            	new ConfirmDialog(activity.context,"您确定要对此人发送邀请信息？",null,new MobileInviteConfirmListener(this),null).show();
            }
         
        }

	}
	

}
