/*
 * Any click on the view this listener is attached to calls MyGroupApplyActivity.exitToMain and
 * does nothing else.
 */
package com.velmelor;

import android.view.View;

class GroupReloadClickListener implements View.OnClickListener {
	
	final MyGroupApplyActivity activity;
	
	GroupReloadClickListener(MyGroupApplyActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.exitToMain();
	}

}
