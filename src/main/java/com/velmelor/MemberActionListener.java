/*
 * Routes the action buttons of a row in the home member list to screens for that member's project.
 * The action code picks the screen. For codes 0, 2, 3 and 6, the member's isindividual flag picks
 * the individual or the group variant. Every intent carries the project id.
 */
package com.velmelor;

import android.content.Intent;

import com.bc.bean.ProjectMember;

class MemberActionListener implements com.bc.adapter.ItemActionListener
{
	final HomeFragment home;

	MemberActionListener(HomeFragment home) {
		this.home = home;
	}

	@Override
	public void onItemAction(int action, int position)
	{
		// Positions at or past the end of members are ignored, yet the row itself is read from
		// memberAdapter, not from members.
		if (this.home.members.size() > position) {
			Intent intent = new Intent();
			ProjectMember member = (ProjectMember) this.home.memberAdapter
					.getItem(position);

			switch (action) {
			// 0 opens creation: the individual screen when isindividual is 1, the group screen
			// otherwise.
			case 0:
				if (member.getIsindividual() == 1)
				{
					intent.setClass(this.home.context,
							CreateIndividualActivity.class);
					intent.putExtra("ProjectID",
							member.getProjectid());
				} else
				{
					intent
							.setClass(this.home.context, CreateGroupActivity.class);
					intent.putExtra("ProjectID",
							member.getProjectid());
				}
				home.startActivity(intent);
				break;
			// 1 lists the project's groups whatever the flag.
			case 1:
				intent.setClass(this.home.context, GroupListActivity.class);
				intent.putExtra("ProjectID",
						member.getProjectid());
				home.startActivity(intent);

				break;
			// For 2, 3 and 6, the group id is sent as InvID to individual screens and as GroupID
			// to group screens.
			case 2:
				if (member.getIsindividual() == 1)
				{
					intent.setClass(this.home.context,
							MyInvInfoActivity.class);
					intent.putExtra("ProjectID",
							member.getProjectid());
					intent.putExtra("InvID", member.getGroupid());
				} else
				{
					intent.setClass(this.home.context,
							MyGroupInfoActivity.class);
					intent.putExtra("ProjectID",
							member.getProjectid());
					intent.putExtra("GroupID", member.getGroupid());
				}
				home.startActivity(intent);
				break;
			case 3:
				if(member.getIsindividual()==1)
				{
					intent.setClass(this.home.context, InvUploadActivity.class);
					intent.putExtra("ProjectID", member.getProjectid());
					intent.putExtra("InvID", member.getGroupid());
				}else
				{				
					intent.setClass(this.home.context, GroupUploadActivity.class);
					intent.putExtra("ProjectID", member.getProjectid());
					intent.putExtra("GroupID", member.getGroupid());
				}
				home.startActivity(intent);
				break;
			// 4 and 5 need only the project id.
			case 4:
				intent.setClass(this.home.context,
						ProjectInfoActivity.class);
				intent.putExtra("ProjectID",
						member.getProjectid());
				home.startActivity(intent);
				break;
			case 5:
				intent.setClass(this.home.context, MyApplyActivity.class);
				intent.putExtra("ProjectID",
						member.getProjectid());
				home.startActivity(intent);
				break;
			case 6:
				if (member.getIsindividual() == 1)
				{
					intent.setClass(this.home.context, InvInfoActivity.class);
					intent.putExtra("ProjectID",
							member.getProjectid());
					intent.putExtra("InvID", member.getGroupid());
				} else
				{
					intent
							.setClass(this.home.context, PGroupInfoActivity.class);
					intent.putExtra("ProjectID",
							member.getProjectid());
					intent.putExtra("GroupID", member.getGroupid());
				}
				home.startActivity(intent);
				break;
			// Any other code does nothing.
			default:
				break;
			}
		}
	}
}
