/*
 * Join callback from a group row: it looks up the group at the reported position and opens
 * ApplyJoinGroupActivity with ProjectID and that group's id.
 */
package com.velmelor;

import android.content.Intent;

import com.bc.adapter.OnGroupClickListener;
import com.bc.bean.Group;

class GroupListJoinListener implements OnGroupClickListener {
    final GroupListActivity activity;

    GroupListJoinListener(GroupListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(int position) {
        // Unlike the row click listener, the position is used directly with no id translation;
        // positions past the end of the current list are ignored.
        if (activity.groups.size() > position) {
            int groupId = ((Group) activity.groups.get(position)).getId();
            Intent intent = new Intent();
            intent.setClass(activity.context, ApplyJoinGroupActivity.class);
            intent.putExtra("ProjectID", activity.projectId);
            intent.putExtra("GroupID", groupId);
            activity.startActivity(intent);
        }
    }
}
