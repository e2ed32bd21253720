/*
 * Opens the contest list's status picker on click; a click does nothing while the fragment has not
 * yet built the dialog.
 */
package com.velmelor;

import android.view.View;

import com.bc.widget.ActionClickListener;

class StatusFilterClickListener extends ActionClickListener
{
	final ContestFragment fragment;
	
	StatusFilterClickListener(ContestFragment fragment) { this.fragment = fragment; }
	
	/**
	 * 显示状态选择弹框
	 */
	@Override
	public void onActionClick(View v)
	{
		if(null != fragment.statusDialog) fragment.statusDialog.show();
	}
}
