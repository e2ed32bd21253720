/*
 * Shows a group's details and a grid of its members. onCreate requires non-zero GroupID and
 * ProjectID extras, binds the text views and starts a GroupInfoTask with "GetGroupInfo".
 * showGroupInfo copies the loaded group into the views and only then starts a second GroupInfoTask
 * with "GetMemberList", so the member request is made after group details exist. members and
 * memberAdapter hold the data behind the grid.
 */
package com.velmelor;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.bc.adapter.TeamerListAdapter;
import com.bc.bean.Group;
import com.bc.netcore.ResponseResult;
import com.bc.widget.CustomGridView;

import java.util.ArrayList;
import java.util.List;

public class IGroupInfoActivity extends BaseActivity {

	Context context;

	CustomGridView teamerGrid;
	
	ResponseResult groupInfoResult;
	ResponseResult memberListResult;
	Group group;
	TeamerListAdapter memberAdapter;
	
	List members;

	int groupId = 0;
	private int projectId = 0;
	
	private TextView nameView;
	private TextView titleView;
	
	private ImageView backButton;
	private TextView managerView;
	private TextView depView;
	private TextView descView;
	private TextView reqView;
	
	private View.OnClickListener backClickListener = new GroupInfoBackListener(this);
	private AdapterView.OnItemClickListener itemClickListener = new GroupMemberClickListener2(this);

	/**
	 * Creates both result holders and the empty member list at construction, so they exist before
	 * onCreate or any task touches them.
	 */
	public IGroupInfoActivity() {
		groupInfoResult = new ResponseResult();
		memberListResult = new ResponseResult();
		groupId = 0;

		members = new ArrayList();
	}

	/**
	 * Does nothing when group is null, so with no group loaded the member list is never requested
	 * either.
	 */
	final void showGroupInfo() {
		if (group != null) {
			nameView.setText(group.getName());

			managerView.setText(group.getOwnername());
			depView.setText(group.getDepname());
			descView.setText(group.getDesc());
			reqView.setText(group.getRequirement());

			// A new task object is used for the second request rather than reusing the first.
			new GroupInfoTask(this).execute("GetMemberList");
		}
	}

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		context = this;

		Intent intent = this.getIntent();
		groupId = intent.getIntExtra("GroupID", 0);
		projectId = intent.getIntExtra("ProjectID", 0);

		if (groupId == 0 || projectId == 0) {
			this.exitToMain();
			return;
		}

		setContentView(R.layout.activity_i_groupinfo);

		titleView = (TextView) findViewById(R.id.titleText);
		nameView = (TextView) findViewById(R.id.nameText);
		managerView = (TextView) findViewById(R.id.managerNameText);
		depView = (TextView) findViewById(R.id.depNameText);
		descView = (TextView) findViewById(R.id.descText);
		reqView = (TextView) findViewById(R.id.reqText);
		
		backButton = (ImageView) findViewById(R.id.backBt);
		backButton.setOnClickListener(backClickListener);
		
		teamerGrid = (CustomGridView)findViewById(R.id.teamerGrid);
		// The grid is placed inside a scrolling layout, so its own scrolling is turned off here
		// and its item clicks go to GroupMemberClickListener2.
		teamerGrid.setEnableScroll(false);
		teamerGrid.setOnItemClickListener(itemClickListener);
		
		// Starts the chain: group info first, then members through showGroupInfo.
		new GroupInfoTask(this).execute("GetGroupInfo");

	}

}
