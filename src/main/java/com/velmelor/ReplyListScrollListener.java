/*
 * Triggers loading the next page of replies when ProReplyMoreActivity's list stops scrolling at
 * its end.
 */
package com.velmelor;

import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;

class ReplyListScrollListener implements OnScrollListener
{
    final ProReplyMoreActivity activity;
    
    ReplyListScrollListener(ProReplyMoreActivity activity)
    {
    	this.activity = activity;
    }

	@Override
	public void onScroll(AbsListView absListView, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) 
	{		
		// Example: first visible row 5 with 6 visible rows gives 10, which matches an adapter
		// holding 10 replies.
		activity.pageCount = firstVisibleItem + visibleItemCount - 1;
	}

	@Override
	public void onScrollStateChanged(AbsListView absListView, int scrollState) 
	{
		if(activity.replyAdapter == null) return;
		int count = activity.replyAdapter.getCount();
		// 滑动停止并且@ListView已经滑动到@ListView底端
		if(scrollState == OnScrollListener.SCROLL_STATE_IDLE
				&& activity.pageCount == count && !activity.loading && !activity.refreshing)
		{
			// Shows the footer, advances the page and sets refreshing before starting the task, so
			// further idle events do nothing until the result clears refreshing.
			activity.replyList.addFooterView(activity.footerView);
			activity.pageIndex++;
			activity.refreshing = true;
			new ProjectReplyTask(activity).execute(new String[]{"GetReplyList"});
		}
	}

}
