/*
 * Loads an activity's details or applies the current member to it, off the UI thread, for the
 * ActiveInfoActivity it holds. The mode string given to execute picks the request. doInBackground
 * runs requestActiveInfo, which stores the server response in a field of the activity and returns
 * the mode. onPostExecute then passes that mode to handleActiveResult on the UI thread, which
 * reads the stored response back, so results travel through the activity's fields rather than the
 * task's return value.
 */
package com.velmelor;

import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.bc.netcore.NetClient;
import com.bc.netcore.RequestParams;

import org.json.JSONException;
import org.json.JSONObject;

class ActiveInfoTask extends AsyncTask
{
    final ActiveInfoActivity activity;
    
    ActiveInfoTask(ActiveInfoActivity activity)
    {
    	this.activity = activity;
    }

    /**
     * Only the first execute argument reaches this method; a mode other than GetInfo or apply
     * sends nothing and is returned unchanged.
     */
    public String requestActiveInfo(String... params)
    {
    	String mode=params[0];
    	if(mode.equals("GetInfo"))
    	{
    	    RequestParams para=new RequestParams();
    	    para.setController("active");
    	    para.setAction("info");
    	    para.addParam("id", activity.activeId + "");
    	    activity.responseResult = NetClient.fetch(para);
    	}
    	else if(mode.equals("apply"))
    	{
    	    RequestParams para=new RequestParams();
    	    para.setController("active");
    	    para.setAction("apply");
    	    para.addParam("activeid", activity.activeId + "");
    	    // activity.member must be set before the task starts, since its id is read here on the
    	    // background thread.
    	    para.addParam("memberid", activity.member.getId() + "");
    	    activity.applyListResponse = NetClient.fetch(para);
    	}
    	return mode;
    }
    
    public void handleActiveResult(String mode)
    {
    	if(mode.equals("GetInfo"))
    	{
        	if(activity.responseResult.isError())
        	{
        		Toast.makeText(activity.context.getApplicationContext(), activity.responseResult.getMessage(), Toast.LENGTH_LONG).show();
        	}
        	else
        	{
        		try
            	{
            		// An empty payload leaves responseJson and the view untouched; fillData runs
            		// only after the payload parses as a JSON object.
            		if(!TextUtils.isEmpty(activity.responseResult.getData()))
            		{         			
            			activity.responseJson = new JSONObject(activity.responseResult.getData());
            			activity.fillData();
            		}
            	}
            	catch(JSONException e)
            	{
            		Log.e("ActiveInfoAcitity", e.getMessage());
            	}
        	}
    	}
    	else if(mode.equals("apply"))
    	{
    		if(activity.applyListResponse.isError())
    		{
        		Toast.makeText(activity.context.getApplicationContext(), activity.applyListResponse.getMessage(), Toast.LENGTH_LONG).show();
    		}
    	}
    	
    	if(mode.equals("ERROR"))
    	{	
    		
    	}
    }
    
    @Override
    public void onPostExecute(Object obj)
    {
    	handleActiveResult((String)obj);
    }
    
    @Override
    public Object doInBackground(Object[] p1)
    {
    	return requestActiveInfo((String)p1[0]);
    }
}
