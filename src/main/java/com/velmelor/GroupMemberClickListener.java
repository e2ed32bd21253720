package com.velmelor;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.bc.bean.GroupMember;

class GroupMemberClickListener implements AdapterView.OnItemClickListener {
    final GroupInfoActivity activity;

    GroupMemberClickListener(GroupInfoActivity paramGroupInfoActivity) {
        activity = paramGroupInfoActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong) {
        // An id of -1 marks a header or footer row, which has no member behind it.
        if (paramLong != -1L) {
            // The id, not the position, indexes members, so the adapter's ids must equal list
            // indexes.
            paramInt = (int) paramLong;
            if (activity.members.size() > paramInt) {
                Intent intent = new Intent();
                intent.setClass(activity.context, StudentInfoActivity.class);
                intent.putExtra("MemberID", ((GroupMember) activity.members.get(paramInt)).getMemberid());
                activity.startActivity(intent);
            }
        }
    }
}
