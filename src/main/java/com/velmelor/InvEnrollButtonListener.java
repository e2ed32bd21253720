package com.velmelor;

import android.view.View;

/**
 * Any click on the attached view calls submitEnroll on the activity.
 */
class InvEnrollButtonListener implements View.OnClickListener {
    final InvEnrollActivity activity;

    InvEnrollButtonListener(InvEnrollActivity act) {
        this.activity = act;
    }

    @Override
    public void onClick(View view) {
        activity.submitEnroll();
    }
}
