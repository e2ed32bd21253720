/*
 * Leaves the change-password screen through the activity's exitToMain when clicked.
 */
package com.velmelor;

import android.view.View;

class PasswordBackClick implements View.OnClickListener
{
	final PasswordActivity activity;
	PasswordBackClick(PasswordActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v)
	{
		activity.exitToMain();
	}
}
