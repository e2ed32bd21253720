/*
 * Leaves the new-password screen through the activity's exitToMain when the bound view is clicked.
 */
package com.velmelor;

import android.view.View;

import com.bc.widget.ActionClickListener;

class NewPasswordCancelClick extends ActionClickListener
{
	final NewPasswordActivity activity;
	NewPasswordCancelClick(NewPasswordActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v)
	{
		activity.exitToMain();
	}

}
