/*
 * Loads the project's rank list for ProjectRankActivity in the background. requestRankList stores
 * the server reply in activity.rankResult and returns the mode. handleRankResult then stops the
 * loading indicator and either reports an error by toast, shows the empty state for an empty
 * payload, or parses the list into rankList and a fresh ProjectRankAdapter.
 */
package com.velmelor;

import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.bc.adapter.ProjectRankAdapter;
import com.bc.bean.ProjectRank;
import com.bc.netcore.NetClient;
import com.bc.netcore.RequestParams;
import com.bc.util.JsonUtils;

import java.util.List;

import org.json.JSONException;

class ProjectRankTask extends AsyncTask
{
    final ProjectRankActivity activity;
    
    ProjectRankTask(ProjectRankActivity activity)
    {
    	this.activity = activity;
    }

    public String requestRankList(String... params)
    {
    	String op=params[0];
    	if(op.equals("GetList"))
    	{
    	    RequestParams para=new RequestParams();
    	    para.setController("project");
    	    para.setAction("ranklist");
    	    para.addParam("projectid", String.valueOf(activity.projectId));
    	    activity.rankResult=NetClient.fetch(para);
    	}
    	return op;
    }
    
    public void handleRankResult(String op)
    {
    	if(op.equals("GetList"))
    	{
    		// Loading is hidden before the error check so the indicator stops whatever the
    		// outcome.
    		activity.noDataLayout.hideLoading();  //停止刷新
        	if(activity.rankResult.isError())
        	{
        		Toast.makeText(activity.context.getApplicationContext(), activity.rankResult.getMessage(), Toast.LENGTH_LONG).show();
        	}
        	else
        	{
        		// Parse failures are only logged; the footer removal after this block still runs
        		// for every GetList result, including errors and empty data.
        		try
            	{
            		if(TextUtils.isEmpty(activity.rankResult.getData()))
            		{
            			activity.noDataLayout.showEmpty();
            		}
            		else
            		{
            			// rankList and the adapter are both replaced, so each load shows only the
            			// latest ranking rather than adding to it.
            			activity.rankList=(List)JsonUtils.parseCollection(activity.rankResult.getData(),List.class,ProjectRank.class);
            			activity.rankAdapter=new ProjectRankAdapter(activity.context,activity.rankList);
            		    activity.rankListView.setAdapter(activity.rankAdapter);
            		}
            	}
            	catch(JSONException e)
            	{
            		Log.e("ProjectRankAcitity", e.getMessage());
            	}			
        	}
    		
            //移除底部View
            if(activity.rankListView.getFooterViewsCount()>0)
            	activity.rankListView.removeFooterView(activity.footerView);
    	}
    	if(op.equals("ERROR"))
    	{		    		
    		
    	}
    }
    
    @Override
    public void onPostExecute(Object obj)
    {
    	handleRankResult((String)obj);
    }
    
    @Override
    public Object doInBackground(Object[] p1)
    {
    	return requestRankList((String[])p1);
    }
}
