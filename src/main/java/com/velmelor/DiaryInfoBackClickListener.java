/*
 * Back button handler for the diary detail screen. A click calls the activity's exitToMain.
 */
package com.velmelor;

import android.view.View;

//点击返回事件
class DiaryInfoBackClickListener implements View.OnClickListener{
	private final DiaryInfoActivity activity;
	DiaryInfoBackClickListener(DiaryInfoActivity activity){
		this.activity = activity;
		
	}
	@Override
	public void onClick(View v) {
		activity.exitToMain();
	}
	
}
