/*
 * Opens CreateGroupActivity from the group info screen and passes the current projectId as the
 * "ProjectID" extra, so the create screen gets the same project.
 */
package com.velmelor;

import android.content.Intent;
import android.view.View;

import com.bc.widget.ActionClickListener;

class GroupInfoCreateListener extends ActionClickListener {
    final GroupInfoActivity activity;

    GroupInfoCreateListener(GroupInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onActionClick(View view) {
        Intent intent = new Intent();
        intent.setClass(activity.context, CreateGroupActivity.class);
        intent.putExtra("ProjectID", activity.projectId);
        activity.startActivity(intent);
    }
}
