package com.velmelor;

import android.view.View;

//后退事件
class ActiveInfoClickListener implements View.OnClickListener {
    final ActiveInfoActivity activity;

    ActiveInfoClickListener(ActiveInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // A click on the back button delegates to the activity's exitToMain.
        activity.exitToMain();
    }
}
