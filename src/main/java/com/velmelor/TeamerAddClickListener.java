package com.velmelor;

import android.view.View;

/**
 * 添加队员返回事件
 */
class TeamerAddClickListener implements View.OnClickListener {
	
	final TeamerAddActivity activity;
	
	TeamerAddClickListener(TeamerAddActivity parent) {
		this.activity = parent;
	}

	/**
	 * Back button handler; leaves through the activity's own exitToMain.
	 */
	@Override
	public void onClick(View v) {
		this.activity.exitToMain();
	}
	
}
