package com.velmelor;

import android.os.Bundle;

/**
 * 团队讨论区: the contest's forum narrowed to the posts shown with the team (TeamID), titled with
 * the contest's title its caller passes (ProjectTitle).
 */
public class MyGroupBBSActivity extends BbsActivity
{
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		teamId = getIntent().getIntExtra("TeamID", 0);
		super.onCreate(savedInstanceState);
	}

	@Override
	void showProjectTitle()
	{
		titleView.setText(getIntent().getStringExtra("ProjectTitle"));
	}
}
