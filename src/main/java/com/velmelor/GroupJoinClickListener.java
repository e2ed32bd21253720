package com.velmelor;

import android.view.View;

/**
 * Back control for the join screen; leaves through the activity's exitToMain.
 */
class GroupJoinClickListener implements View.OnClickListener {
    final GroupJoinActivity activity;

    GroupJoinClickListener(GroupJoinActivity paramGroupJoinActivity) {
        activity = paramGroupJoinActivity;
    }

    @Override
    public void onClick(View param1View) {
        activity.exitToMain();
    }
}
