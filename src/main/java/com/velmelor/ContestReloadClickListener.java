/*
 * Any click on the view this listener is attached to calls MyContestActivity.exitToMain and does
 * nothing else.
 */
package com.velmelor;

import android.view.View;

class ContestReloadClickListener implements View.OnClickListener {
	
	final MyContestActivity activity;
	
	ContestReloadClickListener(MyContestActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.exitToMain();
	}

}
