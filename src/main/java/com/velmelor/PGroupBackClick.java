/*
 * Leaves the group detail screen through the activity's exitToMain when clicked.
 */
package com.velmelor;

import android.view.View;

class PGroupBackClick implements View.OnClickListener
{
	final PGroupInfoActivity activity;
	PGroupBackClick(PGroupInfoActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v)
	{
		activity.exitToMain();
	}
}
