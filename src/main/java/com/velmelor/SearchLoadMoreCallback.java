/*
 * Handles pull-to-refresh on SearchActivity by restarting the search at page 1, unless a request
 * is already running.
 */
package com.velmelor;

import com.bc.widget.LoadMoreListener;

class SearchLoadMoreCallback
  implements LoadMoreListener
{

	@Override
    public void onRefresh()
    {
        if(!activity.isRefreshing)
        {
            activity.pageIndex = 1;
            // hasMore is used inverted: true means the last page was reached, so clearing it lets
            // SearchScrollListener load further pages again.
            activity.hasMore = false;
            activity.isRefreshing = true;
            (new SearchProjectTask(activity)).execute(new String[] {
                "GetProjectList"
            });
        }
    }

    SearchLoadMoreCallback(SearchActivity searchactivity)
    {
        super();
        activity = searchactivity;
    }

    final SearchActivity activity;
}
