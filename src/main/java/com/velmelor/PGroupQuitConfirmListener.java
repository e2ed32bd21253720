/*
 * Runs once the roll-back is confirmed. It stores and shows a loading dialog on the group
 * activity, then starts PGroupInfoTask with "backgroup", which dismisses that dialog when it
 * finishes.
 */
package com.velmelor;

import com.bc.widget.InputConfirmListener;
import com.bc.widget.LoadingDialog;

class PGroupQuitConfirmListener implements InputConfirmListener
{
	final PGroupQuitClick clickListener;
	PGroupQuitConfirmListener(PGroupQuitClick clickListener)
	{
		this.clickListener = clickListener;
	}
	
	@Override
	public void onConfirm(String value, Object flag)
	{
		// 回退队伍状态
		clickListener.activity.loadingDialog = new LoadingDialog(clickListener.activity.context, "处理中...");
		clickListener.activity.loadingDialog.show();
		
		new PGroupInfoTask(clickListener.activity).execute("backgroup");
	}
}
