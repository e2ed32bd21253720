/*
 * Loads the next diary page when the user stops scrolling at the end of the list.
 */
package com.velmelor;

import android.widget.AbsListView;

class DiaryScrollListener implements AbsListView.OnScrollListener{
	private final DiaryActivity activity;
	DiaryScrollListener(DiaryActivity activity){
		this.activity = activity;
	}
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
	    int visibleItemCount, int totalItemCount) {
		// Stores the index of the last visible row. For example, 10 rows shown from row 5 give 14.
		activity.totalCount = firstVisibleItem + visibleItemCount - 1;
	}
	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		if (activity.diaryAdapter != null) {
		  // The stored last visible index is compared with the adapter's item count. For example,
		  // 20 items match only when the last visible index is 20.
		  int itemsLastIndex = activity.diaryAdapter.getCount();
		  if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE
		      && activity.totalCount == itemsLastIndex) {
		    // refreshing marks a request in flight and loading marks the last page reached; either
		    // one blocks another load. The footer added here is removed in
		    // LoadDiaryListTask.handleResult.
		    if (!activity.loading && !activity.refreshing) {
		      activity.listView.addFooterView(activity.footerView);
		      // The page is advanced before the request. LoadDiaryListTask steps it back if the
		      // request fails.
		      activity.pageIndex++;
		      activity.refreshing = true;
		      new LoadDiaryListTask(activity).execute(new String[]{"GetDiaryList"});
		    }
		  }
		}
	}
}
