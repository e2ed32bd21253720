/*
 * Shows one message chosen by the MessageID extra; with no ID it exits to main before any layout
 * is set. onCreate finds the views and starts a load task. bindMessage copies the loaded message
 * into the title bar, heading, formatted date and body.
 */
package com.velmelor;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bc.bean.Message;
import com.bc.netcore.ResponseResult;
import com.bc.util.DateTextUtils;

public class MessageInfoActivity extends BaseActivity {
	
    private TextView titleText;
	private TextView messageTitle;
	private TextView messageDate;
	private TextView messageContent;
	private TextView linkButton;
	private ImageView backButton;	
	
	Context context;
	ResponseResult responseResult = new ResponseResult();
	
	int messageId = 0;
	Message message;
	
	private View.OnClickListener backListener = new MessageInfoBackClickListener(this);
	
	/**
	 * Does nothing while message is null. The link button is hidden first and shown again only
	 * when getAppislink returns 1, so any other value keeps it hidden.
	 */
	final void bindMessage() {
		if(message!=null) {
			titleText.setText(message.getTitle());
			messageTitle.setText(message.getTitle());
			// The creation time is shown with a four-digit year, a dotted date and 24-hour time to
			// the second.
			messageDate.setText(DateTextUtils.formatTimestamp(message.getCreatetime(),"yyyy.MM.dd HH:mm:ss"));
			messageContent.setText(message.getContent());
			this.linkButton.setVisibility(View.GONE);
			if(message.getAppislink()==1) {
				this.linkButton.setVisibility(View.VISIBLE);
			}else {
				this.linkButton.setVisibility(View.GONE);
			}
		}
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.context = this;
		Intent intent = getIntent();
		messageId = intent.getIntExtra("MessageID", 0);
		
		if(messageId==0) {
			this.exitToMain();
		} else {
			setContentView(R.layout.activity_message_info);
			this.titleText = (TextView)findViewById(R.id.titleText);
			this.messageTitle = (TextView)findViewById(R.id.messageTitle);
			this.messageDate = (TextView)findViewById(R.id.messageDate);
			this.messageContent = (TextView)findViewById(R.id.messageContent);
			this.linkButton = (TextView)findViewById(R.id.showBt);
			this.backButton = (ImageView)findViewById(R.id.backBt);
			backButton.setOnClickListener(backListener);
			//加载信息
			MessageInfoLoadTask dtask = new MessageInfoLoadTask(this);
			String[] params = {"GetMessageInfo"};
			dtask.execute(params);
		}
	}
	
	

}
