/*
 * Opens a detail screen for a tapped row of the project's member list. The target depends on the
 * project status, on individual or team entry, on the member's group status, and for teams on
 * whether the member owns the group. The row id, not the position, indexes projectMemberList, so
 * the adapter's ids must match list indices. Each launched intent carries ProjectID, plus InvID
 * for individual entries or GroupID for teams, both taken from the member's group id; combinations
 * not matched below open nothing.
 */
package com.velmelor;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.bc.bean.ProjectMember;

class MemberItemClickListener2 implements OnItemClickListener
{
    final ProjectInfoActivity activity;
    
    MemberItemClickListener2(ProjectInfoActivity activity)
    {
    	this.activity = activity;
    }

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) 
	{
		// Rows whose id is -1 are ignored, and the size check below drops ids at or past the end
		// of the list, so a stale id cannot index out of range.
		if (id != -1) 
		{
			if (activity.projectMemberList.size() > (int) id) 
			{
				ProjectMember member = (ProjectMember) activity.projectMemberList.get((int) id);
				// One intent is built up front and started only in branches that set a target
				// class; branches that open nothing simply discard it.
				Intent intent = new Intent();
				// Status 3 sends every member to the group info screen, status 2 branches further,
				// and any other status opens nothing.
				if (activity.prostatus == 3) 
				{
					intent.setClass(activity.context,PGroupInfoActivity.class);
					intent.putExtra("ProjectID", member.getProjectid());
					intent.putExtra("GroupID", member.getGroupid());
					activity.startActivity(intent);
				} 
				else if (activity.prostatus == 2) 
				{
					// 个人参赛
					if (activity.isindividual == 1) 
					{
						// Example: group status 1 opens MyInvInfoActivity; -1, 2 and 3 open
						// InvInfoActivity; 0 or any unlisted value opens nothing.
						switch (member.getGroupstatus())
						// 检查自己参赛情况，跳转到不同的详情页面
						{
							case -1: 
								intent.setClass(activity.context,InvInfoActivity.class);
								intent.putExtra("ProjectID", member.getProjectid());
								intent.putExtra("InvID", member.getGroupid());
								activity.startActivity(intent);
								break;
							case 0: 
								break;
							case 1: 
								intent.setClass(activity.context, MyInvInfoActivity.class);
								intent.putExtra("ProjectID",member.getProjectid());
								intent.putExtra("InvID", member.getGroupid());
								activity.startActivity(intent);
								break;
							case 2: 
								// Every doc status, including values other than 0, 1 and -1, ends
								// in the same InvInfoActivity launch, so docstatus does not change
								// the target here.
								if (member.getDocstatus() == 0) 
								{
									intent.setClass(activity.context,InvInfoActivity.class);
									intent.putExtra("ProjectID",member.getProjectid());
									intent.putExtra("InvID",member.getGroupid());
									activity.startActivity(intent);
								} 
								else if (member.getDocstatus() == 1) 
								{
									intent.setClass(activity.context,InvInfoActivity.class);
									intent.putExtra("ProjectID",member.getProjectid());
									intent.putExtra("InvID",member.getGroupid());
									activity.startActivity(intent);
								} 
								else if (member.getDocstatus() == -1) 
								{
									intent.setClass(activity.context,InvInfoActivity.class);
									intent.putExtra("ProjectID",member.getProjectid());
									intent.putExtra("InvID",member.getGroupid());
									activity.startActivity(intent);
								} 
								else
								{
									intent.setClass(activity.context,InvInfoActivity.class);
									intent.putExtra("ProjectID",member.getProjectid());
									intent.putExtra("InvID",member.getGroupid());
									activity.startActivity(intent);
								}
								break;
							case 3: 
								intent.setClass(activity.context,InvInfoActivity.class);
								intent.putExtra("ProjectID",member.getProjectid());
								intent.putExtra("InvID",member.getGroupid());
								activity.startActivity(intent);
								break;
						}
					}
					// 团队参赛
					else 
					{		
						// With group id 0 the member goes to MyApplyActivity carrying only the
						// project id, with no GroupID extra.
						if (member.getGroupid() == 0) 
						{
							intent.setClass(activity.context,MyApplyActivity.class);
							intent.putExtra("ProjectID", member.getProjectid());
							activity.startActivity(intent);
						} 
						else
						{
							// 是队长
							if (member.getIsowner() == 1)
							{
								// For an owner, group status 1 opens MyGroupInfoActivity, while
								// -1, 2 and 3 open PGroupInfoActivity; 0 and unlisted values do
								// nothing.
								switch (member.getGroupstatus()) 
								{
									case -1:
										intent.setClass(activity.context,PGroupInfoActivity.class);
										intent.putExtra("ProjectID",member.getProjectid());
										intent.putExtra("GroupID",member.getGroupid());
										activity.startActivity(intent);
										break;
									case 0:
										break;
									case 1:
										intent.setClass(activity.context,MyGroupInfoActivity.class);
										intent.putExtra("ProjectID",member.getProjectid());
										intent.putExtra("GroupID",member.getGroupid());
										activity.startActivity(intent);
										break;
									case 2:
										// All four doc status branches launch PGroupInfoActivity
										// with the same extras.
										if (member.getDocstatus() == 0) 
										{
											intent.setClass(activity.context,PGroupInfoActivity.class);
											intent.putExtra("ProjectID",member.getProjectid());
											intent.putExtra("GroupID",member.getGroupid());
											activity.startActivity(intent);
										} 
										else if (member.getDocstatus() == 1) 
										{
											intent.setClass(activity.context,PGroupInfoActivity.class);
											intent.putExtra("ProjectID",member.getProjectid());
											intent.putExtra("GroupID",member.getGroupid());
											activity.startActivity(intent);
										} 
										else if (member.getDocstatus() == -1)
										{
											intent.setClass(activity.context,PGroupInfoActivity.class);
											intent.putExtra("ProjectID",member.getProjectid());
											intent.putExtra("GroupID",member.getGroupid());
											activity.startActivity(intent);
										} 
										else 
										{
											intent.setClass(activity.context,PGroupInfoActivity.class);
											intent.putExtra("ProjectID",member.getProjectid());
											intent.putExtra("GroupID",member.getGroupid());
											activity.startActivity(intent);
										}
										break;
									case 3:
										intent.setClass(activity.context, PGroupInfoActivity.class);
										intent.putExtra("ProjectID",member.getProjectid());
										intent.putExtra("GroupID",member.getGroupid());
										activity.startActivity(intent);
										break;
								}
							}
							// 非队长
							else
							{
								// Non-owners have no case for -1, so that status opens nothing for
								// them, unlike owners; 1, 2 and 3 open PGroupInfoActivity.
								switch (member.getGroupstatus()) 
								{
									case 0:
										break;
									case 1:
										intent.setClass(activity.context, PGroupInfoActivity.class);
										intent.putExtra("ProjectID",member.getProjectid());
										intent.putExtra("GroupID",member.getGroupid());
										activity.startActivity(intent);
										break;
									case 2:
										intent.setClass(activity.context, PGroupInfoActivity.class);
										intent.putExtra("ProjectID",member.getProjectid());
										intent.putExtra("GroupID",member.getGroupid());
										activity.startActivity(intent);
										break;
									case 3:
										intent.setClass(activity.context, PGroupInfoActivity.class);
										intent.putExtra("ProjectID",member.getProjectid());
										intent.putExtra("GroupID",member.getGroupid());
										activity.startActivity(intent);
										break;
								}
							}
						}
					}
				}
			}
		}
	}
}
