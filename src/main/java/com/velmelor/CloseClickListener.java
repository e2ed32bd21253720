/*
 * Click handler that leaves the group screen by calling the activity's exitToMain.
 */
package com.velmelor;

import android.view.View;

class CloseClickListener implements View.OnClickListener {
	final MDGroupActivity activity;

	CloseClickListener(MDGroupActivity act) {
		activity = act;
	}

	@Override
	public void onClick(View v) {
		activity.exitToMain();
	}
}
