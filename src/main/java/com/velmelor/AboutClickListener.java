/*
 * Click handler that leaves the about screen through the activity's exitToMain rule.
 */
package com.velmelor;

import android.view.View;

class AboutClickListener implements View.OnClickListener{
	AboutActivity activity;
	AboutClickListener(AboutActivity activity){
		this.activity=activity;
	}
	@Override
	public void onClick(View v) {
		//退出本页面
		activity.exitToMain();
	}
}
