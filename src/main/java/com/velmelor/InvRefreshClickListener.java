package com.velmelor;

import android.view.View;

class InvRefreshClickListener implements View.OnClickListener {
	
	final MyInvInfoActivity activity;
	
	InvRefreshClickListener(MyInvInfoActivity act) {
		this.activity = act;
	}
	
	@Override
	public void onClick(View v) {
		// Reloads through the activity's own refresh().
		activity.refresh();
	}
	
}
