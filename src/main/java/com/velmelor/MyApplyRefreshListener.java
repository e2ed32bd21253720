/*
 * Reloads on pull-to-refresh, unless a load is running. It resets to page 1, clears hasMore, hides
 * the no-apply text and shows a loading label. It then starts ApplyQueryTask for the apply list on
 * tab 1, or for the invite list otherwise.
 */
package com.velmelor;

import android.widget.TextView;

import com.bc.widget.LoadMoreListener;

class MyApplyRefreshListener implements LoadMoreListener{
	
	final MyApplyActivity activity;
	MyApplyRefreshListener(MyApplyActivity activity){
		this.activity=activity;
	}
	@Override
	public void onRefresh() {
		if(!activity.isLoading){
			activity.pageIndex=1;
			activity.hasMore=false;
			activity.isLoading=true;
			activity.noApplyText.setVisibility(TextView.GONE);
			
			activity.moreLoadText.setText("加载中...");
			if(activity.tabIndex==1){
				new ApplyQueryTask(activity).execute(new String[] { "GetApplyList" });
			}else{
				new ApplyQueryTask(activity).execute(new String[] { "GetInviteList" });
			}	
		
		}
	}
	
	
}
