/*
 * Ends the file picker with RESULT_OK once the user confirms a multi-file selection. The chosen
 * paths go to the caller in the "result" extra, the same key that the single-select and list-tap
 * paths use.
 */
package com.velmelor;

import android.app.Activity;
import android.content.Intent;

import com.bc.widget.filepicker.SelectionConfirmListener;

import java.util.ArrayList;

class MultiSelectListener implements SelectionConfirmListener
{
    final FileSelectorActivity activity;

    MultiSelectListener(FileSelectorActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onConfirm(ArrayList filePaths)
    {
        Intent intent = new Intent(activity.getApplicationContext(), activity.intentClass);
        intent.putExtra("result", filePaths);
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }
}
