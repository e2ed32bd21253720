/*
 * Opens IGroupInfoActivity for the group of a tapped row, passing the project and group ids. Tab 1
 * reads the group id from applyList; any other tab reads it from inviteList. Both are indexed by
 * the row id.
 */
package com.velmelor;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import com.bc.bean.ApplyInfo;
import com.bc.bean.Invite;

class MyApplyItemClickListener implements OnItemClickListener{

	final MyApplyActivity activity;
	MyApplyItemClickListener(MyApplyActivity activity){
		this.activity=activity;
	}
	public void onItemClick(AdapterView<?> parent, View itemView, int position,
			long id) {
		if(id!=-1){
			int groupId=0;
			int tab=(int)id;
			if(activity.tabIndex==1){
				if(activity.applyList.size()>tab)
				{
					groupId=((ApplyInfo) activity.applyList.get(tab)).getGroupid();
				}
			}else{
				if(activity.inviteList.size()>tab)
				{
					groupId=((Invite) activity.inviteList.get(tab)).getGroupid();
				}
			}
			// groupId stays 0 when the id is out of range or the entry's own group id is 0, and
			// then no screen opens.
			if(groupId!=0){
				Intent intent=new Intent();
				intent.setClass(activity.context, IGroupInfoActivity.class);
		        intent.putExtra("ProjectID", activity.projectId);
		        intent.putExtra("GroupID", groupId);
		        activity.startActivity(intent);
			}
		}	
	}
}
