/*
 * Fetches the member's full student info from the "student" controller's "allinfo" action for
 * MyFragment. The background step stores the response on fragment.response. The main-thread step
 * shows the server message on error, or parses non-empty data into fragment.student and calls
 * refreshView.
 */
package com.velmelor;

import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.bc.bean.Student;
import com.bc.netcore.NetClient;
import com.bc.netcore.RequestParams;
import com.bc.util.JsonUtils;

import org.json.JSONException;

class MyInfoLoadTask extends AsyncTask
{
	final MyFragment fragment;
	MyInfoLoadTask(MyFragment fragment)
	{
		this.fragment=fragment;
	}

	public String requestInBackground(String... args) 
	{
		String action=args[0];
		if(action.equals("GetStudentInfo"))
		{
			RequestParams requestParams=new RequestParams();
			requestParams.setController("student");
			requestParams.setAction("allinfo");
			// fragment.member is read on the background thread, so it must be set before the task
			// runs.
			requestParams.addParam("memberid", "" + fragment.member.getId());
			fragment.response=NetClient.fetch(requestParams);
		}
		return action;
	}
	public void handleResult(String result)
	{
		if(result.equals("GetStudentInfo"))
		{
			if(fragment.response.isError())
			{
				Toast.makeText(fragment.context.getApplicationContext(), fragment.response.getMessage(), Toast.LENGTH_LONG).show();
			}
			else
			{
				try {
					// Empty data leaves student and the views as they were.
					if(TextUtils.isEmpty(fragment.response.getData())){}
					else{
						fragment.student=JsonUtils.parseObject(fragment.response.getData(),Student.class);
						fragment.refreshView();
					}
				} catch (JSONException ex) {
					// A parse failure is only logged, and the previously shown student stays on
					// screen.
					Log.e("MyActivity", ex.getMessage());
				}
			}
		}
		if(!result.equals("ERROR")){}
	}
	

	@Override
	public Object doInBackground(Object[] args) {
		return requestInBackground((String[])args);
	}


	@Override
	public void onPostExecute(Object result) {
		handleResult((String)result);
	}

}
