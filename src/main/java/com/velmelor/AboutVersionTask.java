/*
 * Checks the server for the latest app version and tells the user whether an update exists.
 * doInBackground passes its string arguments to fetchVersion on a worker thread. fetchVersion
 * stores the response in the activity's responseResult. onPostExecute then hands the same
 * operation name to handleVersionResult on the UI thread, which reads that shared field. Only the
 * operation "GetVersion" sends a request or shows anything.
 */
package com.velmelor;

import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.widget.Toast;

import com.bc.netcore.NetClient;
import com.bc.netcore.RequestParams;
import com.bc.util.ScreenUtils;
import com.bc.widget.ConfirmDialog;
import com.bc.widget.MessageDialog;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取指定平台最新版本信息
 */
class AboutVersionTask extends AsyncTask
{
	final AboutActivity activity;
	
	AboutVersionTask(AboutActivity activity) { this.activity = activity; }

	/**
	 * 请求最新版本信息
	 */
	public String fetchVersion(String... params)
	{
		// params[0] names the operation and is returned unchanged, so the UI-thread step knows
		// which result to handle.
		String operation = params[0];
		
		if(operation.equals("GetVersion"))
		{
			RequestParams rp = new RequestParams();
			rp.setController("appinfo");
			rp.setAction("version");
			rp.addParam("devicetype", "3");
			// Blocking network call; when reached through doInBackground it runs on the worker
			// thread.
			activity.responseResult = NetClient.fetch(rp);
		}
		
		return operation;
	}
	
	/**
	 * 处理版本检查结果
	 */
	public void handleVersionResult(String operation)
	{
    	if(operation.equals("GetVersion"))
    	{ 		
    		if(activity.progressDialog != null && activity.progressDialog.isShowing()) activity.progressDialog.dismiss();
    		
    		// An error result shows the server message in a toast; a success with empty data shows
    		// nothing at all.
    		if(activity.responseResult.isError())
    		{
    			Toast.makeText(activity.context.getApplicationContext(), activity.responseResult.getMessage(), Toast.LENGTH_LONG).show();
    		}
    		else
    		{
    			try
    			{
    				if(!TextUtils.isEmpty(activity.responseResult.getData()))
    				{
    					activity.responseJson = new JSONObject(activity.responseResult.getData());
    					
    					// Any difference from the installed version code, higher or lower, counts
    					// as a new version; e.g. server vcode 12 against installed 11 offers the
    					// update, while 12 against 12 reports that the app is current.
    					if(activity.responseJson.getInt("vcode") != ScreenUtils.getVersionCode(activity.context))
    					{						
    						String versionTitle = "发现新版本";
    						String versionDetail = "最新版本：" + activity.responseJson.getString("vname") + "\n\n"
    												+ activity.responseJson.getString("description");
    						
    						// pkgpath is handed to the dialog together with a ProgressCallback
    						// built on this task; the title and button texts are set after show().
    						ConfirmDialog dialog = new ConfirmDialog(activity.context, versionDetail, activity.responseJson.getString("pkgpath"), new ProgressCallback(this), null);
    						dialog.show();
    						dialog.setTitleText(versionTitle);
    						dialog.setMessageGravity(Gravity.LEFT);
    						dialog.setConfirmText("马上更新");
    						dialog.setCancelText("以后再说");
    					}
    					else
    					{
    						MessageDialog dialog = new MessageDialog(activity.context, "提示信息", "当前已经是最新版本！", null);
    						dialog.show();
    					}
    				}
    			}
    			catch(JSONException e) { Log.e("AboutAcitity", e.getMessage()); }
    		}
    	}
    	
		if(!operation.equals("ERROR"))
		{
			
		}
	}

	@Override
	protected Object doInBackground(Object... params)
	{
		return fetchVersion((String[])params);
	}

	@Override
	protected void onPostExecute(Object result)
	{
		handleVersionResult((String)result);
	}
}
