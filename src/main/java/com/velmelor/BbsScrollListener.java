package com.velmelor;

import android.widget.AbsListView;

class BbsScrollListener implements AbsListView.OnScrollListener{
	BbsActivity activity;
	BbsScrollListener(BbsActivity act){
		this.activity=act;
	}
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
            int visibleItemCount, int totalItemCount) {
    	// Index of the last visible row: first 10 with 5 visible gives 14.
    	activity.itemCount = firstVisibleItem+visibleItemCount-1;
    }
    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    	if(activity.adapter!=null){
    		int itemCount = view.getCount() - 1;
            // Loads the next page only when scrolling has stopped, the last row of the list (after
            // its two headers) is in view, and no request is pending.
            if(scrollState==AbsListView.OnScrollListener.SCROLL_STATE_IDLE && activity.itemCount==itemCount && !activity.loading && !activity.hasMore){
                //load more list items:
            	activity.page++;
            	activity.hasMore=true;
            	new BbsListTask(activity).execute(new String[]{"GetBbsList"});
            }
    	}
    }
}
