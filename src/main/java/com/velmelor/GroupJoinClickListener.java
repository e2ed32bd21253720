package com.velmelor;

import android.view.View;

/**
 * Back control for the join screen; leaves through the activity's exitToMain.
 */
class GroupJoinClickListener implements View.OnClickListener {
    final GroupJoinActivity activity;

    GroupJoinClickListener(GroupJoinActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.exitToMain();
    }
}
