package com.velmelor;

import android.view.View;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;

class ApplyScrollListener implements OnScrollListener {
	
	final MyApplyActivity activity;
	
	ApplyScrollListener(MyApplyActivity activity){
		this.activity = activity;
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		// Index of the last visible row; for example, first 5 with 10 visible gives 14.
		activity.loadedCount = firstVisibleItem + visibleItemCount -1;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		android.widget.BaseAdapter adapter = activity.tabIndex == 1 ? activity.applyAdapter : activity.inviteAdapter;
		if(null == adapter) return;
		int total = adapter.getCount();
		// Pages only when idle at the list end, with no request running and hasMore false. hasMore
		// true means the last page was short or empty. loadedCount reaches total once the last row
		// (one past the last adapter index, behind the header) shows, with the footer below it or not.
		if (scrollState == OnScrollListener.SCROLL_STATE_IDLE
				&& activity.loadedCount >= total
				&& !activity.hasMore && !activity.isLoading) {
			//调用方法加载更多
			activity.noApplyText.setVisibility(View.GONE);
			activity.moreLoadText.setVisibility(View.VISIBLE);
			activity.moreLoadText.setText("加载中...");
			activity.pageIndex ++;
			// Set before the task starts so another idle event cannot fetch the same page twice.
			activity.isLoading = true;
			// tabIndex 1 pages the apply list; any other tab pages invites.
			if(activity.tabIndex == 1){
				new ApplyQueryTask(activity).execute(new String[]{"GetApplyList"});
			} else {
				new ApplyQueryTask(activity).execute(new String[]{"GetInviteList"});
			}
		}
	}

}
