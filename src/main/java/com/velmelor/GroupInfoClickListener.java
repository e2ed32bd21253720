package com.velmelor;

import android.view.View;

/**
 * Back control for the group info screen; leaves through the activity's exitToMain.
 */
class GroupInfoClickListener implements View.OnClickListener {
    final GroupInfoActivity activity;

    GroupInfoClickListener(GroupInfoActivity paramGroupInfoActivity) {
        activity = paramGroupInfoActivity;
    }

    @Override
    public void onClick(View param1View) {
        activity.exitToMain();
    }
}
