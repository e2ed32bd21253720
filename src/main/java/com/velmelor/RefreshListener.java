/*
 * Pull-to-refresh handler: unless a load is already running, it restarts at page 1, reopens paging
 * by clearing isLoadingMore, and starts ProjectListTask.
 */
package com.velmelor;

import com.bc.widget.LoadMoreListener;

class RefreshListener implements LoadMoreListener {

    final ContestFragment fragment;

    RefreshListener(ContestFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        // refresh data
        if (!fragment.isRefreshing) {
            fragment.pageIndex = 1;
            fragment.isLoadingMore = false;
            fragment.isRefreshing = true;
            new ProjectListTask(fragment).execute(new String[]{"GetProjectList"});
        }
    }
}
