/*
 * Group detail screen: onCreate needs non-zero GroupID and ProjectID extras and otherwise leaves
 * through exitToMain; with both present it binds the views and starts UGroupInfoTask. fillData
 * copies name, project title, member count and description from the group field into the views,
 * and does nothing while group is null.
 */
package com.velmelor;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bc.bean.Group;
import com.bc.netcore.ResponseResult;

public class UGroupInfoActivity extends BaseActivity {
	private TextView titleText;
	private TextView nameText,projectText,memberCountText,descText;
	private ImageView backButton;
	Group group;
	ResponseResult response;
	int groupId;
	private int projectId;
	Context context;
	/**
	 * Created with the activity and attached only on the valid-id path.
	 */
	private View.OnClickListener backClickListener=new UGroupInfoClickListener(this);
	public UGroupInfoActivity(){
		response=new ResponseResult();
		groupId=0;
		projectId=0;
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context=this;
		Intent intent=getIntent();
		groupId=intent.getIntExtra("GroupID", 0);
		projectId=intent.getIntExtra("ProjectID", 0);
		if(groupId==0||projectId==0){
			//传入的数据损坏
			exitToMain();
		}else{
			this.setContentView(R.layout.activity_u_groupinfo);
			titleText=(TextView)findViewById(R.id.titleText);
			nameText=(TextView)findViewById(R.id.nameText);
			memberCountText=(TextView)findViewById(R.id.memberCountText);
			descText=(TextView)findViewById(R.id.descText);
			projectText=(TextView)findViewById(R.id.projectText);
			backButton=(ImageView)findViewById(R.id.backBt);
			backButton.setOnClickListener(backClickListener);
			new UGroupInfoTask(UGroupInfoActivity.this).execute(new String[]{"GetGroupInfo"});
		}
	}
	final void fillData(){
		if(group!=null){
			nameText.setText(group.getName());
			projectText.setText(group.getProtitle());
			// The count is followed by the people suffix, e.g. 5 is shown as 5人.
			memberCountText.setText(group.getMembercount()+"人");
			descText.setText(group.getDesc());
		}
	}
}
