/*
 * Screen offering two ways to add a group member: the contacts row opens ContactsListActivity and
 * the mobile row opens MobileInviteActivity, each carrying the ProjectID and GroupID received in
 * the intent. Both ids must be non-zero; otherwise the screen leaves through exitToMain without
 * setting a layout or listeners.
 */
package com.velmelor;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class TeamerAddActivity extends BaseActivity implements View.OnClickListener{
	private Context context;
	private TextView titleText;
	private RelativeLayout contactLayout,mobileLayout;
	private ImageView backButton;
	private int groupId=0;
	private int projectId=0;
	/**
	 * Built at field initialisation and bound to the back button only once both ids are valid.
	 */
	private View.OnClickListener backClickListener=new TeamerAddClickListener(this);
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context=this;
		Intent intent=getIntent();
		projectId=intent.getIntExtra("ProjectID", 0);
		groupId=intent.getIntExtra("GroupID", 0);
		if(projectId==0||groupId==0){
			//传递数据为空，直接返回
			exitToMain();
		}else{
			this.setContentView(R.layout.activity_teamer_add);
			titleText=(TextView)findViewById(R.id.titleText);
			contactLayout=(RelativeLayout)findViewById(R.id.contactRL);
			mobileLayout=(RelativeLayout)findViewById(R.id.mobileRL);
			backButton=(ImageView)findViewById(R.id.backBt);
			backButton.setOnClickListener(backClickListener);
			contactLayout.setOnClickListener(this);
			mobileLayout.setOnClickListener(this);
		}
	}
	@Override
	public void onClick(View v) {
		// One Intent is built per click and started only for the two known row ids; other views do
		// nothing.
		Intent intent=new Intent();
		switch (v.getId()){
		case R.id.contactRL:
			intent.setClass(context, ContactsListActivity.class);
			intent.putExtra("ProjectID", projectId);
			intent.putExtra("GroupID", groupId);
			startActivity(intent);
			break;
		case R.id.mobileRL:
			intent.setClass(context, MobileInviteActivity.class);
			intent.putExtra("ProjectID", projectId);
			intent.putExtra("GroupID", groupId);
			startActivity(intent);
			break;
		default:
			break;
		}
	}
}
