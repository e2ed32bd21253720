package com.velmelor;

import android.content.Intent;

import com.bc.adapter.OnGroupClickListener;
import com.bc.bean.Group;

class GroupListJoinListener implements OnGroupClickListener {
    final GroupListActivity activity;

    GroupListJoinListener(GroupListActivity paramGroupListActivity) {
        activity = paramGroupListActivity;
    }

    @Override
    public void onItemClick(int paramInt) {
        // The bounds check skips positions past the end of groups, such as after the list was
        // cleared.
        if (activity.groups.size() > paramInt) {
            int i = ((Group) activity.groups.get(paramInt)).getId();
            Intent intent = new Intent();
            intent.setClass(activity.context, ApplyJoinGroupActivity.class);
            intent.putExtra("ProjectID", activity.projectId);
            intent.putExtra("GroupID", i);
            activity.startActivity(intent);
        }
    }
}
