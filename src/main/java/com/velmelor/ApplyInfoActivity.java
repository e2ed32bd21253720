/*
 * Shows one student's profile. onCreate reads "MemberID", and when it is 0 it leaves through
 * exitToMain and returns; otherwise it binds the views and starts an ApplyInfoTask with
 * "GetStudentInfo". fillData copies responseJson into the views, setting the gender style and
 * loading the avatar, and does nothing while responseJson is null.
 */
package com.velmelor;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.bc.netcore.ResponseResult;
import com.bc.widget.CircleImageView;

import org.json.JSONException;
import org.json.JSONObject;

public class ApplyInfoActivity extends BaseActivity{
	Context context;
	
	private TextView titleView;
	
	// 姓名	
	private TextView nameView;
	//性别
	private TextView genderView;
	// 学校
	private TextView schoolView;
	// 院系
	private TextView departmentView;
	// 专业
	private TextView specialtyView;	
	// 年级
	private TextView gradeView;
	// 特色
	private TextView featureView;
	
	// 返回按钮
	private ImageView backButton;
	// 头像
	private CircleImageView avatarView;
	
	JSONObject responseJson;
	/**
	 * Unlike responseJson, which stays null until it is set, this starts out as an empty
	 * ResponseResult.
	 */
	ResponseResult responseResult=new ResponseResult();
	
	int memberId = 0;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		context = this;
		memberId = getIntent().getIntExtra("MemberID", 0);
		// The return stops onCreate from calling findViewById on a screen whose layout was never
		// set.
		if(memberId==0){
			this.exitToMain();
			return;
		}
				
		setContentView(R.layout.activity_apply_info);
		titleView = (TextView) findViewById(R.id.titleText);
		nameView = (TextView) findViewById(R.id.nameText);
		genderView = (TextView) findViewById(R.id.genderText);
		schoolView = (TextView) findViewById(R.id.schoolText);
		departmentView = (TextView) findViewById(R.id.depText);
		specialtyView = (TextView) findViewById(R.id.specText);
		gradeView = (TextView) findViewById(R.id.gradeText);
		featureView = (TextView) findViewById(R.id.featureText);
		avatarView = (CircleImageView) findViewById(R.id.avatarImg);
		backButton = (ImageView) findViewById(R.id.backBt);
		
		backButton.setOnClickListener(backClickListener);
		
		ApplyInfoTask task = new ApplyInfoTask(this);
		task.execute(new String[]{"GetStudentInfo"});
	}

	/**
	 * 填充数据
	 */
	final void fillData()
	{
		if(responseJson==null)
		{
			return;
		}

		try
		{
			nameView.setText(responseJson.getString("name"));

			int gender = responseJson.getInt("gender");
			// A gender of 1 shows 男 with the blue style and boy icon; any other value, including 0
			// or 2, shows 女 with the red style.
			if (gender == 1)
			{
				genderView.setText("男");
				genderView.setBackgroundResource(R.drawable.blue_full_background_cl);
				genderView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.boy, 0,0, 0);
			} else
			{
				genderView.setText("女");
				genderView.setBackgroundResource(R.drawable.red_full_background_cl);
				genderView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.girl, 0,0, 0);
			}

			// Each getString throws JSONException on a missing key, which ends fillData at that
			// field.
			schoolView.setText(responseJson.getString("schoolname"));
			departmentView.setText(responseJson.getString("depname"));
			specialtyView.setText(responseJson.getString("specname"));
			gradeView.setText(responseJson.getString("grade"));
			featureView.setText(responseJson.getString("feature"));

			String avatar = responseJson.getString("avatar");
			// avatar is a path appended to a fixed host prefix; an empty value skips loading.
			if (!TextUtils.isEmpty(avatar))
			{
				// Exceptions from image loading are caught here, so they never reach the handler
				// below, which catches only JSONException.
				try
				{
					ImageLoader.getInstance().displayImage("http://contest.example" + avatar,
							avatarView);
				} catch (Exception e)
				{

				}
			}
		} catch (JSONException e)
		{
			Log.e("ApplyInfoActivity", e.getMessage());
		}
	}
	
	private View.OnClickListener backClickListener =
			new ApplyInfoClickListener(this);
}
