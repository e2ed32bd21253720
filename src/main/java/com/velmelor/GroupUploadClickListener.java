package com.velmelor;

import android.view.View;

/**
 * Back control for the upload screen; leaves through the activity's exitToMain.
 */
class GroupUploadClickListener implements View.OnClickListener {
    final GroupUploadActivity activity;

    GroupUploadClickListener(GroupUploadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.exitToMain();
    }
}
