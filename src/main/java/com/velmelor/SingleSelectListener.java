/*
 * Returns one picked file to the activity that opened the picker. The path is wrapped in a
 * one-element ArrayList so the "result" extra has the same list shape as a multi-selection, and
 * then the picker closes with RESULT_OK.
 */
package com.velmelor;

import android.app.Activity;
import android.content.Intent;

import com.bc.widget.filepicker.FileSelectedListener;

import java.util.ArrayList;

class SingleSelectListener implements FileSelectedListener
{
    final FileSelectorActivity activity;

    SingleSelectListener(FileSelectorActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onFileSelected(String filePath)
    {
        Intent intent = new Intent(activity.getApplicationContext(), activity.intentClass);
        ArrayList<String> files = new ArrayList<String>(1);
        files.add(filePath);
        intent.putExtra("result", files);
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }
}
