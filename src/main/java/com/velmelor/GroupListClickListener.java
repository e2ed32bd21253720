package com.velmelor;

import android.view.View;

/**
 * Back control for the group list; leaves through the activity's exitToMain.
 */
class GroupListClickListener implements View.OnClickListener {
    final GroupListActivity activity;

    GroupListClickListener(GroupListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.exitToMain();
    }
}
