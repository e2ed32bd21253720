/*
 * Create-group button on the group list that opens CreateGroupActivity with the list's projectId
 * as "ProjectID".
 */
package com.velmelor;

import android.content.Intent;
import android.view.View;

import com.bc.widget.ActionClickListener;

class GroupListCreateListener implements View.OnClickListener {
    final GroupListActivity activity;

    GroupListCreateListener(GroupListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // As a plain OnClickListener, it applies the shared fast-click guard itself, so rapid
        // repeat taps open only one screen.
        if (!ActionClickListener.isFastClick()) {
            Intent intent = new Intent();
            intent.setClass(activity.context, CreateGroupActivity.class);
            intent.putExtra("ProjectID", activity.projectId);
            activity.startActivity(intent);
        }
    }
}
