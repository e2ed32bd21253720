/*
 * Leaves the news detail screen through the activity's exitToMain when clicked.
 */
package com.velmelor;

import android.view.View;

class NewsInfoBackClick implements View.OnClickListener
{
	final NewsInfoAcitity activity;
	NewsInfoBackClick(NewsInfoAcitity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v)
	{
		activity.exitToMain();
	}
}
