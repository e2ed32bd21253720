/*
 * Drives paging for the contest list. onScroll records the index of the last visible row, and
 * onScrollStateChanged uses that index once scrolling stops to decide whether to load the next
 * page.
 */
package com.velmelor;

import android.widget.AbsListView;

class ProjectListScrollListener implements AbsListView.OnScrollListener {

    final ContestFragment fragment;

    ProjectListScrollListener(ContestFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Example: firstVisibleItem 5 with visibleItemCount 8 gives 12.
        fragment.selectedIndex = firstVisibleItem + visibleItemCount - 1;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (null != fragment.adapter) {
            int count = fragment.adapter.getCount();
            // load the next page when the list stops at its last item
            if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE && fragment.selectedIndex == count
                    && !fragment.isLoadingMore && !fragment.isRefreshing) {
                // Reached only when scrolling is idle, selectedIndex equals the adapter count, no
                // page has yet come back short (isLoadingMore) and no load is running. The footer
                // is shown, the page advances, and isRefreshing blocks repeats until
                // ProjectListTask finishes.
                fragment.projectListView.addFooterView(fragment.footerView);
                fragment.pageIndex += 1;
                fragment.isRefreshing = true;
                new ProjectListTask(fragment).execute(new String[]{"GetProjectList"});
            }
        }
    }
}
