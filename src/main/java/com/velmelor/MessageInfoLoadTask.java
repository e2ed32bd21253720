/*
 * Loads one message by id through the "message" controller's "read" action and binds it to
 * MessageInfoActivity. The background step stores the response on activity.responseResult. The
 * main-thread step reads it back, parses it into activity.message and calls bindMessage. The
 * action string returned by requestInBackground selects the branch in handleResult.
 */
package com.velmelor;

import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.bc.bean.Message;
import com.bc.netcore.NetClient;
import com.bc.netcore.RequestParams;
import com.bc.util.JsonUtils;

import org.json.JSONException;

class MessageInfoLoadTask
    extends AsyncTask
{

	final MessageInfoActivity activity;
	MessageInfoLoadTask(MessageInfoActivity activity){
		this.activity=activity;
	}
	
    public String requestInBackground(String... arg)
    {
        String action=arg[0];
        if(action.equals("GetMessageInfo"))
        {
        	RequestParams requestParams=new RequestParams();
        	requestParams.setController("message");
        	requestParams.setAction("read");
        	// messageId is read when the request is built, so the activity must set it before
        	// execute is called.
        	requestParams.addParam("id", ""+activity.messageId);
        	activity.responseResult=NetClient.fetch(requestParams);
        }
        return action;
    }
    public void handleResult(String result){
    	if(result.equals("GetMessageInfo")){
    		// An error shows the server's message as a toast and binds nothing. Empty data also
    		// leaves the view unbound.
    		if(activity.responseResult.isError())  //获取数据错误
            {
                Toast.makeText(activity.context.getApplicationContext(), activity.responseResult.getMessage(), Toast.LENGTH_LONG).show();
            }
            else
            {
            	if(!TextUtils.isEmpty(activity.responseResult.getData()))
            	{
            		try {
            			activity.message=JsonUtils.parseObject(activity.responseResult.getData(), Message.class);
            			// Bound only after parsing succeeds; a JSON error is logged and reported
            			// to the user.
            			activity.bindMessage();
            			
					} catch (JSONException e) {
						Log.e("MessageInfo", e.getMessage());
						Toast.makeText(activity.context.getApplicationContext(), "抱歉！服务端发生错误！", Toast.LENGTH_LONG).show();
					}    
            	}	
            }
    	}
    	else if(!result.equals("ERROR")){}
    }

    public Object doInBackground(Object[] params)
    {
        return requestInBackground((String[])params);
    }

    public void onPostExecute(Object result)
    {
        handleResult((String)result);
    }
    
}
