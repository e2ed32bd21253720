package com.velmelor;

import android.view.View;

/**
 * 学生资料返回事件
 */
class StudentInfoClickListener implements View.OnClickListener {
	
	final StudentInfoActivity activity;
	
	StudentInfoClickListener(StudentInfoActivity parent) {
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
