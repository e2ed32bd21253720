/*
 * On pull-to-refresh, unless a load is already running, this resets paging to page 1, clears
 * hasNoMore, sets isLoading and starts a "GetStudentList" task. StudentListTask clears isLoading
 * when the task finishes.
 */
package com.velmelor;

import com.bc.widget.LoadMoreListener;

/**
 * 下拉刷新监听器
 */
class StudentListRefreshListener implements LoadMoreListener {

	final StudentListActivity activity;
	
	StudentListRefreshListener (StudentListActivity parent) {
		this.activity = parent;
	}
	
	@Override
	public void onRefresh() {
		if(!this.activity.isLoading) {
			this.activity.pageIndex = 1;
			this.activity.hasNoMore = false;
			this.activity.isLoading = true;
			new StudentListTask(this.activity).execute(new String[]{"GetStudentList"});
		}
	}

}
