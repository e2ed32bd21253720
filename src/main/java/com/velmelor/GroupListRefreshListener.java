/*
 * Pull-to-refresh handler for the group list. When no request is running (hasMore false), it
 * resets to page 1, clears the last-page flag, marks a request as running and starts
 * GroupListLoadTask.
 */
package com.velmelor;

import com.bc.widget.LoadMoreListener;

class GroupListRefreshListener implements LoadMoreListener {
    final GroupListActivity activity;

    GroupListRefreshListener(GroupListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        if (!activity.hasMore) {
            activity.pageNo = 1;
            activity.loading = false;
            activity.hasMore = true;
            new GroupListLoadTask(activity).execute(new String[]{"GetGroupList"});
        }
    }
}
