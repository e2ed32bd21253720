/*
 * Loads a project's details and pages of its replies for ProReplyMoreActivity. requestReplyData
 * sends either request on the background thread into projectResult or replyResult, and
 * handleReplyResult reads it back on the UI thread. Paging state lives on the activity: pageIndex
 * is the page to fetch, refreshing marks a load in progress, and loading, once true, stops further
 * scroll-triggered loads.
 */
package com.velmelor;

import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.bc.adapter.ProjectReplyAdapter;
import com.bc.bean.Project;
import com.bc.bean.ProjectReply;
import com.bc.netcore.NetClient;
import com.bc.netcore.RequestParams;
import com.bc.util.JsonUtils;

import java.util.List;

import org.json.JSONException;

class ProjectReplyTask extends AsyncTask
{
    final ProReplyMoreActivity activity;
    
    ProjectReplyTask(ProReplyMoreActivity activity)
    {
    	this.activity = activity;
    }

    public String requestReplyData(String... params)
    {
    	String mode=params[0];
    	if(mode.equals("GetReplyList"))
    	{
    	    RequestParams para=new RequestParams();
    	    para.setController("project");
    	    para.setAction("getreplylist");
    	    para.addParam("projectid", String.valueOf(activity.projectId));
    	    para.addParam("page", String.valueOf(activity.pageIndex));
    	    activity.replyResult=NetClient.fetch(para);
    	}
    	else if(mode.equals("GetProjectInfo"))
    	{
    	    RequestParams para=new RequestParams();
    	    para.setController("project");
    	    para.setAction("info");
    	    para.addParam("id", String.valueOf(activity.projectId));
    	    activity.projectResult=NetClient.fetch(para);
    	}
    	return mode;
    }
    
    public void handleReplyResult(String mode)
    {
    	if(mode.equals("GetProjectInfo"))
    	{
    		if(activity.projectResult.isError())
    		{
        		Toast.makeText(activity.context.getApplicationContext(), activity.projectResult.getMessage(), Toast.LENGTH_LONG).show();
        	}
        	else
        	{
        		try
            	{
            		if(!TextUtils.isEmpty(activity.projectResult.getData()))
            		{
            	        activity.project=JsonUtils.parseObject(activity.projectResult.getData(), Project.class);            	    
            	        activity.showProject();
            		}
            	}
            	catch(JSONException e)
            	{
            		Log.e("ProReplyMoreActivity", e.getMessage());
            	}
        	}
    	}
    	else if(mode.equals("GetReplyList"))
    	{		    		
    		activity.noDataLayout.hideLoading();  //停止刷新
    		// Cleared on every reply-list result so the scroll and refresh listeners can start
    		// another load.
    		activity.refreshing = false;
    		if(activity.replyResult.isError())
    		{
        		Toast.makeText(activity.context.getApplicationContext(), activity.replyResult.getMessage(), Toast.LENGTH_LONG).show();
        		// Example: a scroll load raised pageIndex from 2 to 3 and failed; stepping back to
        		// 2 makes the next scroll retry page 3. Page 1 is never lowered.
        		if (activity.pageIndex > 1)
        			activity.pageIndex--;
        	}
        	else
        	{
        		try
            	{
            		if(TextUtils.isEmpty(activity.replyResult.getData()))
            		{
            			// An empty page ends scroll loading; only on the first page does it also
            			// show the empty state, leaving earlier pages visible.
            			activity.loading = true;
            			if (activity.pageIndex == 1)
            				activity.noDataLayout.showEmpty();
            		}
            		else
            		{
            			List<ProjectReply> list=(List)JsonUtils.parseCollection(activity.replyResult.getData(),List.class,ProjectReply.class);	
            			// Pages hold up to 10 replies, so a short page such as 7 items is taken as
            			// the last and stops further scroll loads.
            			if(list.size()<10)
            				activity.loading=true;
						// 判断是否刷新，如是，需先清除，再添加
						if (activity.pageIndex == 1) {
							// On page 1 the old replies are cleared and a new adapter is built;
							// replies itself must be non-null here, since addAll is called on it
							// whatever the null check finds.
							if (activity.replies != null && activity.replies.size() > 0) {
								activity.replies.clear();
								activity.replyAdapter.notifyDataSetChanged();
							}
							activity.replies.addAll(list);
							activity.replyAdapter = new ProjectReplyAdapter(activity.context, activity.replies);
							activity.replyList.setAdapter(activity.replyAdapter);
						}
						else 
						{
							// Later pages append to the same list and refresh the adapter created
							// on page 1, which must already exist.
							activity.replies.addAll(list);
							activity.replyAdapter.notifyDataSetChanged();
						}	
            		}
            	}
            	catch(JSONException e)
            	{
            		Log.e("ProReplyMoreActivity", e.getMessage());
            	}
        	}
    		
    		// Runs for every reply-list result, success or error, so the pull-to-refresh indicator
    		// and loading footer are reset either way.
    		activity.replyList.onRefreshComplete(); // 刷新视图；
			// 移除底部View
			if (activity.replyList.getFooterViewsCount() > 0)
				activity.replyList.removeFooterView(activity.footerView);
    	}
    	
    	if(mode.equals("ERROR"))
    	{		    		
    		
    	}
    }
    
    @Override
    public void onPostExecute(Object obj)
    {
    	handleReplyResult((String)obj);
    }
    
    @Override
    public Object doInBackground(Object[] p1)
    {
    	return requestReplyData((String[])p1);
    }
}
