/*
 * On pull-to-refresh, reloads replies from page 1 and re-enables scroll loading, unless a load is
 * already running.
 */
package com.velmelor;

import com.bc.widget.LoadMoreListener;

class ReplyLoadMoreListener implements LoadMoreListener
{
    final ProReplyMoreActivity activity;
    
    ReplyLoadMoreListener(ProReplyMoreActivity activity)
    {
    	this.activity = activity;
    }

	@Override
	public void onRefresh() 
	{
		if(!activity.refreshing)
		{
			activity.pageIndex = 1;
			activity.loading=false;
			activity.refreshing = true;
			new ProjectReplyTask(activity).execute(new String[]{"GetReplyList"});
		}
	}

}
