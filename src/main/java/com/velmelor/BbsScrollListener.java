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
    		int itemCount = activity.adapter.getCount();
            // Loads the next page only when scrolling has stopped, the last visible index equals
            // the adapter count, and no request is pending. In other words, one row past the
            // adapter data must be in view.
            if(scrollState==AbsListView.OnScrollListener.SCROLL_STATE_IDLE && activity.itemCount==itemCount && !activity.loading && !activity.hasMore){
                //load more list items:
            	activity.page++;
            	activity.hasMore=true;
            	new BbsListTask(activity).execute("GetBbsList");
            }
    	}
    }
}
