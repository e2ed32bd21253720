/*
 * Settings screen: back goes through SetBackListener, the change-password row opens
 * PasswordActivity, and the exit row asks for confirmation in a ConfirmDialog whose confirm action
 * is SetLogoutListener.
 */
package com.velmelor;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bc.widget.ConfirmDialog;

public class SetActivity extends BaseActivity implements View.OnClickListener{
	private TextView modifyPasswordText,exitButton;
	private ImageView backButton; 
	Context context;
	/**
	 * Created at field initialisation, before onCreate, and bound to the back button there.
	 */
	private View.OnClickListener backClickListener=new SetBackListener(this);
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context=this;
		this.setContentView(R.layout.activity_set);
		modifyPasswordText=(TextView)findViewById(R.id.modifyPasswordText);
		exitButton=(TextView)findViewById(R.id.exitBt);
		backButton=(ImageView)findViewById(R.id.backBt);
		backButton.setOnClickListener(backClickListener);
		exitButton.setOnClickListener(this);
		modifyPasswordText.setOnClickListener(this);
		initData();
	}
	
	private void initData(){
		
	}
	
	private void showExitDialog(){
		new ConfirmDialog(context,"您确定要退出？",new SetLogoutListener(this),null).show();
	}
	
	@Override
	public void onClick(View v) {
		// An Intent is built on every click but started only for the password row.
		Intent intent=new Intent();
		// One handler serves both rows by view id; any other id does nothing.
		switch (v.getId()){
		case R.id.modifyPasswordText:
			intent.setClass(context, PasswordActivity.class);
			startActivity(intent);
			break;
		case R.id.exitBt:
			showExitDialog();
			break;
		default:
			break;
		}
	}
	
}
