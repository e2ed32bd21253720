/*
 * Opens the contest list's year picker on click; a click does nothing while the fragment has not
 * yet built the dialog.
 */
package com.velmelor;

import android.view.View;

import com.bc.widget.ActionClickListener;

class YearFilterClickListener extends ActionClickListener
{
	final ContestFragment fragment;
	
	YearFilterClickListener(ContestFragment fragment) { this.fragment = fragment; }
	
	/**
	 * 显示年度选择弹框
	 */
	@Override
	public void onActionClick(View v)
	{
		if(null != fragment.yearDialog) fragment.yearDialog.show();
	}
}
