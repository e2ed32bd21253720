/*
 * Sends the change-password request for PasswordActivity in the background and reports the
 * server's message in a dialog on the UI thread. Only the flag "modify" makes a request. It uses
 * the member's id with curPassword and newPassword, which PasswordSaveClick fills and validates
 * before execute.
 */
package com.velmelor;

import android.os.AsyncTask;

import com.bc.netcore.NetClient;
import com.bc.netcore.RequestParams;
import com.bc.widget.MessageDialog;

class PasswordModifyTask extends AsyncTask
{
	final PasswordActivity activity;
	PasswordModifyTask(PasswordActivity activity)
	{
		this.activity = activity;
	}
	
	/*------- 获取数据 ----------*/
	public String runRequest(String ...msg)
	{
		String flag = msg[0];
		
		if(flag.equals("modify"))
		{
			RequestParams req = new RequestParams();
			req.setController("member");
			req.setAction("modifypassword");
			
			// The member id is sent as decimal text through String.valueOf.
			req.addParam("memberid", String.valueOf( activity.member.getId()));
			req.addParam("curpass", activity.curPassword);
			req.addParam("newpass", activity.newPassword);
			
			activity.response = NetClient.fetch(req);
		}
		
		return flag;
	}
	
	/*------- 处理数据 ----------*/
	public void handleResult(String msg)
	{
		if(msg.equals("modify"))
		{
			// The loading dialog is closed only if it exists and is showing, before any outcome
			// dialog appears.
			if(activity.loadingDialog != null && activity.loadingDialog.isShowing())
				activity.loadingDialog.dismiss();
			
			if(true == activity.response.isError())
			{
	 			MessageDialog dialog = new MessageDialog(activity.context, "提示信息", activity.response.getMessage(), null);
	 			dialog.show();
			}
			else
			{
				// Only on success does confirming the dialog leave the screen, through
				// PasswordSuccessListener; on error the user stays and can retry.
				MessageDialog dialog = new MessageDialog(activity.context, "提示信息", activity.response.getMessage(), new PasswordSuccessListener(this));
	 			dialog.show();
			}
		}
				
		if(msg.equals("ERROR"))
		{
			
		}
	}

	@Override
	public Object doInBackground(Object... params)
	{
		return runRequest((String[])params);
	}
	
	@Override
	public void onPostExecute(Object result)
	{
		handleResult((String)result);
	}
}
