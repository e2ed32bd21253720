/*
 * Registers this device's push channel with the server for a member in the background. On success,
 * it records locally that the binding is done. The caller passes "bind" followed by the channel
 * id, push user id and member id, in that order.
 */
package com.velmelor;

import android.os.AsyncTask;
import android.util.Log;

import com.bc.netcore.NetClient;
import com.bc.netcore.RequestParams;
import com.bc.util.PushHelper;

class PushBindTask extends AsyncTask
{
	final MyPushMessageReceiver receiver;
    
    PushBindTask(MyPushMessageReceiver receiver)
    {
    	this.receiver = receiver;
    }
    
	protected String runRequest(String... msg)
	{
		String flag = msg[0];
		
		try
		{
			if(flag.equals("bind"))
			{
				String channelId = msg[1];
				String userId = msg[2];
				String memberId = msg[3];
				
				RequestParams req = new RequestParams();
				req.setController("member");
				req.setAction("bind");
				
				req.addParam("channelid", channelId);
				req.addParam("userid", userId);
				req.addParam("id", memberId);
				req.addParam("devicetype", "3");
				
				receiver.bindResult = NetClient.fetch(req);
			}
		}
		catch(Exception e)
		{
			// Any exception, such as too few arguments, turns the flag into "ERROR". handleResult
			// then skips the bind branch and never reads bindResult.
			flag = "ERROR";
		}
		
		return flag;
	}

	protected void handleResult(String msg)
	{
		if(msg.equals("bind"))
		{
			// A failure is only logged, and the local bind flag stays unset.
			if(receiver.bindResult.isError())
				Log.e(MyPushMessageReceiver.TAG, receiver.bindResult.getMessage());
			else
			{
				PushHelper.setBindFlag(receiver.context, true);
				Log.i(MyPushMessageReceiver.TAG, "绑定同步成功");
			}
		}
		
		if(msg.equals("ERROR"))
		{
			
		}
	}
	
	@Override
	protected Object doInBackground(Object... params)
	{
		return runRequest((String[])params);
	}
	
	@Override
	protected void onPostExecute(Object result)
	{
		handleResult((String)result);
	}
}
