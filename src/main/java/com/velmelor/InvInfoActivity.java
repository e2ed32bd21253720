/*
 * Shows the status of an individual entry (InvID) in a project and the actions open to the current
 * member. onCreate requires non-zero InvID and ProjectID and binds the views. onResume starts the
 * InvInfoTask "GetInfo" each time the screen comes to the front, so the status is reloaded after
 * returning from another screen. showStatus picks the message, the result image and which buttons
 * are shown from prostatus, status and flowstatus. uploadDocView serves as either the upload
 * button or the ranking button.
 */
package com.velmelor;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bc.bean.Individual;
import com.bc.netcore.ResponseResult;
import com.bc.widget.ActionClickListener;
import com.bc.widget.LoadingDialog;

public class InvInfoActivity extends BaseActivity {

	Context context;
	
	ResponseResult infoResult;
	ResponseResult docResult = new ResponseResult();
	
	Individual individual;
	LoadingDialog dialog;
	
	private ImageView resultImage;
	private TextView statusView;
	private TextView descView;
	private TextView nameView;

	private TextView titleView;
	private TextView backGroupView;
	private TextView uploadDocView;
	
	private ImageView backButton;
	
	int invId = 0;
	int projectId = 0;
	/**
	 * Copied from the loaded entry in showStatus.
	 */
	private int flowId = 0;
	
	private ActionClickListener flowListener = new InvInfoCancelClickListener(this);
	private ActionClickListener uploadDocListener = new InvInfoUploadClickListener(this);
	private ActionClickListener rankListener = new InvInfoRankClickListener(this);
	private View.OnClickListener backClickListener = new InvInfoButtonListener(this);

	/**
	 * prostatus 1 only sets a message, 2 checks status and flowstatus, and 3 sets the finish image
	 * and may offer the ranking; any other prostatus leaves the message empty.
	 */
	final void showStatus(){
		if(individual != null){
			nameView.setText(individual.getTitle());
			String statusString = "";
			String docString = "";
			int status = individual.getStatus();
			
			flowId = individual.getFlowid();
			
			if(individual.getProstatus() ==1){
				statusString = "大赛还未开始，请耐心等待！";
			}else if(individual.getProstatus() ==2){
				// status -1 hides the upload button and skips all flowstatus branches, so no
				// result image is set.
				if(status == -1){
					statusString = "抱歉！您的参赛报名审核未通过！";
					uploadDocView.setVisibility(View.GONE);

				}else{

					// The upload button appears only when the stage needs documents and the
					// current member is the entry's owner; otherwise it is hidden.
					if(individual.getIsneeddoc() ==1 && individual.getMemberid() == member.getId()){
						docString = "*本流程需要上传文档";
						uploadDocView.setText("上传文档");
						uploadDocView.setOnClickListener(uploadDocListener);
						uploadDocView.setVisibility(View.VISIBLE);
						
						
					}else
						uploadDocView.setVisibility(View.GONE);
					
					if(individual.getFlowstatus() == 1){
						statusString = "恭喜！您的项目顺利进入"
								+ individual.getFlowname() + "阶段！";
						resultImage.setImageResource(R.drawable.pass);
						
						// The back-to-group button is shown only to the owner, and only while
						// status is 2 in a stage with flowstatus 1.
						if(individual.getMemberid() == member.getId() && individual.getStatus() == 2){
							backGroupView.setVisibility(View.VISIBLE);
							backGroupView.setOnClickListener(flowListener);
						}
							
					}else if(individual.getFlowstatus() == 2){
						statusString = "恭喜！您的项目顺利通过"
								+ individual.getFlowname() + "阶段！";
						resultImage.setImageResource(R.drawable.pass);
						
					}else if(individual.getFlowstatus() == -1){
						statusString = "遗憾！您的项目在"
								+ individual.getFlowname() + "阶段，淘汰了！";
						resultImage.setImageResource(R.drawable.eliminate);
					}else{
						statusString = "您的项目处在"
							+ individual.getFlowname() + "阶段！";
						resultImage.setImageResource(R.drawable.underway);
						
					}
				}
				
			}else if(individual.getProstatus() ==3){
				statusString = "历经磨练！大赛圆满结束了！";
				resultImage.setImageResource(R.drawable.finish);
				
				if(individual.getIshasrank() == 1){
					uploadDocView.setText("查看排名");
					uploadDocView.setOnClickListener(rankListener);
					uploadDocView.setVisibility(View.VISIBLE);
				}
				
			}
			
			// docString is filled only in the prostatus 2 branch, so for an owner with isneeddoc 1
			// under prostatus 1 or 3, or with status -1, only a newline is added.
			if(individual.getMemberid() == member.getId() && individual.getIsneeddoc() == 1)
				statusString += ("\n" + docString);
			
			statusView.setText(statusString);
			descView.setText(individual.getDesc());
		}
	}
	
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		context = this;
		Intent intent = this.getIntent();
		
		invId = intent.getIntExtra("InvID", 0);
		projectId = intent.getIntExtra("ProjectID", 0);
		
		if(invId == 0 || projectId == 0){
			this.exitToMain();
			return;
		}
		
		
		setContentView(R.layout.activity_invinfo);
		
		titleView = (TextView) findViewById(R.id.titleText);
		nameView = (TextView) findViewById(R.id.nameText);
		statusView = (TextView) findViewById(R.id.statusInfoText);
		uploadDocView = (TextView) findViewById(R.id.uploadDocBt);
		descView = (TextView) findViewById(R.id.descText);
		
		backGroupView = (TextView) findViewById(R.id.backGroupBt);
		
		backButton = (ImageView) findViewById(R.id.backBt);
		resultImage = (ImageView)findViewById(R.id.resultImg);
		
		backButton.setOnClickListener(backClickListener);
		
		// The back-to-group button stays hidden until showStatus shows it.
		backGroupView.setVisibility(View.GONE);
	}
	
	/**
	 * Reloading here, not in onCreate, keeps the status current whenever the screen is shown
	 * again.
	 */
	@Override
	public void onResume(){
		super.onResume();
		new InvInfoTask(this).execute(new String[]{"GetInfo"});
	}

}
