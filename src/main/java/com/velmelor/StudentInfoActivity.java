/*
 * Profile screen for one member: onCreate takes MemberID from the intent, leaves through
 * exitToMain when it is 0, and otherwise binds the views and starts StudentInfoTask. fillData
 * copies fields of the info JSON object, which this class never sets itself, into those views.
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

public class StudentInfoActivity extends BaseActivity {
	Context context;
	private TextView titleText,nameText,genderText,schoolText;
	private TextView depText,specText,gradeText,featureText;
	private ImageView backButton;
	private CircleImageView avatarImage;
	ResponseResult response;
	int memberId;
	JSONObject info;
	/**
	 * Made at field initialisation, so it exists before the layout; it is attached to the back
	 * button only on the valid-id path.
	 */
	private View.OnClickListener backClickListener=new StudentInfoClickListener(this);
	public StudentInfoActivity(){
		response=new ResponseResult();
		memberId=0;
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context=this;
		memberId=getIntent().getIntExtra("MemberID", 0);
		// 0 is the default when the extra is missing, so an absent id counts as invalid and no
		// layout is set.
		if(memberId==0){
			//页面损坏，直接返回主界面
			exitToMain();
		}else{
			this.setContentView(R.layout.activity_student_info);
			titleText=(TextView)findViewById(R.id.titleText);
			nameText=(TextView)findViewById(R.id.nameText);
			genderText=(TextView)findViewById(R.id.genderText);
			schoolText=(TextView)findViewById(R.id.schoolText);
			depText=(TextView)findViewById(R.id.depText);
			specText=(TextView)findViewById(R.id.specText);
			gradeText=(TextView)findViewById(R.id.gradeText);
			featureText=(TextView)findViewById(R.id.featureText);
			avatarImage=(CircleImageView)findViewById(R.id.avatarImg);
			backButton=(ImageView)findViewById(R.id.backBt);
			backButton.setOnClickListener(backClickListener);
			new StudentInfoTask(StudentInfoActivity.this).execute(new String[]{"GetStudentInfo"});
		}
	}
	final void fillData(){
		// Does nothing while info is still null.
		if (info != null){
			try {					
					nameText.setText(info.getString("name"));
					// gender 1 gives the male label, blue background and boy icon; any other
					// value, including 0, gives the female style.
					if(info.getInt("gender")==1){
						genderText.setText("男");
						genderText.setBackgroundResource(R.drawable.blue_full_background_cl);
						genderText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.boy, 0, 0, 0);
					}else{
						genderText.setText("女");
						genderText.setBackgroundResource(R.drawable.red_full_background_cl);
						genderText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.girl, 0, 0, 0);
					}
					schoolText.setText(info.getString("schoolname"));
					depText.setText(info.getString("depname"));
					specText.setText(info.getString("specname"));
					gradeText.setText(info.getString("grade"));
					featureText.setText(info.getString("feature"));
					String avatarUrl=info.getString("avatar");
					// An empty avatar path keeps the layout's default image; a non-empty one is
					// joined to the host prefix and loaded, and any loader exception is dropped.
					if (!TextUtils.isEmpty(avatarUrl)) {
						try {
							ImageLoader.getInstance().displayImage("http://contest.example"+avatarUrl,
									avatarImage);
						} catch (Exception e) {
							
						}
					}
			}catch (JSONException e) {
				// A missing or mistyped key stops filling at that field, so earlier fields stay
				// set and later ones keep their old text.
				Log.e("ApplyInfoActivity", e.getMessage());
			}
		}
	}
}
