/*
 * Shows the agreement text. onCreate binds the title, text and back button views, then starts an
 * AgreementTask built with this activity and given "GetAgreement". The back listener is an
 * AgreementClickListener created with the field initializers, before onCreate runs.
 */
package com.velmelor;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bc.netcore.ResponseResult;

import org.json.JSONObject;

/** 
 * 协议
 *
 */
public class AgreementActivity extends BaseActivity{
	Context context;
	
	private TextView titleView;
	
	// 协议内容
	TextView agreementView;
	
	// 返回按钮
	private ImageView backButton;
	
	ResponseResult responseResult;
	JSONObject responseJson;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		context = this;
		setContentView(R.layout.activity_agreement);
		titleView = (TextView) findViewById(R.id.titleText);
		agreementView = (TextView) findViewById(R.id.agreementText);
		backButton = (ImageView) findViewById(R.id.backBt);
		
		backButton.setOnClickListener(backClickListener);
		
		AgreementTask task = new AgreementTask(this);
		task.execute(new String[]{"GetAgreement"});
	}

	private View.OnClickListener backClickListener = 
			new AgreementClickListener(this);
}
