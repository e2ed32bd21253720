/*
 * Sends the confirmed invites to the server and reports the outcome. doInBackground passes its
 * arguments to sendInvite, which posts the project, group, member id and mobile text and stores
 * the response on the activity. onPostExecute calls handleInviteResult on the UI thread. That
 * method closes the loading dialog and shows either the server's error message or a success dialog
 * whose confirm leaves the screen.
 */
package com.velmelor;

import android.os.AsyncTask;

import com.bc.netcore.NetClient;
import com.bc.netcore.RequestParams;
import com.bc.widget.MessageDialog;

/**
 * 向通讯录中的其他人发送邀请
 */
class SendInviteTask extends AsyncTask
{
    final ContactsListActivity activity;
    
    SendInviteTask(ContactsListActivity activity) { this.activity = activity; }

    /**
     * 将邀请提交到服务器
     */
    public String sendInvite(String... params)
    {
        // params[0] names the operation and params[1] holds the mobile text passed in by
        // InviteConfirmListener; other operations send nothing.
        String operation = params[0];
        
        if (operation.equals("SendInvite"))
        {
            RequestParams rp = new RequestParams();
            rp.setController("student");
            rp.setAction("invitebymobile");
            rp.addParam("projectid", String.valueOf(activity.projectId));
            rp.addParam("groupid", String.valueOf(activity.groupId));
            rp.addParam("memberid", String.valueOf(activity.member.getId()));
            rp.addParam("mobile", params[1]);
            activity.responseResult = NetClient.fetch(rp);
        }
        
        return operation;
    }
    
    /**
     * 显示邀请处理结果
     */
    public void handleInviteResult(String operation)
    {
        if (operation.equals("SendInvite"))
        {
        	// Closes the loading dialog opened by InviteConfirmListener, whether the request
        	// failed or not.
        	if(activity.loadingDialog != null && activity.loadingDialog.isShowing()) activity.loadingDialog.dismiss();
            if (activity.responseResult.isError())
            {
                activity.alertDialog = new MessageDialog(activity.context, "提示信息！", activity.responseResult.getMessage(), null);
                activity.alertDialog.show();
            }
            else
            {
                // Only the success dialog gets a callback, so only a successful invite leads back
                // through exitToMain.
                activity.alertDialog = new MessageDialog(activity.context, "提示信息", "邀请发送成功！请等待对方接受！",
                        new InviteResultListener(this));
                activity.alertDialog.show();
            }
        }
        if (!operation.equals("ERROR"))
        {
            
        }
    }
    
    @Override
    protected Object doInBackground(Object... params)
    {
        return sendInvite((String[]) params);
    }

    @Override
    protected void onPostExecute(Object result)
    {
        handleInviteResult((String) result);
    }
}
