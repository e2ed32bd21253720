/*
 * Opens the create diary screen from the diary list. This activity is not finished, so it stays
 * underneath the new screen.
 */
package com.velmelor;

import android.content.Intent;
import android.view.View;

import com.bc.widget.ActionClickListener;

//点击跳转创建日志
class OpenCreateDiaryClickListener extends ActionClickListener{
	private final DiaryActivity activity;
	OpenCreateDiaryClickListener(DiaryActivity activity){
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		intent.setClass(activity.context, CreateDiaryActivity.class);
		activity.startActivity(intent);
		
	}
	
}
