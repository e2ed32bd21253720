package com.velmelor;

import android.view.View;

/**
 * Back button of the upload screen, leaving through the activity's exitToMain.
 */
class InvUploadClickListener implements View.OnClickListener {
	final InvUploadActivity activity;

	InvUploadClickListener(InvUploadActivity act) {
		activity = act;
	}

	@Override
	public void onClick(View view) {
		this.activity.exitToMain();
	}
}
