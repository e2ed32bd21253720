/*
 * Runs the project screen's three network calls off the UI thread: fetching project details,
 * enrolling the member, and checking the member's status. The first execute argument picks the
 * call. requestProjectData stores the response in the matching activity field (ProjectResult,
 * EnrollResult or StatusResult) and returns the mode, so handleProjectResult reads the right field
 * on the UI thread. Each failed response shows its message in a long toast.
 */
package com.velmelor;

import android.content.Intent;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.bc.bean.Project;
import com.bc.netcore.NetClient;
import com.bc.netcore.RequestParams;
import com.bc.util.JsonUtils;

import org.json.JSONException;
import org.json.JSONObject;

class ProjectInfoTask extends AsyncTask
{
    final ProjectInfoActivity activity;
    
    ProjectInfoTask(ProjectInfoActivity activity)
    {
    	this.activity = activity;
    }

    /**
     * Only params[0] is read; an unknown mode sends nothing, and handleProjectResult then acts on
     * none of its branches.
     */
    public String requestProjectData(String... params)
    {
    	String mode=params[0];
    	if(mode.equals("GetProjectInfo"))
    	{
    	    RequestParams para=new RequestParams();
    	    para.setController("project");
    	    para.setAction("info");
    	    para.addParam("id", String.valueOf(activity.projectid));
    	    activity.ProjectResult=NetClient.fetch(para);
    	}
    	else if(mode.equals("Enroll"))
    	{
    	    RequestParams para=new RequestParams();
    	    para.setController("project");
    	    para.setAction("enroll");
    	    para.addParam("projectid",String.valueOf(activity.projectid));
    	    // Enroll and CheckStatus both need activity.memberid set before the task starts;
    	    // GetProjectInfo needs only projectid.
    	    para.addParam("memberid",String.valueOf(activity.memberid));
    	    activity.EnrollResult=NetClient.fetch(para);
    	}
    	else if(mode.equals("CheckStatus"))
    	{
    	    RequestParams para=new RequestParams();
    	    para.setController("project");
    	    para.setAction("checkstatus");
    	    para.addParam("projectid", String.valueOf(activity.projectid));
    	    para.addParam("memberid", String.valueOf(activity.memberid));
    	    activity.StatusResult=NetClient.fetch(para);
    	}
    	return mode;
    }
    
    public void handleProjectResult(String mode)
    {
    	if(mode.equals("GetProjectInfo"))
    	{
    		if(activity.ProjectResult.isError())
        	{
        		Toast.makeText(activity.context.getApplicationContext(), activity.ProjectResult.getMessage(), Toast.LENGTH_LONG).show();
        	}
        	else
        	{
        		try
            	{
            		// initData runs only when the payload is non-empty and parses into a Project;
            		// otherwise project keeps its previous value.
            		if(!TextUtils.isEmpty(activity.ProjectResult.getData()))
            		{
            		    activity.project=JsonUtils.parseObject(activity.ProjectResult.getData(), Project.class);
            		    activity.initData();
            		}
            	}
            	catch(JSONException e)
            	{
            		Log.e("His", e.getMessage());
            	}			
        	}			
    	}
    	else if(mode.equals("Enroll"))
    	{		    		
    		// The loading dialog is dismissed before the result is checked, so it closes on both
    		// success and failure.
    		if(activity.loadingDialog.isShowing())
    			activity.loadingDialog.dismiss();
        	if(activity.EnrollResult.isError())
        	{
        		Toast.makeText(activity.context.getApplicationContext(), activity.EnrollResult.getMessage(), Toast.LENGTH_LONG).show();
        	}
        	else
        	{
        		// A successful enrollment moves on to GroupListActivity for the same project;
        		// nothing else is read from EnrollResult.
        		Intent intent=new Intent();
        		intent.setClass(activity.context, GroupListActivity.class);
        	    intent.putExtra("ProjectID", activity.projectid);
        	    activity.startActivity(intent);
        	}
    	}
    	else if(mode.equals("CheckStatus"))
    	{
        	if(activity.StatusResult.isError())
        	{
        		Toast.makeText(activity.context.getApplicationContext(), activity.StatusResult.getMessage(), Toast.LENGTH_LONG).show();
        	}
        	else
        	{
        		try
            	{
            		if(!TextUtils.isEmpty(activity.StatusResult.getData()))
            		{
            		    // statusObj is assigned before setStatus is called, and a JSON error skips
            		    // both, leaving the previous statusObj in place.
            		    activity.statusObj = new JSONObject(activity.StatusResult.getData());
            			activity.setStatus();
            		}
            	}
            	catch(JSONException e)
            	{
            		Log.e("ProjectInfo", e.getMessage());
            	}
        	}						
    	}
    	
    	if(mode.equals("ERROR"))
    	{		    		
    		
    	}
    }
    
    @Override
    public void onPostExecute(Object obj)
    {
    	handleProjectResult((String)obj);
    }
    
    @Override
    public Object doInBackground(Object[] p1)
    {
    	return requestProjectData((String[])p1);
    }
}
