/*
 * Opens StudentInfoActivity for a tapped member of the group grid, passing that member's id. The
 * row id is used as the index into activity.members, so an id of -1, or one at or past the list
 * size, is ignored. For example, with 3 members an id of 3 does nothing.
 */
package com.velmelor;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import com.bc.bean.GroupMember;

class PGroupMemberItemClick implements AdapterView.OnItemClickListener
{
	final PGroupInfoActivity activity;
	PGroupMemberItemClick(PGroupInfoActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parentView, View childView, int position, long id)
	{
		//单击选择才有效
		if(id != -1 && activity.members.size() > (int)id)
		{
		    Intent item = new Intent();

		    item.setClass(activity.context, StudentInfoActivity.class);
		    item.putExtra("MemberID", ((GroupMember) activity.members.get((int)id)).getMemberid());
		      
		    activity.startActivity(item);
		}
	}
}
