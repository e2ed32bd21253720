/*
 * Reloads the diary list from page 1 on pull to refresh, unless a request is already in flight.
 */
package com.velmelor;

import com.bc.widget.LoadMoreListener;

// 刷新事件
class DiaryRefreshListener implements LoadMoreListener {
	private final DiaryActivity activity;

	DiaryRefreshListener(DiaryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRefresh() {
		if (!activity.refreshing) {
		  // Resetting loading lets paging continue after an earlier short page marked the end.
		  activity.pageIndex = 1;
		  activity.loading = false;
		  activity.refreshing = true;
		  new LoadDiaryListTask(activity).execute(new String[]{"GetDiaryList"});
		}
	}
}
