/*
 * Sends the reset-password request for NewPasswordActivity in the background and shows the
 * server's message on the UI thread. Only the flag "modify" makes a request. It uses the
 * activity's mobile, code and newPassword, which NewPasswordSaveClick fills and checks before
 * calling execute.
 */
package com.velmelor;

import android.os.AsyncTask;

import com.bc.netcore.NetClient;
import com.bc.netcore.RequestParams;
import com.bc.widget.MessageDialog;

class NewPasswordModifyTask extends AsyncTask
{
	final NewPasswordActivity activity;
	NewPasswordModifyTask(NewPasswordActivity activity)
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
			req.setAction("newpassword");
			
			req.addParam("mobile", activity.mobile);
			req.addParam("code", activity.code);
			req.addParam("newpass", activity.newPassword);
			
			activity.result = NetClient.fetch(req);
		}
		
		return flag;
	}
	
	/*------- 处理数据 ----------*/
	public void handleResult(String msg)
	{
		if(msg.equals("modify"))
		{
			// The loading dialog opened by the save click is closed before the outcome is shown.
			if(null != activity.loadingLayout && activity.loadingLayout.isShowing())
				activity.loadingLayout.dismiss();
			
			if(true == activity.result.isError())
			{
				MessageDialog dialog = new MessageDialog(activity.context, "提示信息", activity.result.getMessage(), null);
				dialog.show();
			}
			else 
			{
				// On success, confirming the dialog leads to the login screen through
				// NewPasswordSuccessListener. On error the dialog has no callback, so the user
				// stays and can retry.
				MessageDialog dialog = new MessageDialog(activity.context, "提示信息", activity.result.getMessage(), new NewPasswordSuccessListener(this));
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
