package com.velmelor;

import android.view.View;

/**
 * Back control for the group list; leaves through the activity's exitToMain.
 */
class GroupListClickListener implements View.OnClickListener {
    final GroupListActivity activity;

    GroupListClickListener(GroupListActivity paramGroupListActivity) {
        activity = paramGroupListActivity;
    }

    @Override
    public void onClick(View param1View) {
        activity.exitToMain();
    }
}
