package com.velmelor;

import android.view.View;

import com.bc.widget.ActionClickListener;

class RankRefreshClickListener extends ActionClickListener
{
    final ProjectRankActivity activity;
    
    RankRefreshClickListener(ProjectRankActivity activity)
    {
    	this.activity = activity;
    }

	@Override
	public void onActionClick(View v) 
	{
		// Refreshing is handled entirely by the activity's loadList method.
		activity.loadList();
	}

}
