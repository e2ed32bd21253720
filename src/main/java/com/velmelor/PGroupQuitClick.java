/*
 * Asks the user to confirm rolling back the group's status. Only a confirm goes on, through
 * PGroupQuitConfirmListener; the dialog has no cancel callback.
 */
package com.velmelor;

import android.view.View;

import com.bc.widget.ConfirmDialog;
import com.bc.widget.ActionClickListener;

class PGroupQuitClick extends ActionClickListener
{
	final PGroupInfoActivity activity;
	PGroupQuitClick(PGroupInfoActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v)
	{
		ConfirmDialog confirmDialog = new ConfirmDialog(activity.context, "您确定回退队伍状态？", new PGroupQuitConfirmListener(this), null);
		confirmDialog.show();
	}
}
