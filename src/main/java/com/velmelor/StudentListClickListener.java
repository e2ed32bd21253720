package com.velmelor;

import android.view.View;

/**
 * 组队列表返回事件
 */
class StudentListClickListener implements View.OnClickListener {
	
	final StudentListActivity activity;
	
	StudentListClickListener(StudentListActivity parent) {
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
