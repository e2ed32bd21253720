/*
 * Pull-to-refresh on the group application page restarts paging: pageIndex becomes 1, hasMore is
 * cleared and isRefreshing is set before GroupApplyTask loads "GetApplyList". While a refresh is
 * running, further pulls are ignored.
 */
package com.velmelor;

import com.bc.widget.LoadMoreListener;

class ApplyRefreshListener implements LoadMoreListener {
	
	final MyGroupApplyActivity activity;
	
	ApplyRefreshListener(MyGroupApplyActivity activity){
		this.activity = activity;
	}

	@Override
	public void onRefresh() {
		if(!activity.isRefreshing){
        	//调用方法刷新
        	activity.pageIndex = 1;
        	activity.hasMore = false;
    		activity.isRefreshing = true;
    		new GroupApplyTask(activity)
    		.execute(new String[]{"GetApplyList"});
        }
		
	}

}
