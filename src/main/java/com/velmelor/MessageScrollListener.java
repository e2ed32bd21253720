/*
 * Drives load-more for the message list. onScroll records the index of the last visible row in
 * listState. When scrolling stops, the next page is loaded if that index equals the adapter count
 * and neither hasMore nor loading is set.
 */
package com.velmelor;

import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;

class MessageScrollListener implements OnScrollListener{

	final MessageActivity activity;
	MessageScrollListener(MessageActivity activity)
	{
		this.activity=activity;
	}
	
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		// For example, a first visible row of 10 with 8 rows visible gives 17.
		activity.listState=firstVisibleItem+visibleItemCount-1;
		
	}

	public void onScrollStateChanged(AbsListView view, int scrollState) {
		
		if(activity.messageAdapter!=null)
		{
			int messageCount=activity.messageAdapter.getCount();
			// load the next page once the list rests on its last item
			if (scrollState == OnScrollListener.SCROLL_STATE_IDLE
					 && activity.listState==messageCount&&!activity.hasMore&&!activity.loading) {
				// The footer is added before loading starts; MessageListLoadTask removes it when
				// the result arrives.
				activity.messageListView.addFooterView(activity.footerView);
				activity.page++;
				activity.loading=true;
				new MessageListLoadTask(activity).execute(new String[] { "GetMessageList" });
				
			}
		}
	}

}
