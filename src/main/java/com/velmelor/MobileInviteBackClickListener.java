/*
 * Click handler that leaves MobileInviteActivity through its exitToMain method.
 */
package com.velmelor;

import android.view.View;
import android.view.View.OnClickListener;

class MobileInviteBackClickListener implements OnClickListener{

	final MobileInviteActivity activity;
	MobileInviteBackClickListener(MobileInviteActivity activity)
	{
		this.activity=activity;
	}
	public void onClick(View v) {
		activity.exitToMain();
	}

}
