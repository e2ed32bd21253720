/*
 * Runs one of two requests about an individual off the UI thread and applies the outcome to
 * MyInvInfoActivity on the UI thread. The first string given to execute picks the request:
 * "GetInfo" fetches the record into requestResult, and "SureInv" posts a confirmation into
 * loadResult. runRequest returns that same string, so handleResult reads the matching result
 * field. Any other string makes no request and changes nothing. The activity's invId must be set
 * before execute.
 */
package com.velmelor;

import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.bc.bean.Individual;
import com.bc.netcore.NetClient;
import com.bc.netcore.RequestParams;
import com.bc.util.JsonUtils;
import com.bc.widget.MessageDialog;

import org.json.JSONException;

class IndividualInfoTask extends AsyncTask
{
	final MyInvInfoActivity activity;
	
	IndividualInfoTask(MyInvInfoActivity activity)
	{
		this.activity = activity;
	}
	
	/*------- 获取数据 ----------*/
	public String runRequest(String ...mode)
	{
		String msg = mode[0];
		
		if(msg.equals("GetInfo"))
		{
			RequestParams req = new RequestParams();
			req.setController("individual");
			req.setAction("info");
			
			// invId is appended to an empty string, so it is sent as its decimal text, e.g. 42
			// becomes "42".
			req.addParam("id", activity.invId+"");			
			
			activity.requestResult = NetClient.fetch(req);
		}
		else if(msg.equals("SureInv"))
		{
			RequestParams req = new RequestParams();
			req.setController("individual");
			req.setAction("sureinv");
			req.addParam("invid", activity.invId+"");
			
			activity.loadResult = NetClient.fetch(req);
		}
		
		return msg;
	}
	
	/*------- 处理数据 ----------*/
	public void handleResult(String msg)
	{
		if(msg.equals("GetInfo"))
		{
			// An error shows its message as a long toast, while a success with empty data leaves
			// the screen unchanged.
			if(activity.requestResult.isError())
			{
				CharSequence info = activity.requestResult.getMessage();
				Toast.makeText(activity.context.getApplicationContext(), info, Toast.LENGTH_LONG).show();
			}
			else if(!TextUtils.isEmpty(activity.requestResult.getData()))
			{
				try {
					// A parse failure is only logged, so showInvInfo runs only when the data
					// parses into an Individual.
					activity.individual = JsonUtils.parse(activity.requestResult.getData(), Individual.class);
					activity.showInvInfo();
				} catch (JSONException e) {
					Log.e("MyInvInfo", e.getMessage());
				}
			}
		}
		else if(msg.equals("SureInv"))
		{
			// The loading dialog is closed before either outcome dialog, and only if one exists
			// and is showing.
			if(null != activity.loadingLayout && activity.loadingLayout.isShowing())
				activity.loadingLayout.dismiss();
			
			if(activity.loadResult.isError())
			{
				MessageDialog dialog = new MessageDialog(activity.context, "提示信息", activity.loadResult.getMessage(), null);
				dialog.show();
			}
			else
			{
				// Only the success dialog has a callback, which moves on to InvInfoActivity once
				// confirmed; the error dialog just closes.
				MessageDialog dialog = new MessageDialog(activity.context, "提示信息", activity.loadResult.getMessage(), new InvSureConfirmListener(this));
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
