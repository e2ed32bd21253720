/*
 * Opens StudentInfoActivity for the tapped group member, passing that member's id as the
 * "MemberID" extra.
 */
package com.velmelor;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.bc.bean.GroupMember;

class GroupMemberClickListener2 implements AdapterView.OnItemClickListener {
    final IGroupInfoActivity activity;
    GroupMemberClickListener2(IGroupInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        //显示成员信息页面
        if(id != -1) {
            // The row id, not the position, is used as the index into members. With three members,
            // an id of 2 opens the third member, while an id of 3 or more is dropped by the size
            // check.
            int pos = (int)id;
            if(activity.members.size() > pos) {
                Intent intent = new Intent();
                intent.setClass(activity.context, StudentInfoActivity.class);
                intent.putExtra("MemberID", ((GroupMember) activity.members.get(pos)).getMemberid());
                activity.startActivity(intent);
            }
        }
    }
}
