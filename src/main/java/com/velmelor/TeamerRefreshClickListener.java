package com.velmelor;

import android.view.View;

class TeamerRefreshClickListener implements View.OnClickListener {
	
	final MyGroupTeamerActivity activity;
	
	TeamerRefreshClickListener(MyGroupTeamerActivity act) {
		this.activity = act;
	}
	
	@Override
	public void onClick(View v) {
		// Leaves the screen like the other back buttons.
		activity.exitToMain();
	}
	
}
