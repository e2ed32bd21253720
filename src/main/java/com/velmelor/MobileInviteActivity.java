/*
 * Screen for entering a mobile number that needs both the GroupID and ProjectID extras; if either
 * is 0 it exits to main and nothing is inflated. Otherwise the back and submit views get their
 * click listeners. Each listener receives this activity, whose package-visible mobileEdit, groupId
 * and projectId it can reach.
 */
package com.velmelor;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bc.netcore.ResponseResult;
import com.bc.widget.ClearEditText;
import com.bc.widget.LoadingDialog;

public class MobileInviteActivity extends BaseActivity {

	Context context;
	private TextView submitButton;
	ClearEditText mobileEdit;
	private ImageView backButton;
	LoadingDialog unusedDialog;
	
	ResponseResult responseResult;
	/**
	 * Both default to 0 when the extra is absent, which onCreate treats as missing.
	 */
	int groupId = 0;
	int projectId = 0;
	String mobile;
	
	private View.OnClickListener backListener = new MobileInviteBackClickListener(this);
	
	private View.OnClickListener submitListener = new MobileInviteSendClickListener(this);
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.context = this;
		Intent intent = getIntent();
		groupId = intent.getIntExtra("GroupID", 0);
		projectId = intent.getIntExtra("ProjectID", 0);
		if(groupId==0 || projectId==0) {
			this.exitToMain();
		} else {
			setContentView(R.layout.activity_mobile_invite);
			submitButton = (TextView)findViewById(R.id.submitBt);
			mobileEdit = (ClearEditText)findViewById(R.id.mobileEdit);
			backButton = (ImageView)findViewById(R.id.backBt);
			backButton.setOnClickListener(backListener);
			submitButton.setOnClickListener(submitListener);
		}
	}
}
