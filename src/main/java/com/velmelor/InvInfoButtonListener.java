package com.velmelor;

import android.view.View;

class InvInfoButtonListener implements View.OnClickListener {
    final InvInfoActivity activity;

    InvInfoButtonListener(InvInfoActivity act) {
        this.activity = act;
    }

    @Override
    public void onClick(View view) {
        // Any click on the attached view calls exitToMain on the activity.
        activity.exitToMain();
    }
}
