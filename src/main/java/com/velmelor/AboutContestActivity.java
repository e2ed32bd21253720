/*
 * Shows the app name with its version and, as soon as the screen is created, starts an
 * AboutContestTask built with this activity and given the command "GetAbout". The title is set to
 * fixed text, and the back button gets an AboutContestClickListener.
 */
package com.velmelor;

import android.content.Context;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.bc.netcore.ResponseResult;
import com.bc.util.ScreenUtils;
import com.bc.widget.ActionClickListener;

import org.json.JSONObject;

/**
 * 关于赛事
 *
 */
public class AboutContestActivity extends BaseActivity
{
	Context context;

	private TextView titleView;

	private TextView appNameView;

	TextView aboutContestView;

	// 返回按钮
	private ImageView backButton;

	ResponseResult responseResult;
	JSONObject responseJson;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
				
		context = this;
		setContentView(R.layout.activity_aboutcontest);
		titleView = (TextView) findViewById(R.id.titleText);
		titleView.setText("关于超级竞赛");
		appNameView = (TextView) findViewById(R.id.appNameText);
		aboutContestView = (TextView) findViewById(R.id.aboutContestText);
		
		backButton = (ImageView) findViewById(R.id.backBt);
		backButton.setOnClickListener(backClickListener);

		appNameView.setText(getString(R.string.app_name) + " "
				+ ScreenUtils.getVersionName(context));
		
		AboutContestTask task = new AboutContestTask(this);
		task.execute(new String[]{"GetAbout"});
	}
	
	/**
	 * Built with the field initializers at construction time, before onCreate, so it is ready when
	 * onCreate attaches it.
	 */
	private ActionClickListener backClickListener = 
			new AboutContestClickListener(this);
}
