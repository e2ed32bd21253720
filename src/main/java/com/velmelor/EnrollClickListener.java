package com.velmelor;

import android.view.View;

class EnrollClickListener implements View.OnClickListener
{
    final EnrollActivity activity;

    EnrollClickListener(EnrollActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        // Back button: leaves the page through the activity's exitToMain.
        activity.exitToMain();
    }
}
