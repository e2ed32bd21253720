/*
 * Sends RegCodeActivity's two code requests, GetCode and Reg, and acts on their replies. execute
 * passes one tag; doInBackground runs runRequest off the main thread, which stores the server
 * reply on the activity, and onPostExecute hands the returned tag to handleResult on the main
 * thread. GetCode replies go in response and Reg replies in codeResponse, so the two never share a
 * field. A successful Reg saves the member's fields to SharedPrefs, starts the push service and
 * moves on to SchoolActivity.
 */
package com.velmelor;

import android.content.Intent;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import com.baidu.android.pushservice.PushManager;
import com.bc.bean.Member;
import com.bc.netcore.NetClient;
import com.bc.netcore.RequestParams;
import com.bc.util.JsonUtils;
import com.bc.util.SharedPrefs;
import com.bc.widget.MessageDialog;

import org.json.JSONException;

class RegCodeTask extends AsyncTask
{

    /**
     * Returns the tag it was given, or ERROR when building or fetching throws; a tag other than
     * GetCode or Reg sends nothing and comes back unchanged.
     */
    protected String runRequest(String... params)
    {
        String tag = params[0];
        try
        {
	        if(tag.equals("GetCode"))
	        {
	            RequestParams requestparams = new RequestParams();
	            requestparams.setController("member");
	            requestparams.setAction("getregcode");
	            requestparams.addParam("mobile", activity.mobile);
	            activity.response = NetClient.fetch(requestparams);
	        } else
	        if(tag.equals("Reg"))
	        {
	            RequestParams requestparams = new RequestParams();
	            requestparams.setController("member");
	            requestparams.setAction("reg");
	            requestparams.addParam("mobile", activity.mobile);
	            requestparams.addParam("code", activity.tempCode);
	            requestparams.addParam("password", activity.tempPassword);
	            requestparams.addParam("devicetype", "3");
	
	            activity.codeResponse = NetClient.fetch(requestparams);
	        }
        }
        catch(Exception exception)
        {
            // With ERROR, handleResult matches neither the GetCode nor the Reg branch, so neither
            // reply field is read.
            tag = "ERROR";
            Log.e("RegCodeActivity", exception.getMessage());
        }
        return tag;
    }

    RegCodeTask(RegCodeActivity regcodeactivity)
    {
        super();
        activity = regcodeactivity;
    }

    protected void handleResult(String tag)
    {
        if(tag.equals("GetCode"))
        {
            // A successful GetCode needs no action here, since RegCodeResendListener already
            // started the countdown.
            if(activity.response.isError())
            {
                activity.alertDialog = new MessageDialog(activity, "\u63D0\u793A", activity.response.getMessage(), null);
                activity.alertDialog.show();
            }
        } else
        if(tag.equals("Reg"))
        {
            // The loading dialog from RegCodeSubmitListener is closed before the reply is
            // inspected, so it goes away on both error and success.
            if(activity.loadingDialog != null && activity.loadingDialog.isShowing())
                activity.loadingDialog.dismiss();
            if(activity.codeResponse.isError())
            {
                activity.alertDialog = new MessageDialog(activity, "\u63D0\u793A", activity.codeResponse.getMessage(), null);
                activity.alertDialog.show();
            } else
            {
                Member member;
                Intent intent;
                member = new Member();
                try
                {
                    // Parsing comes first, so a JSONException from it leaves SharedPrefs untouched
                    // and keeps the user on this screen with a toast.
                    member = JsonUtils.parseObject(activity.codeResponse.getData(), Member.class);
                    SharedPrefs.put(activity.getApplicationContext(), "mobile", member.getMobile());
                    SharedPrefs.put(activity.getApplicationContext(), "name", member.getName());
                    SharedPrefs.put(activity.getApplicationContext(), "id", Integer.valueOf(member.getId()));
                    // schoolid and isimp are written as 0 here; SchoolTask later overwrites
                    // schoolid once a school is bound.
                    SharedPrefs.put(activity.getApplicationContext(), "schoolid", Integer.valueOf(0));
                    SharedPrefs.put(activity.getApplicationContext(), "isimp", Integer.valueOf(0));
                    SharedPrefs.put(activity.getApplicationContext(), "membertype", Integer.valueOf(member.getMembertype()));
                    SharedPrefs.put(activity.getApplicationContext(), "avatar", member.getAvatar());
                    // login type 0: start the push service with the API key
                    PushManager.startWork(activity.getApplicationContext(), 0, "YOUR_BAIDU_PUSH_API_KEY");
                    intent = new Intent();
                    intent.setClass(activity, SchoolActivity.class);
                    activity.startActivity(intent);
                    // Finishing means Back from SchoolActivity does not return to this activity.
                    activity.finish();
                }
                catch(JSONException jsonexception)
                {
                    Toast.makeText(activity.getApplicationContext(), jsonexception.getMessage(), Toast.LENGTH_LONG).show();
                }
            }
        } else
        if(tag.equals("ERROR"))
        {
        }
    }

    /**
     * The raw AsyncTask hands over an Object[]; the listeners that start this task pass a
     * String[], so the cast holds.
     */
    @Override
    protected Object doInBackground(Object params[])
    {
        return runRequest((String[])params);
    }

    @Override
    protected void onPostExecute(Object result)
    {
        handleResult((String)result);
    }

    final RegCodeActivity activity;
}
