/*
 * Pull-to-refresh handler that restarts the board list at page 1, only while hasMore is false;
 * setting it true makes repeat pulls skip.
 */
package com.velmelor;

import com.bc.widget.LoadMoreListener;

class BbsRefreshListener implements LoadMoreListener{
	BbsActivity activity;
	BbsRefreshListener(BbsActivity activity){
		this.activity=activity;
	}
	@Override
	public void onRefresh() {
		if(!activity.hasMore){
			activity.page=1;
			activity.loading=false;
			activity.hasMore=true;
			new BbsListTask(activity).execute(new String[]{"GetBbsList"});
		}
	}
}
