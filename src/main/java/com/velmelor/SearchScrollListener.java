package com.velmelor;

import android.widget.AbsListView;

class SearchScrollListener
  implements android.widget.AbsListView.OnScrollListener
{

	@Override
    public void onScroll(AbsListView abslistview, int firstVisibleItem, int visibleItemCount, int totalItemCount)
    {
        // Index of the last visible row: a first row of 5 with 6 rows visible gives 10.
        activity.pageCount = -1 + (firstVisibleItem + visibleItemCount);
    }

	@Override
    public void onScrollStateChanged(AbsListView abslistview, int scrollState)
    {
        if(activity.projectAdapter != null)
        {
            int count = activity.projectAdapter.getCount();
            // Loads the next page only when all of these hold: scrolling has stopped, the last
            // row is in view, the last page is not yet reached, and
            // no request is running.
            if(scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE && activity.pageCount == count && !activity.hasMore && !activity.isRefreshing)
            {
                // The footer is added before the request. SearchProjectTask removes it when the
                // result arrives.
                activity.projectList.addFooterView(activity.footerView);
                activity.pageIndex = 1 + activity.pageIndex;
                activity.isRefreshing = true;
                (new SearchProjectTask(activity)).execute(new String[] {
                    "GetProjectList"
                });
            }
        }
    }

    SearchScrollListener(SearchActivity searchactivity)
    {
        super();
        activity = searchactivity;
    }

    final SearchActivity activity;
}
