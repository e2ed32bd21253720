/*
 * Back handler for the file picker widget: it ends the selector with RESULT_CANCELED, so the
 * caller receives no file paths.
 */
package com.velmelor;

import android.app.Activity;

import com.bc.widget.filepicker.BackListener;

class CancelSelectListener implements BackListener
{
    final FileSelectorActivity activity;

    CancelSelectListener(FileSelectorActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onBack()
    {
        activity.setResult(Activity.RESULT_CANCELED);
        activity.finish();
    }
}
