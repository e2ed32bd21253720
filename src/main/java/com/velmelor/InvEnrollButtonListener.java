package com.velmelor;

import android.view.View;

/**
 * Back button: any click on the attached view leaves through the activity's exitToMain.
 */
class InvEnrollButtonListener implements View.OnClickListener {
    final InvEnrollActivity activity;

    InvEnrollButtonListener(InvEnrollActivity act) {
        this.activity = act;
    }

    @Override
    public void onClick(View view) {
        activity.exitToMain();
    }
}
