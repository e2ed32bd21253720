/*
 * Sends the login request off the UI thread and applies the result on it. sendLogin posts the
 * cached mobile and password and stores the response in loginResult. handleLogin dismisses the
 * loading dialog. On success it saves the member's profile fields to SharedPrefs, starts the push
 * service, opens MainActivity and finishes the login screen.
 */
package com.velmelor;

import android.content.Intent;
import android.os.AsyncTask;

import com.baidu.android.pushservice.PushManager;
import com.bc.bean.Member;
import com.bc.netcore.NetClient;
import com.bc.netcore.RequestParams;
import com.bc.util.JsonUtils;
import com.bc.util.SharedPrefs;

import org.json.JSONException;

class LoginTask extends AsyncTask{
	final LoginActivity activity;

	LoginTask(LoginActivity act) {
		activity = act;
	}

    /**
     * Only the code "login" sends a request. Other codes return unchanged, and handleLogin then
     * does nothing for them.
     */
    public String sendLogin(String... params)
    {
      String code = params[0];
      RequestParams rp = null;
      if (code.equals("login"))
      {
    	rp = new RequestParams();
    	rp.setController("member");
    	rp.setAction("login");

    	rp.addParam("mobile", activity.cachedMobile);
    	rp.addParam("password", activity.cachedPassword);

    	activity.loginResult = NetClient.fetch(rp);
      }
      return code;
    }
    
    public void handleLogin(String result)
    {
      if (result.equals("login"))
      {
        if (activity.dialog != null && activity.dialog.isShowing())
        	activity.dialog.dismiss();
        // An error response only shows its message and leaves the login screen open for another
        // attempt.
        if (activity.loginResult.isError())
          android.widget.Toast.makeText(activity.context, activity.loginResult.getMessage(), android.widget.Toast.LENGTH_LONG).show();
        else
        {
        	Member member = new Member();
          try
          {
            member = JsonUtils.parseObject(activity.loginResult.getData(), Member.class);
            // These keys are written before MainActivity starts, so screens opened after login can
            // read the member's id, school and type from SharedPrefs.
            SharedPrefs.put(activity.context, "mobile", member.getMobile());
            SharedPrefs.put(activity.context, "name", member.getName());
            SharedPrefs.put(activity.context, "id", member.getId());
            SharedPrefs.put(activity.context, "schoolid", member.getSchoolid());
            SharedPrefs.put(activity.context, "isimp", member.getIsimprove());
            SharedPrefs.put(activity.context, "membertype", member.getMembertype());
            SharedPrefs.put(activity.context, "avatar", member.getAvatar());
            //开启百度推送服务
            PushManager.startWork(activity.context, 0, "YOUR_BAIDU_PUSH_API_KEY");
            
            Intent intent = new Intent();
            intent.setClass(activity.context, MainActivity.class);
			activity.startActivity(intent);
          	activity.finish();
          }
          catch (JSONException je)
          {
            // Member JSON that fails to parse stops the flow before anything is saved or
            // MainActivity starts, and the parse error message is shown instead.
            android.widget.Toast.makeText(activity.context, je.getMessage(), android.widget.Toast.LENGTH_LONG).show();
          }
        }
      }
      if (!result.equals("ERROR")){}
    }
    
    @Override
    public Object doInBackground(Object... params) {
      return sendLogin((String[])params);
    }

    @Override
    public void onPostExecute(Object result) {
      handleLogin((String)result);
    }


}
