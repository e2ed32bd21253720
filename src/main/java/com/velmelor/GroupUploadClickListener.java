package com.velmelor;

import android.view.View;

/**
 * Back control for the upload screen; leaves through the activity's exitToMain.
 */
class GroupUploadClickListener implements View.OnClickListener {
    final GroupUploadActivity activity;

    GroupUploadClickListener(GroupUploadActivity paramGroupUploadActivity) {
        activity = paramGroupUploadActivity;
    }

    @Override
    public void onClick(View param1View) {
        activity.exitToMain();
    }
}
