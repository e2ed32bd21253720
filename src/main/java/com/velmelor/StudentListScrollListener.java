/*
 * Drives paged loading of the student list. onScroll records the last visible row index on the
 * activity. When scrolling stops at the end of the list, more data remains and no load is running,
 * it adds the footer, advances pageIndex, sets isLoading and starts a "GetStudentList" task.
 */
package com.velmelor;

import android.widget.AbsListView;

/**
 * 滚动加载监听器
 */
class StudentListScrollListener implements AbsListView.OnScrollListener {

	final StudentListActivity activity;
	
	StudentListScrollListener (StudentListActivity parent) {
		this.activity = parent;
	}
	
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		this.activity.lastVisibleItem = firstVisibleItem + visibleItemCount - 1;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		if(this.activity.listAdapter != null) {
			int itemsLastIndex = this.activity.listAdapter.getCount();
			// The end test compares a row index with the adapter's item count. With 20 items, it
			// holds only when the visible row index reaches 20, one past the last item's own index
			// 19, as happens when a row such as a header sits above the items.
			if(scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE
					&& this.activity.lastVisibleItem == itemsLastIndex
					&& !this.activity.hasNoMore
					&& !this.activity.isLoading) {
				this.activity.listView.addFooterView(this.activity.footerView);
				this.activity.pageIndex++;
				this.activity.isLoading = true;
				new StudentListTask(this.activity).execute(new String[]{"GetStudentList"});	//再次调用网络加载列表
			}
		}
	}

}
