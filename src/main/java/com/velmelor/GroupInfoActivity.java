/*
 * Shows one group of a project together with its members. onCreate requires non-zero GroupID and
 * ProjectID extras, binds views and listener objects, then runs a GroupInfoLoadTask with
 * "GetGroupInfo". fillViews writes the shared group into the text views and only then starts a
 * second GroupInfoLoadTask with "GetMemberList". The member load therefore comes after the group
 * is filled and never runs while group is null.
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
import com.bc.widget.ActionClickListener;
import com.bc.widget.CustomGridView;

import java.util.ArrayList;
import java.util.List;

/**
 * 小组信息页
 * 
 */
public class GroupInfoActivity extends BaseActivity {
	Context context;
	private TextView titleText;
	private TextView nameText;
	private TextView memberCountLimitText;
	private TextView managerNameText;
	private TextView depNameText;
	private TextView descText;
	private TextView requirementText;
	private TextView createGroupButton;
	private TextView applyAddButton;
	private TextView consultButton;
	private ImageView backButton;
	CustomGridView teamerGrid;

	ResponseResult groupResult = new ResponseResult();
	ResponseResult memberResult = new ResponseResult();

	List members = new ArrayList();
	Group group;
	int groupId = 0;
	int projectId = 0;
	private boolean loading = false;
	boolean joined = false;
	
	TeamerListAdapter memberAdapter;
	
	private View.OnClickListener backListener=new GroupInfoClickListener(this);	
	private ActionClickListener createGroupListener=new GroupInfoCreateListener(this);
	private ActionClickListener applyAddListener=new GroupInfoJoinListener(this);
	private AdapterView.OnItemClickListener teamerItemClickListener=new GroupMemberClickListener(this);
			
	/**
	 * 填充页面数据
	 */
	final void fillViews() {
		if (group != null) {
			nameText.setText(group.getName());
			managerNameText.setText(group.getOwnername());
			depNameText.setText(group.getDepname());
			descText.setText(group.getDesc());
			requirementText.setText(group.getRequirement());
			// Shows the allowed member range; for example, min 3 and max 5 gives (3-5人).
			memberCountLimitText.setText("(" + group.getMinnum() + "-"
					+ group.getMaxnum() + "人)");
			// 读取小组成员列表
			GroupInfoLoadTask memberTask=new GroupInfoLoadTask(this);
			// Each call starts a new task, so calling fillViews twice loads the members twice.
			memberTask.execute("GetMemberList");

		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		context = this;
		Intent intent = getIntent();
		groupId = intent.getIntExtra("GroupID", 0);
		projectId = intent.getIntExtra("ProjectID", 0);
		if (groupId == 0 || projectId == 0) {
			exitToMain();
		} 
		else {
			setContentView(R.layout.activity_groupinfo);
			titleText = (TextView) findViewById(R.id.titleText);
			createGroupButton = (TextView) findViewById(R.id.createGroupBt);
			nameText = (TextView) findViewById(R.id.nameText);
			memberCountLimitText = (TextView) findViewById(R.id.memberCountLimitText);
			managerNameText = (TextView) findViewById(R.id.managerNameText);
			depNameText = (TextView) findViewById(R.id.depNameText);
			descText = (TextView) findViewById(R.id.descText);
			requirementText = (TextView) findViewById(R.id.reqText);
			backButton = (ImageView) findViewById(R.id.backBt);
			applyAddButton = (TextView) findViewById(R.id.applyAddBt);
			consultButton = (TextView) findViewById(R.id.consultBt);
			
			// 创建小组
			backButton.setOnClickListener(backListener);
			createGroupButton.setOnClickListener(createGroupListener);
			// 申请加入小组
			applyAddButton.setOnClickListener(applyAddListener);

			teamerGrid = (CustomGridView) findViewById(R.id.teamerGrid);
			teamerGrid.setEnableScroll(false);
			teamerGrid.setOnItemClickListener(teamerItemClickListener);

			// 数据初始化
			GroupInfoLoadTask loadTask = new GroupInfoLoadTask(this);
			// Only the group is requested here; the member list waits until fillViews runs.
			loadTask.execute("GetGroupInfo");
		}
	}

}
