/*
 * Click handler that asks the user to confirm taking part; confirming runs SureInvConfirmListener.
 * Its own code makes no isFastClick call, unlike SureGroupButtonListener.
 */
package com.velmelor;

import android.view.View;

import com.bc.widget.ActionClickListener;
import com.bc.widget.ConfirmDialog;
import com.bc.widget.InputConfirmListener;

class SureInvButtonListener extends ActionClickListener {

	final MyInvInfoActivity activity;
	
	SureInvButtonListener(MyInvInfoActivity act) {
		this.activity = act;
	}
	
	@Override
	public void onActionClick(View view) 
	{
		InputConfirmListener confirmClicked = new SureInvConfirmListener(this);
		new ConfirmDialog(this.activity.context, "您确认参赛？一旦确认后，参赛信息无法更改！", confirmClicked, null).show();
	}

}
