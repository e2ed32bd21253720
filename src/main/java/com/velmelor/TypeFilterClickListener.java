/*
 * Opens the contest list's category picker on click; a click does nothing while the fragment has
 * not yet built the dialog.
 */
package com.velmelor;

import android.view.View;

import com.bc.widget.ActionClickListener;

class TypeFilterClickListener extends ActionClickListener
{
	final ContestFragment fragment;
	
	TypeFilterClickListener(ContestFragment fragment) { this.fragment = fragment; }
	
	/**
	 * 显示类别选择弹框
	 */
	@Override
	public void onActionClick(View v)
	{
		if(null != fragment.typeDialog) fragment.typeDialog.show();
	}
}
