/*
 * Entry page offering two choices for a project. The bbsRL row opens BbsActivity and the joinRL
 * row opens GroupListActivity, and both are passed the same ProjectID. The activity is its own
 * click listener for both rows, while the back button uses a separate GroupJoinClickListener.
 */
package com.velmelor;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * 学生小组加入入口
 *
 */
public class GroupJoinActivity extends BaseActivity implements View.OnClickListener {
	private Context context;
	private TextView titleText;
	private ImageView backButton;
	private RelativeLayout bbsLayout;
	private RelativeLayout joinLayout;
	private int projectId = 0;
	
	private View.OnClickListener backListener=new GroupJoinClickListener(this);
	
	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		// Any id other than the two rows starts nothing, and the new Intent is simply dropped.
		switch (v.getId()) {
		case R.id.bbsRL:
			intent.setClass(context, BbsActivity.class);
			intent.putExtra("ProjectID", projectId);
			startActivity(intent);
			break;
		case R.id.joinRL:
			intent.setClass(context, GroupListActivity.class);
			intent.putExtra("ProjectID", projectId);
			startActivity(intent);
			break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;

		Intent intent = getIntent();
		projectId = intent.getIntExtra("ProjectID", 0);

		// A missing ProjectID leaves the page before any layout or listener is set.
		if (projectId == 0) {
			exitToMain();
		} else {
			setContentView(R.layout.activity_group_join);
			titleText = (TextView) findViewById(R.id.titleText);
			bbsLayout = (RelativeLayout) findViewById(R.id.bbsRL);
			joinLayout = (RelativeLayout) findViewById(R.id.joinRL);
			backButton = (ImageView) findViewById(R.id.backBt);
			
			backButton.setOnClickListener(backListener);
			bbsLayout.setOnClickListener(this);
			joinLayout.setOnClickListener(this);
		}
	}
}
