/*
 * Leaves the personal info screen through the activity's exitToMain when clicked.
 */
package com.velmelor;

import android.view.View;

class PersonalBackClick implements View.OnClickListener
{
	final PersonalActivity activity;
	PersonalBackClick(PersonalActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v)
	{
		activity.exitToMain();
	}
}
