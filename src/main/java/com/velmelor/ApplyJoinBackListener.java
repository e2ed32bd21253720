package com.velmelor;

import android.view.View;

/**
 * 申请组队返回事件
 */
class ApplyJoinBackListener implements View.OnClickListener {
	
	final ApplyJoinGroupActivity activity;
	
	ApplyJoinBackListener(ApplyJoinGroupActivity parent) {
		this.activity = parent;
	}

	/**
	 * Back button handler; leaves through the activity's own exitToMain.
	 */
	@Override
	public void onClick(View v) {
		//定制返回按钮事件
		this.activity.exitToMain();
	}

}
