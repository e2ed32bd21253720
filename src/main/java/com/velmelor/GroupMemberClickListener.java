/*
 * Opens StudentInfoActivity for a tapped member in the group info grid, passing that member's
 * memberid as "MemberID".
 */
package com.velmelor;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.bc.bean.GroupMember;

class GroupMemberClickListener implements AdapterView.OnItemClickListener {
    final GroupInfoActivity activity;

    GroupMemberClickListener(GroupInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The item id, not the position, indexes members: ids of -1 are ignored, and ids past the
        // current list end, e.g. after a reload shrank it, are skipped.
        if (id != -1L) {
            position = (int) id;
            if (activity.members.size() > position) {
                Intent intent = new Intent();
                intent.setClass(activity.context, StudentInfoActivity.class);
                intent.putExtra("MemberID", ((GroupMember) activity.members.get(position)).getMemberid());
                activity.startActivity(intent);
            }
        }
    }
}
