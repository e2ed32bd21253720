/*
 * Shows the app name and version, and sends taps to sub-screens, to a call confirmation or to a
 * version check. onCreate binds the views, makes this activity the click listener for five text
 * views and fills in the version text. onClick then dispatches on the view id. checkVersion shows
 * a loading dialog and starts an AboutVersionTask built with this activity and given the command
 * "GetVersion".
 */
package com.velmelor;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bc.netcore.ResponseResult;
import com.bc.util.FileDownloader;
import com.bc.util.ScreenUtils;
import com.bc.widget.ConfirmDialog;
import com.bc.widget.LoadingDialog;

import org.json.JSONObject;

/**
 * 关于
 */
public class AboutActivity extends BaseActivity implements View.OnClickListener
{
	Context context;

	private TextView titleView;

	private TextView appNameView;

	// 关于赛事
	private TextView aboutContestView;
	// 版本更新
	private TextView versionUpdateView;
	// 版本
	private TextView versionView;

	// 协议
	private TextView agreementView;

	// 联系
	private TextView contactView;
	// 电话
	private TextView telView;

	// 返回按钮
	private ImageView backButton;

	JSONObject responseJson;
	ResponseResult responseResult;
	FileDownloader downloader;

	LoadingDialog progressDialog;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		context = this;
		setContentView(R.layout.activity_about);
		titleView = (TextView) findViewById(R.id.titleText);
		appNameView = (TextView) findViewById(R.id.appNameText);
		aboutContestView = (TextView) findViewById(R.id.aboutContestText);
		contactView = (TextView) findViewById(R.id.contactText);
		telView = (TextView) findViewById(R.id.telText);
		versionView = (TextView) findViewById(R.id.versionText);
		agreementView = (TextView) findViewById(R.id.agreementText);
		versionUpdateView = (TextView) findViewById(R.id.versionUpdateText);

		backButton = (ImageView) findViewById(R.id.backBt);

		backButton.setOnClickListener(backClickListener);

		aboutContestView.setOnClickListener(this);
		versionUpdateView.setOnClickListener(this);
		versionView.setOnClickListener(this);
		agreementView.setOnClickListener(this);
		telView.setOnClickListener(this);

		showVersionInfo();
	}

	/**
	 * 显示版本信息
	 */
	private void showVersionInfo()
	{
		// The version name from ScreenUtils is joined to the app name with one space, so a name
		// "X" and version "1.2" give "X 1.2"; versionView gets the version string alone.
		appNameView
				.setText(getString(R.string.app_name)
						+ " "
						+ ScreenUtils
								.getVersionName(context));
		versionView.setText(ScreenUtils.getVersionName(context));
	}

	/**
	 * 获取版本信息
	 */
	private void checkVersion()
	{
		// A new dialog is created for each check and stored in progressDialog, replacing any
		// earlier reference.
		progressDialog = new LoadingDialog(context, "版本检测中...");
		progressDialog.show();

		AboutVersionTask task = new AboutVersionTask(this);
		task.execute(new String[]{"GetVersion"});
	}

	@Override
	public void onClick(View v)
	{
		Intent intent = new Intent();
		// versionText and versionUpdateText both lead to checkVersion, so tapping either one
		// starts the same version check.
		switch(v.getId())
		{
		case R.id.aboutContestText:
			intent.setClass(context,
					AboutContestActivity.class);
			startActivity(intent);
			break;
		case R.id.agreementText:
			intent.setClass(context,
					AgreementActivity.class);
			startActivity(intent);
			break;
		case R.id.telText:
			// The message embeds contactTel from resources; the same number is passed again on its
			// own, together with a CallClickListener bound to this activity.
			ConfirmDialog cDialog = new ConfirmDialog(
					context,
					"您确认拨打电话："
							+ getString(R.string.contactTel)
							+ "？",
					getString(R.string.contactTel),
					new CallClickListener(this), null);
			cDialog.show();
			break;
		case R.id.versionText:// 版本信息
			checkVersion();
			break;
		case R.id.versionUpdateText:// 版本更新
			checkVersion();
			break;
		default:
			break;
		}
	}

	/**
	 * Field initializers run when the activity is constructed, before onCreate, so this listener
	 * already exists when onCreate attaches it to the back button.
	 */
	private View.OnClickListener backClickListener = new AboutClickListener(
			this);
}
