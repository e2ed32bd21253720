package com.velmelor;

import android.view.View;

import com.bc.widget.BaseClickListener;

class RankRefreshClickListener extends BaseClickListener
{
    final ProjectRankActivity activity;
    
    RankRefreshClickListener(ProjectRankActivity activity)
    {
    	this.activity = activity;
    }

	@Override
	public void onViewClick(View v) 
	{
		// Refreshing is handled entirely by the activity's refresh method.
		activity.refresh();
	}

}
