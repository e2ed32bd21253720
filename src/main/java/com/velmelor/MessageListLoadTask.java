/*
 * Fetches one page of messages using the request object shared on MessageActivity and merges it
 * into the activity's message list. The filter listener sets that request's action and params.
 * This task adds memberid and page, fetches, and stores the response on activity.responseResult
 * for the main-thread step. The refresh and scroll listeners set page and loading before they
 * start it.
 */
package com.velmelor;

import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.bc.adapter.MessageListAdapter;
import com.bc.bean.Message;
import com.bc.netcore.NetClient;
import com.bc.util.JsonUtils;

import java.util.List;

import org.json.JSONException;

class MessageListLoadTask
    extends AsyncTask
{

	final MessageActivity activity;
	MessageListLoadTask(MessageActivity activity)
	{
		this.activity=activity;
	}
    public String requestInBackground(String... arg)
    {
        String action=arg[0];
        if(action.equals("GetMessageList"))
        {
        	// memberid and page are added to the shared request on every run, on top of whatever
        	// params the filter listener left.
        	activity.request.addParam("memberid",String.valueOf(activity.member.getId()));
        	activity.request.addParam("page",String.valueOf(activity.page));
        	activity.responseResult=NetClient.fetch(activity.request);
        }
        return action;
    }
    public void handleResult(String result){
    	if(result.equals("GetMessageList")){
    		// loading is cleared first, whatever the outcome, so after a failure the scroll and
    		// refresh listeners can start another load.
    		activity.loading=false;
    		activity.noDataLayout.hideLoading();
    		if(activity.responseResult.isError())  //获取数据错误
            {
                Toast.makeText(activity.context.getApplicationContext(), activity.responseResult.getMessage(), Toast.LENGTH_LONG).show();
                // On error, the page steps back so the same page is asked for next time. For
                // example, a failed page 2 returns to 1.
                if(activity.page>1)
                {
                	activity.page--;
                }
            }
            else
            {
            	try {
            		if(TextUtils.isEmpty(activity.responseResult.getData())){
            			// Setting hasMore stops MessageScrollListener from asking for further
            			// pages, because it only loads while hasMore is false.
            			activity.hasMore=true;
            			if(activity.page==1)
            			{
            				activity.noDataLayout.showEmpty();
            				if(activity.messages!=null)
            				{
            					activity.messages.clear();
            				}
            				// an empty first page builds its adapter too, so the tabs work after it
            				activity.messageAdapter = new MessageListAdapter(activity.context, activity.messages);
            				activity.messageListView.setAdapter(activity.messageAdapter);
            			}
            		}else{
            			List<Message> messageTmp=JsonUtils.parseCollection(activity.responseResult.getData(),List.class, Message.class);
            			// A page of fewer than 20 messages is treated as the last. For example, 12
            			// messages set hasMore and halt load-more.
            			if(messageTmp.size()<20)
            			{
            				activity.hasMore=true;
            			}
            			// Page 1 replaces the list and builds a new adapter. Later pages append
            			// and notify the existing one.
            			if(activity.page==1)
            			{
            				if(activity.messages!=null&&activity.messages.size()>0)
            				{
            					activity.messages.clear();
            					activity.messageAdapter.notifyDataSetChanged();
            				}
            				activity.messages.addAll(messageTmp);
            				activity.messageAdapter = new MessageListAdapter(activity.context, activity.messages);
            	            activity.messageListView.setAdapter(activity.messageAdapter);	  
            			}
            			else
            			{
            				activity.messages.addAll(messageTmp);
            				activity.messageAdapter.notifyDataSetChanged();	
            			}
            			
            		}
				} catch (JSONException e) {
					Log.e("Message", e.getMessage());
				}
      
            }
            // This runs after error or success, ending the pull and removing the footer that the
            // scroll listener added.
            activity.messageListView.onRefreshComplete();
            if(activity.messageListView.getFooterViewsCount()>0){
    			activity.messageListView.removeFooterView(activity.footerView);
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
