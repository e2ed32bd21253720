/*
 * Handles a click on the contest information screen by sending the owning AboutContestActivity
 * back through its exitToMain.
 */
package com.velmelor;

import android.view.View;

import com.bc.widget.ActionClickListener;

//点击返回按钮
class AboutContestClickListener extends ActionClickListener{
	private final AboutContestActivity activity;
	AboutContestClickListener(AboutContestActivity activity){
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		activity.exitToMain();	
	}
	
}
