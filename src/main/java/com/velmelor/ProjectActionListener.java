/*
 * Turns a button action on a MyContestActivity project row into a screen to open. Each of action
 * ids 0 to 6 starts one activity with the project's ProjectID, and the team screens also get a
 * group id. Any other id starts nothing.
 */
package com.velmelor;

import android.content.Intent;

import com.bc.adapter.ItemActionListener;
import com.bc.bean.ProjectMember;

class ProjectActionListener implements ItemActionListener {
	
	final MyContestActivity activity;
	
	ProjectActionListener(MyContestActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onItemAction(int actionId,int position) {
		// The bound is checked against projectList, but items are read through
		// projectAdapter.getItem. ProjectListTask2 builds that adapter on projectList, so the two
		// stay in step.
		if(activity.projectList.size() > position){
			Intent intent = new Intent();
			// isindividual equal to 1 marks an individual entry. Cases 2 and 6 then switch both
			// the target screen and the extra key, "InvID" instead of "GroupID".
			boolean individual = ((ProjectMember) activity.projectAdapter.getItem(position)).getIsindividual() == 1;
			switch(actionId){
		    case 0:
		    	//申请创建团队
		        intent.setClass(activity.context, CreateGroupActivity.class);
		        intent.putExtra("ProjectID", ((ProjectMember) activity.projectAdapter.getItem(position)).getProjectid());
		        activity.startActivity(intent);
		    break;
		    case 1:
		    	//选择加入团队
		        intent.setClass(activity.context, GroupListActivity.class);
		        intent.putExtra("ProjectID", ((ProjectMember) activity.projectAdapter.getItem(position)).getProjectid());
		        activity.startActivity(intent);
		    break;
		    case 2:
		    	//团队详情
		        intent.setClass(activity.context, individual ? MyInvInfoActivity.class : MyGroupInfoActivity.class);
		        intent.putExtra("ProjectID", ((ProjectMember) activity.projectAdapter.getItem(position)).getProjectid());
		        // The row's group id is sent under whichever key the target screen was picked for.
		        intent.putExtra(individual ? "InvID" : "GroupID", ((ProjectMember) activity.projectAdapter.getItem(position)).getGroupid());
		        activity.startActivity(intent);
		    break;
		    case 3:
		    	//赛事报名
		        intent.setClass(activity.context, EnrollActivity.class);
		        // Both ids are sent as ints, as EnrollActivity reads them.
		        intent.putExtra("ProjectID", ((ProjectMember) activity.projectAdapter.getItem(position)).getProjectid());
		        intent.putExtra("GroupID", ((ProjectMember) activity.projectAdapter.getItem(position)).getGroupid());
		        activity.startActivity(intent);
		    break;
		    case 4:
		    	//赛事详情
		        intent.setClass(activity.context, ProjectInfoActivity.class);
		        intent.putExtra("ProjectID", ((ProjectMember) activity.projectAdapter.getItem(position)).getProjectid());
		        activity.startActivity(intent);
		    break;
		    case 5:
		    	//申请进度
		    	intent.setClass(activity.context, MyApplyActivity.class);
		    	intent.putExtra("ProjectID", ((ProjectMember) activity.projectAdapter.getItem(position)).getProjectid());
		    	activity.startActivity(intent);
		    break;
		    case 6:
		    	//团队详情
		        intent.setClass(activity.context, individual ? InvInfoActivity.class : IGroupInfoActivity.class);
		        intent.putExtra("ProjectID", ((ProjectMember) activity.projectAdapter.getItem(position)).getProjectid());
		        intent.putExtra(individual ? "InvID" : "GroupID", ((ProjectMember) activity.projectAdapter.getItem(position)).getGroupid());
		        activity.startActivity(intent);
		    break;
			}
		}
	}

}
