/*
 * Rebuilds the apply list from the activity's current applyList with a fresh adapter on each
 * click, then hides the more-actions layout so it is not left open.
 */
package com.velmelor;

import android.view.View;

import com.bc.adapter.ActiveApplyAdapter;
import com.bc.widget.ActionClickListener;

class ActiveInfoSwitchClick extends ActionClickListener
{
	final ActiveInfoActivity activity;
	ActiveInfoSwitchClick(ActiveInfoActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v)
	{
		activity.applyAdapter = new ActiveApplyAdapter(activity.context, activity.applyList);
		activity.applyListView.setAdapter(activity.applyAdapter);
		
		// 切换之后要隐藏更多操作
		activity.moreLayout.setVisibility(View.GONE);
	}
}
