/*
 * Restarts the message list from page 1 on pull-to-refresh. It clears hasMore and sets loading
 * before the task starts, and does nothing while a load is already running.
 */
package com.velmelor;

import com.bc.widget.LoadMoreListener;

class MessageRefreshListener implements LoadMoreListener{
	final MessageActivity activity;
	MessageRefreshListener(MessageActivity activity)
	{
		this.activity=activity;
	}
	@Override
	public void onRefresh()
    {
    	if(!activity.loading)
    	{
    		activity.page=1;
    		activity.hasMore=false;
    		activity.loading=true;
    		new MessageListLoadTask(activity).execute(new String[] { "GetMessageList" });	
    	}
    }
	
}
