/*
 * Paging trigger for the activity list. onScroll stores the last visible row index in the
 * activity's itemCount. onScrollStateChanged starts the next page once scrolling stops with that
 * index equal to the adapter's count.
 */
package com.velmelor;

import android.widget.AbsListView;

class ActiveScrollListener implements AbsListView.OnScrollListener
{
	final ActiveActivity activity;

	ActiveScrollListener(ActiveActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount)
	{
		// Last visible row index: first row 5 with 10 rows visible gives 14.
		this.activity.itemCount = (firstVisibleItem + visibleItemCount - 1);
	}

	@Override
	public void onScrollStateChanged(AbsListView view,
			int scrollState) {

		if (this.activity.listAdapter != null) {
			int count = activity.listAdapter.getCount();

			// load the next page once the list has stopped at its last item
			if ((scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE)
					&& (this.activity.itemCount == count)
					&& (!this.activity.loading)) {
				if (this.activity.noMore) {
					return;
				}

				this.activity.pullListView.addFooterView(this.activity.footerView);
				this.activity.page=this.activity.page+1;
				// Set before the task starts, so later idle stops return early while it stays
				// true.
				this.activity.noMore = true;
				new ActiveListLoadTask(activity)
						.execute(new String[] { "GetList" });
			}
		}
	}
}
