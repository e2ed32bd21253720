/*
 * Shows one team's state inside a contest project, chosen by the GroupID and ProjectID extras.
 * onCreate looks up the views and attaches the listener objects, each built with this activity.
 * Every onResume starts a PGroupInfoTask with "GetGroupInfo". showGroupInfo turns the fields of
 * group into a status message, a result icon and the visibility of the upload, ranking and return
 * buttons, then starts a second task with "GetMemberList". The state fields are package-private,
 * so the task and listener classes of this package that receive this activity can read and set
 * them.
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
import com.bc.widget.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

public class PGroupInfoActivity extends BaseActivity {

	Context context;
	ResponseResult groupResult = new ResponseResult();
	ResponseResult memberResult = new ResponseResult();
	ResponseResult projectResult;
	Group group;
	LoadingDialog loadingDialog;
	CustomGridView memberGrid;
	TeamerListAdapter memberAdapter;
	
	/**
	 * Both ids stay 0 when their extra is missing, and 0 in either one sends the user away through
	 * exitToMain in onCreate.
	 */
	int groupId = 0;
	int projectId = 0;
	// 当前分组所在的流程
	private int flowId = 0;

	//成员列表
	List members = new ArrayList(); 

	private TextView titleView;
	private TextView nameView;
	private TextView statusView;
	private TextView createDiaryButton;
	private TextView uploadDocButton;
	private TextView descView;
	private TextView reqView;
	private TextView backGroupButton;
	private ImageView backImage;
	private ImageView resultImage;  //结果图标
	
	
	/*------------------------------事件监听处理 ----------------------------*/
	// 返回
	private View.OnClickListener backListener = new PGroupBackClick(this);
	// 成员点击
	private AdapterView.OnItemClickListener memberClickListener = new PGroupMemberItemClick(this);
	// 生成日志点击
	private ActionClickListener createDiaryListener = new PGroupDiaryClick(this);
	// 退回按钮
	private ActionClickListener backGroupListener = new PGroupQuitClick(this);
	// 上传文档
	private ActionClickListener uploadDocListener = new PGroupUploadClick(this);
	// 查看排名
	private ActionClickListener rankListener = new PGroupRankClick(this);  
	
	
	/*
	 * 显示数据 
	 */
	final void showGroupInfo() {
		if (group != null) {
			// Ownership compares the team's owner id with the id of the inherited member; only the
			// owner is offered document upload and the return button.
			boolean isOwner = (group.getOwnerid() == member.getId());
			nameView.setText(group.getName());
			int status = group.getStatus();
			flowId = group.getFlowid();
			String memberText = "";
			
			
			String statusText = "";
			// 大赛未开始 
			if (group.getProstatus() == 1) {
				statusText = "大赛还未开始，请耐心等待！";				
			// 大赛进行中	
			} else if (group.getProstatus() == 2) {
				// Inside a running contest, status -1 hides the upload button and skips the whole
				// flow-status branch, so resultImage keeps whatever image it already had.
				if (status == -1) {
					statusText = "抱歉！您的团队审核未通过！";
					uploadDocButton.setVisibility(View.GONE);
				} else {
					// 是否需要提交文档
					if (group.getIsneeddoc() == 1) {
						
						// 是组长，才能上传
						if (isOwner) {
							memberText = "*本流程需要上传文档";
							uploadDocButton.setText("上传文档");
							uploadDocButton.setOnClickListener(uploadDocListener);
							uploadDocButton.setVisibility(View.VISIBLE);
						} else {
							uploadDocButton.setVisibility(View.GONE);
						}
						
						
					} else {
						uploadDocButton.setVisibility(View.GONE);
					}
					
					// 流程状态 1 进行中 2 通过 -1 已淘汰					
					if (group.getFlowstatus() == 1)	{
						// Worked case: prostatus 2, status 2, isneeddoc 1, flowstatus 1 and an
						// owner viewing gives the "entered <flowname> stage" text plus a newline
						// and the upload note, the underway icon, and both the upload and return
						// buttons shown.
						statusText = "您的团队顺利进入" + group.getFlowname() + "阶段！";
						resultImage.setImageResource(R.drawable.underway);
						
						// 组长且 status 为 2 时显示退回按钮
						if (isOwner && group.getStatus() == 2) {
							// The return button starts hidden from onCreate, and this is the only
							// place that shows it.
							backGroupButton.setVisibility(View.VISIBLE);
							backGroupButton.setOnClickListener(backGroupListener);
						}
					} else if(group.getFlowstatus() == 2)	{
						statusText = "恭喜！您的团队顺利通过" + group.getFlowname() + "阶段！";
						resultImage.setImageResource(R.drawable.pass);						
					} else if(group.getFlowstatus() == -1) {
						statusText = "遗憾！您的团队在" + group.getFlowname() + "阶段，淘汰了！";
						resultImage.setImageResource(R.drawable.eliminate);
					} else {
						// Any flowstatus other than 1, 2 or -1 falls back to a neutral "in
						// <flowname> stage" text with the underway icon.
						statusText = "您的团队处在" + group.getFlowname() + "阶段！";
						resultImage.setImageResource(R.drawable.underway);
					}
				}
				// The upload note goes on its own line, and only for owners of a team whose flow
				// needs a document.
				if (isOwner && group.getIsneeddoc() == 1 ) {
					statusText += "\n" + memberText;
				}
			// 大赛圆满结束	
			} else if (group.getProstatus() == 3){
				statusText = "历经磨练！大赛圆满结束了！";
				resultImage.setImageResource(R.drawable.finish);
				
				// 排行
				if (group.getIshasrank() == 1) {
					// After the contest ends, the same uploadDocButton is reused as a ranking
					// button by swapping its text and its listener.
					uploadDocButton.setText("查看排名");
					uploadDocButton.setOnClickListener(rankListener);
					uploadDocButton.setVisibility(View.VISIBLE);
				}
				
			}
			
			statusView.setText(statusText);
			descView.setText(group.getDesc());
			reqView.setText(group.getRequirement());
			
			// Members are requested only after the group data has been shown, and never while
			// group is null.
			new PGroupInfoTask(this).execute("GetMemberList");
		}
	}
	
	
	
	/*
	 * (non-Javadoc)
	 * @see android.app.Activity#onCreate(android.os.Bundle)
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
		Intent intent = this.getIntent();
		groupId = intent.getIntExtra("GroupID", 0);
		projectId = intent.getIntExtra("ProjectID", 0);
		if (groupId == 0 || projectId == 0) {
			exitToMain();
		} else {
			this.setContentView(R.layout.activity_p_groupinfo);

			titleView = (TextView)findViewById(R.id.titleText);			
			nameView = (TextView)findViewById(R.id.nameText);
			statusView = (TextView)findViewById(R.id.statusInfoText);
			createDiaryButton = (TextView)findViewById(R.id.createDiaryBt);
			uploadDocButton = (TextView)findViewById(R.id.uploadDocBt);
			descView = (TextView)findViewById(R.id.descText);
			reqView = (TextView)findViewById(R.id.reqText);
			backGroupButton = (TextView)findViewById(R.id.backGroupBt);
			backImage = (ImageView)findViewById(R.id.backBt);
			resultImage = (ImageView) findViewById(R.id.resultImg);
			
			backImage.setOnClickListener(backListener);
			// 生成日志
			createDiaryButton.setOnClickListener(createDiaryListener);
			
			memberGrid = (CustomGridView)findViewById(R.id.teamerGrid);
			memberGrid.setEnableScroll(false);
			memberGrid.setOnItemClickListener(memberClickListener);			
				
			// The return button stays hidden until showGroupInfo finds an owner whose team has
			// status 2 and flowstatus 1.
			backGroupButton.setVisibility(View.GONE);
		}
	}
	
	
	/*
	 * (non-Javadoc)
	 * @see android.app.Activity#onResume()
	 */
	@Override
	public void onResume() {
		super.onResume();
		// Group info is fetched on every resume rather than once in onCreate, so the screen
		// reloads each time the user comes back to it.
		new PGroupInfoTask(this).execute("GetGroupInfo");
	}
	
	
}
