package com.velmelor;

import android.view.View;

/**
 * Back control for the group info screen; leaves through the activity's exitToMain.
 */
class GroupInfoClickListener implements View.OnClickListener {
    final GroupInfoActivity activity;

    GroupInfoClickListener(GroupInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.exitToMain();
    }
}
