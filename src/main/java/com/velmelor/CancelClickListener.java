/*
 * Cancel button for the file picker screen: it reports RESULT_CANCELED to the activity that
 * started it and closes the picker without any result intent.
 */
package com.velmelor;

import android.app.Activity;
import android.view.View;

class CancelClickListener implements View.OnClickListener
{
    final FileUCSelectorActivity activity;

    CancelClickListener(FileUCSelectorActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        //取消
        activity.setResult(Activity.RESULT_CANCELED);
        activity.finish();
    }
}
