/*
 * Drives paging for the group list. onScroll records the index of the last visible row in
 * loadCount, and when scrolling stops, onScrollStateChanged compares it with the adapter count to
 * request the next page.
 */
package com.velmelor;

import android.widget.AbsListView;

class GroupListScrollListener implements AbsListView.OnScrollListener {
    final GroupListActivity activity;

    GroupListScrollListener(GroupListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Equality with the adapter count needs one leading header row, e.g. with 10 groups plus a
        // header, first 4 + visible 7 - 1 = 10.
        activity.loadCount = firstVisibleItem + visibleItemCount - 1;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (!(activity.groupListAdapter == null)) {
            int count = activity.groupListAdapter.getCount();
            // Next page only when scrolling stops on the last row, before the last
            // page, with no request running.
            if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE && activity.loadCount == count && !activity.loading && !activity.hasMore) {
                // The footer shows progress until GroupListLoadTask removes it when the page
                // arrives.
                activity.groupListView.addFooterView(activity.footerView);
                activity.pageNo++;
                // Setting hasMore marks the request as running, so later idle events and refreshes
                // are ignored until it returns.
                activity.hasMore = true;
                new GroupListLoadTask(activity).execute(new String[]{"GetGroupList"});
            }
        }
    }
}
