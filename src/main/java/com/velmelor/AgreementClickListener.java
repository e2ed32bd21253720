package com.velmelor;

import android.view.View;

/**
 * 协议返回按钮回调
 */
class AgreementClickListener implements View.OnClickListener {
	
	final AgreementActivity activity;
	
	AgreementClickListener (AgreementActivity parent) {
		this.activity = parent;
	}

	@Override
	public void onClick(View v) {
		// Back button handler; leaves through the activity's exitToMain.
		this.activity.exitToMain();
	}

}
