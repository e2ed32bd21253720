/*
 * Any click on the view this listener is attached to calls MyApplyActivity.exitToMain and does
 * nothing else.
 */
package com.velmelor;

import android.view.View;

class ReloadClickListener implements View.OnClickListener {
	
	final MyApplyActivity activity;
	
	ReloadClickListener(MyApplyActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.exitToMain();
	}

}
