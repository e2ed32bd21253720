/*
 * Loads the next page of group applications when the list stops scrolling at its end. onScroll
 * records the index of the last visible row. onScrollStateChanged pages only when idle, with
 * hasMore false and no request running.
 */
package com.velmelor;

import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;

class GroupApplyScrollListener implements OnScrollListener {
	
	final MyGroupApplyActivity activity;
	
	GroupApplyScrollListener(MyGroupApplyActivity activity){
		this.activity = activity;
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		// For example, a first visible row of 5 with 6 rows visible gives a loadedCount of 10.
		activity.loadedCount = firstVisibleItem + visibleItemCount -1;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// Before the first page is bound there is no adapter, so no paging happens.
		if(null == activity.applyAdapter) return;
		int total = activity.applyAdapter.getCount();
		if (scrollState == OnScrollListener.SCROLL_STATE_IDLE
				&& activity.loadedCount >= total
				&& !activity.hasMore && !activity.isRefreshing) {
			//调用方法加载更多
			activity.moreLoadText.setText("加载中...");
			activity.pageIndex ++;
			// Setting isRefreshing blocks another page request and a pull-to-refresh until
			// GroupApplyTask finishes.
			activity.isRefreshing = true;
			new GroupApplyTask(activity)
			.execute(new String[]{"GetApplyList"});
		}
	}

}
