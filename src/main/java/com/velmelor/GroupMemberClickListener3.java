/*
 * Item click handler for the member grid that opens StudentInfoActivity with the tapped
 * GroupMember's memberid.
 */
package com.velmelor;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import com.bc.bean.GroupMember;

class GroupMemberClickListener3 implements AdapterView.OnItemClickListener {

	final MyGroupInfoActivity activity;

	GroupMemberClickListener3(MyGroupInfoActivity act) {
		this.activity = act;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
		// An id of -1 is ignored. The item id, not the position, indexes teamerList, and an id
		// past its end (4 with 4 members) does nothing.
		if (id == -1)
			return;
		int index = (int)id;
		if (activity.teamerList.size() > index) {
			Intent intent = new Intent();
			intent.setClass(activity.context,StudentInfoActivity.class);
			intent.putExtra("MemberID", ((GroupMember) activity.teamerList.get(index)).getMemberid());
			
			activity.startActivity(intent);
		}
	}
}
