/*
 * Handles pull-to-refresh on the more-groups screen by restarting paging at page 1 and fetching it
 * with a new ProGroupMoreTask.
 */
package com.velmelor;

import com.bc.widget.LoadMoreListener;

class ProGroupLoadMoreListener implements LoadMoreListener {
    final ProGroupMoreActivity activity;

    ProGroupLoadMoreListener(ProGroupMoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        // The refreshing flag, cleared in ProGroupMoreTask.onResult, keeps a refresh from starting
        // while another group request is in flight.
        if(!activity.refreshing){
            activity.pageIndex = 1;
            // Clearing loading re-enables paging that an earlier short or empty page had stopped.
            activity.loading = false;
            //设置刷新标记
            activity.refreshing = true;

            ProGroupMoreTask psTask = new ProGroupMoreTask(activity);
            psTask.execute(new String[]{"GetGroupList"});
        }
    }
}
