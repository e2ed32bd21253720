/*
 * Fetches the project's notice list in the background for ProNewsFragment and shows it on the UI
 * thread. requestNews stores the response in fragment.noticeResult and returns the mode.
 * handleNewsResult uses that mode to read the field back, then either toasts the error, shows the
 * empty view, or parses the list into a new ProjectNoticeAdapter.
 */
package com.velmelor;

import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.bc.adapter.ProjectNoticeAdapter;
import com.bc.bean.ProjectNotice;
import com.bc.netcore.NetClient;
import com.bc.netcore.RequestParams;
import com.bc.util.JsonUtils;

import java.util.List;

import org.json.JSONException;

class NewsListTask extends AsyncTask
{
    final ProNewsFragment fragment;
    
    NewsListTask(ProNewsFragment fragment)
    {
    	this.fragment = fragment;
    }

    public String requestNews(String... params)
    {
    	String op=params[0];
    	if(op.equals("GetNewsList"))
    	{
    	    RequestParams para=new RequestParams();
    	    para.setController("project");
    	    para.setAction("noticelist");
    	    para.addParam("projectid", String.valueOf(fragment.projectId));
    	    fragment.noticeResult=NetClient.fetch(para);
    	}
    	return op;
    }
    
    public void handleNewsResult(String mode)
    {
    	if(mode.equals("GetNewsList"))
    	{
        	if(fragment.noticeResult.isError())
        	{
        		Toast.makeText(fragment.context.getApplicationContext(), fragment.noticeResult.getMessage(), Toast.LENGTH_LONG).show();
        	}
        	else
        	{
        		// An empty payload shows emptyView and keeps any existing adapter; a non-empty one
        		// hides emptyView before parsing.
        		if(TextUtils.isEmpty(fragment.noticeResult.getData()))
            	{
        			fragment.emptyView.setVisibility(View.VISIBLE);
            	}
        		else
        		{
        			fragment.emptyView.setVisibility(View.GONE);
        			try
            		{
            		    // A parse failure is only logged, leaving emptyView hidden and the
            		    // previous adapter in place; noticeAdapter is replaced rather than
            		    // appended to, so each load shows only the latest list.
            		    List<ProjectNotice> list=(List)JsonUtils.parseCollection(fragment.noticeResult.getData(),List.class,ProjectNotice.class);
            		    fragment.noticeAdapter=new ProjectNoticeAdapter(fragment.context,list);
            		    fragment.noticeListView.setAdapter(fragment.noticeAdapter);
            		}
            		catch(JSONException e)
            		{
            			Log.e("ProNewsFragment", e.getMessage());
            		}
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
    	handleNewsResult((String)obj);
    }
    
    @Override
    public Object doInBackground(Object[] p1)
    {
    	return requestNews((String[])p1);
    }
}
