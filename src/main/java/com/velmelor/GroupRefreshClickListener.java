package com.velmelor;

import android.view.View;

class GroupRefreshClickListener implements View.OnClickListener {
	
	final MyGroupInfoActivity activity;
	
	GroupRefreshClickListener(MyGroupInfoActivity act) {
		this.activity = act;
	}
	
	@Override
	public void onClick(View v) {
		// Leaves the screen like the other back buttons.
		activity.exitToMain();
	}
	
}
