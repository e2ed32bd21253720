package com.velmelor;

import android.view.View;

class GroupRefreshClickListener implements View.OnClickListener {
	
	final MyGroupInfoActivity activity;
	
	GroupRefreshClickListener(MyGroupInfoActivity act) {
		this.activity = act;
	}
	
	@Override
	public void onClick(View v) {
		// Reloads through the activity's own refresh().
		activity.refresh();
	}
	
}
