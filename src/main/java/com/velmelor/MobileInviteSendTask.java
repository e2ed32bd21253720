/*
 * Sends an invite-by-mobile request to the "student" controller. It takes the project id, group
 * id, member id and entered mobile from MobileInviteActivity. The response is stored on
 * activity.responseResult in the background and read back by handleResult on the main thread.
 */
package com.velmelor;

import android.os.AsyncTask;

import com.bc.netcore.NetClient;
import com.bc.netcore.RequestParams;
import com.bc.widget.MessageDialog;

class MobileInviteSendTask 
extends AsyncTask 
{

	final MobileInviteActivity activity;
	MobileInviteSendTask(MobileInviteActivity activity)
	{
		this.activity=activity;
	}
	
	public String requestInBackground(String... args)
	{
		String action=args[0];
        if(action.equals("SendInvite"))
        {
        	RequestParams requestParams=new RequestParams();
        	requestParams.setController("student");
        	requestParams.setAction("invitebymobile");
        	requestParams.addParam("projectid", String.valueOf(activity.projectId));
        	requestParams.addParam("groupid", String.valueOf(activity.groupId));
        	requestParams.addParam("memberid", String.valueOf(activity.member.getId()));
        	requestParams.addParam("mobile", activity.mobile);
            activity.responseResult=NetClient.fetch(requestParams);
        }
        return action;
		
		
	}
	
	public void handleResult(String result) 
	{
		if(result.equals("SendInvite"))
        {

	        	
            // The loading dialog opened by MobileInviteConfirmListener is dismissed before either
            // result dialog appears. The null check covers runs where that dialog was never
            // created.
            if(activity.unusedDialog!=null&&activity.unusedDialog.isShowing())
            activity.unusedDialog.dismiss();
            if(activity.responseResult.isError())  //获取数据错误
            {
                // The error dialog has no callback, so the user stays on this screen and can edit
                // and send again.
                new MessageDialog(activity.context,"提示信息！", activity.responseResult.getMessage(),null).show();
            }
            else
            {
            	// Only the success dialog passes a callback, so closing it leaves the activity
            	// through MobileInviteDismissListener.
            	new MessageDialog(activity.context,"提示信息","邀请发送成功！请等待对方接受！",new MobileInviteDismissListener(this)).show();
            
            }

        }
		if(!result.equals("ERROR")){}
	}
	
	
	@Override
	public Object doInBackground(Object[] params) {
		
		return requestInBackground((String[])params);
	}
	
	@Override
	public void onPostExecute(Object result) {
		handleResult((String)result);
	}

}
