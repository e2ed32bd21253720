/*
 * Back-button click handler that passes control to the activity's exitToMain, whichever view was
 * clicked.
 */
package com.velmelor;

import android.view.View;

class CreateGroupBackListener implements android.view.View.OnClickListener {

	final CreateGroupActivity activity;

	CreateGroupBackListener(CreateGroupActivity instance) {
		activity = instance;
	}
	
	@Override
	public void onClick(View view) {
		activity.exitToMain();
	}
}
