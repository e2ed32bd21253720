/*
 * Pull-to-refresh handler for the active list that resets the activity's paging fields and starts
 * an ActiveListLoadTask for the first page.
 */
package com.velmelor;

import android.view.View;

import com.bc.widget.LoadMoreListener;

class ActiveRefreshListener implements LoadMoreListener {
    final ActiveActivity activity;

    ActiveRefreshListener(ActiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        // Ignored while loading; otherwise restarts from page 1 and hides the no-data view.
        if (!activity.noMore) {
            activity.page = 1;
            activity.loading = false;
            // noMore is set true so that a second refresh fails the check above while this load
            // runs.
            activity.noMore = true;
            activity.noDataView.setVisibility(View.GONE);
            new ActiveListLoadTask(activity).execute(new String[]{"GetList"});
        }
    }
}
