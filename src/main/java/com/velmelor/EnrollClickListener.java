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
        // All the work is in EnrollActivity.enroll; this only forwards the click.
        activity.enroll();
    }
}
