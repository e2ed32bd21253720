/*
 * Opens DiaryActivity from the group detail screen when the bound view is clicked, with no extras
 * on the intent.
 */
package com.velmelor;

import android.content.Intent;
import android.view.View;

import com.bc.widget.ActionClickListener;

class PGroupDiaryClick extends ActionClickListener
{
	final PGroupInfoActivity activity;
	PGroupDiaryClick(PGroupInfoActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v)
	{
		Intent intent = new Intent();
		intent.setClass(activity.context, DiaryActivity.class);
		activity.startActivity(intent);
	}
}
