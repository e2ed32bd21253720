package com.velmelor;

import android.view.View;

class InvRefreshClickListener implements View.OnClickListener {
	
	final MyInvInfoActivity activity;
	
	InvRefreshClickListener(MyInvInfoActivity act) {
		this.activity = act;
	}
	
	@Override
	public void onClick(View v) {
		// Back button: leaves through the activity's exitToMain.
		activity.exitToMain();
	}
	
}
