package com.velmelor;

import android.view.View;

//后退事件
class ProGroupMoreClickListener implements View.OnClickListener {
    final ProGroupMoreActivity activity;

    ProGroupMoreClickListener(ProGroupMoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // A click on the back button delegates to the activity's exitToMain.
        activity.exitToMain();
    }
}
