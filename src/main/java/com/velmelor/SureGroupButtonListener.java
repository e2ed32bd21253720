/*
 * First step of confirming a group: a click opens a ConfirmDialog whose confirm goes to
 * SureGroupConfirmListener, which starts the SureGroup request.
 */
package com.velmelor;

import android.view.View;

import com.bc.widget.ActionClickListener;
import com.bc.widget.ConfirmDialog;
import com.bc.widget.InputConfirmListener;

class SureGroupButtonListener implements View.OnClickListener {

	final MyGroupInfoActivity activity;
	
	SureGroupButtonListener(MyGroupInfoActivity act) {
		this.activity = act;
	}
	
	@Override
	public void onClick(View view) {

		// A click that ActionClickListener.isFastClick reports as fast opens no dialog.
		if (!ActionClickListener.isFastClick()) {
			InputConfirmListener confirmClicked = new SureGroupConfirmListener(this);
			new ConfirmDialog(this.activity.context, "您确认已经完成组队？一旦确认后，队伍无法更改！", confirmClicked, null).show();
		}
	}

}
