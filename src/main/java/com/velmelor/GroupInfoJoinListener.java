/*
 * Opens ApplyJoinGroupActivity from the group info screen. It passes groupId and projectId as the
 * "GroupID" and "ProjectID" extras, so the apply screen targets the group being viewed.
 */
package com.velmelor;

import android.content.Intent;
import android.view.View;

import com.bc.widget.ActionClickListener;

class GroupInfoJoinListener extends ActionClickListener {
    final GroupInfoActivity activity;

    GroupInfoJoinListener(GroupInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onActionClick(View view) {
        Intent intent = new Intent();
        intent.setClass(activity.context, ApplyJoinGroupActivity.class);
        intent.putExtra("GroupID", activity.groupId);
        intent.putExtra("ProjectID", activity.projectId);
        activity.startActivity(intent);
    }
}
