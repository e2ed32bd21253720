package com.velmelor;

import android.view.View;

/**
 * 组队信息返回事件
 */
class UGroupInfoClickListener implements View.OnClickListener {
	
	final UGroupInfoActivity activity;
	
	UGroupInfoClickListener(UGroupInfoActivity parent) {
		this.activity = parent;
	}

	@Override
	public void onClick(View v) {
		// Back button handler; leaves through the activity's own exitToMain.
		this.activity.exitToMain();
	}
}
