/*
 * Back button handler for the diary list. A click leaves through the activity's exitToMain.
 */
package com.velmelor;

import android.view.View;

//监听后退事件
class DiaryBackClickListener implements View.OnClickListener{
	private final DiaryActivity activity;
	DiaryBackClickListener(DiaryActivity activity){
		this.activity =activity;
	}
	@Override
	public void onClick(View v) {
		activity.exitToMain();
	}
	
}
