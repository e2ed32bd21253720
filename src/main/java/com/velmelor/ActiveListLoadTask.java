/*
 * Fetches one page of the active list from the "active" controller's "list" action off the main
 * thread, then merges it into the owning ActiveActivity on the main thread. doInBackground passes
 * the action string to requestInBackground, which stores the response on activity.responseResult.
 * onPostExecute passes the same string to handleResult, which reads that shared field back. The
 * page number, the loading and noMore flags, the items list and the adapter all live on the
 * activity, so the activity sets page before calling execute, and handleResult adjusts it.
 */
package com.velmelor;

import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.bc.adapter.ActiveListAdapter;
import com.bc.bean.Active;
import com.bc.netcore.NetClient;
import com.bc.netcore.RequestParams;
import com.bc.util.JsonUtils;

import java.util.List;

import org.json.JSONException;

class ActiveListLoadTask 
extends AsyncTask 
{

	final ActiveActivity activity;
	ActiveListLoadTask(ActiveActivity activity)
	{
		this.activity=activity;
	}
	

	/**
	 * Only the "GetList" action sends a request. Any other action is returned unchanged and leaves
	 * responseResult as it was, and handleResult then skips its branch.
	 */
	public String requestInBackground(String... args) 
	{
		String action=args[0];
		if(action.equals("GetList"))
		{
			RequestParams requestParams=new RequestParams();
			requestParams.setController("active");
			requestParams.setAction("list");
			requestParams.addParam("page", String.valueOf(activity.page));
			activity.responseResult=NetClient.fetch(requestParams);
		}
		return action;
	}
	public void handleResult(String result)
	{
		if(result.equals("GetList"))
        {
			// noMore is cleared on every GetList result before the outcome is checked.
			activity.noMore=false;
        	if(activity.responseResult.isError())  //获取数据错误
            {
                Toast.makeText(activity.context.getApplicationContext(), activity.responseResult.getMessage(), Toast.LENGTH_LONG).show();
                // Stepping the page back makes the next attempt ask for the same page again. For
                // example, a failed page 3 leaves page at 2, and page 1 is never lowered.
                if(activity.page>1)
                    activity.page--;
            }
            else
            {
            	try {
            		// Empty data sets loading, and on page 1 it also shows noDataView. Later pages
            		// keep the rows already shown.
            		if(TextUtils.isEmpty(activity.responseResult.getData())){
            			activity.loading=true;
            			if(activity.page==1)
            				activity.noDataView.setVisibility(View.VISIBLE);
            		}else{

            			List<Active> items=JsonUtils.parseCollection(activity.responseResult.getData(), List.class, Active.class);
        				// A page with fewer than 10 items sets loading. For example, a page of 7
        				// items sets it, and a full page of 10 does not.
        				if(items.size()<10)
        				{
        					activity.loading=true;
        				}
        				// Page 1 replaces the list and builds a fresh adapter. Later pages append
        				// and only notify the current adapter, so listAdapter must already exist
        				// before page 2 arrives.
        				if(activity.page==1)
        				{
        					if(activity.items!=null&&activity.items.size()>0)
        					{
        						activity.items.clear();
        						activity.listAdapter.notifyDataSetChanged();
        					}
        					activity.items.addAll(items);
            				activity.listAdapter = new ActiveListAdapter(activity.context, activity.items, activity.dataListener); 
            	            activity.pullListView.setAdapter(activity.listAdapter);	  
        				}
        				else
        				{
        					activity.items.addAll(items);
            				activity.listAdapter.notifyDataSetChanged();	  
        				}
        				
            		}
				} catch (JSONException e) {
					Log.e("ActiveAcitity", e.getMessage());
				}
      
            }
            // This runs after both error and success, ending the pull gesture and removing the
            // load-more footer if one is attached.
            activity.pullListView.onRefreshComplete();
            if(activity.pullListView.getFooterViewsCount()>0){
            	activity.pullListView.removeFooterView(activity.footerView);
    		}
        	
        }
		if(!result.equals("ERROR")){}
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
