/*
 * Back-button handler that leaves the board screen through the shared exitToMain rule.
 */
package com.velmelor;

import android.view.View;

class BbsBackListener implements View.OnClickListener{
	BbsActivity activity;
	BbsBackListener(BbsActivity act){
		this.activity=act;
	}
	@Override
	public void onClick(View v) {
		//退出本页面
		activity.exitToMain();
	}
}
