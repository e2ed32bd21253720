package com.velmelor;

import android.view.View;

/**
 * 申请资料返回事件
 */
class ApplyInfoClickListener implements View.OnClickListener {
	
	final ApplyInfoActivity activity;
	
	ApplyInfoClickListener(ApplyInfoActivity parent) {
		activity = parent;
	}

	@Override
	public void onClick(View v) {
		// Back button handler; leaves through the activity's own exitToMain.
		this.activity.exitToMain();
	}

}
