/*
 * Returns the tapped file to the caller of the file picker: the file's path is wrapped in a
 * one-element list under the "result" extra, and the picker closes with RESULT_OK.
 */
package com.velmelor;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.bc.bean.FileInfo;

import java.util.ArrayList;

class FileItemClickListener implements AdapterView.OnItemClickListener
{
    final FileUCSelectorActivity activity;

    FileItemClickListener(FileUCSelectorActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        //点击
        if (id == AdapterView.INVALID_POSITION)
            return;
        // The row id is used as the index into allFiles, and ids at or past the list size are
        // ignored.
        int index = (int) id;
        if (activity.allFiles.size() > index)
        {
            Intent intent = new Intent(activity.getApplicationContext(), activity.intentClass);
            ArrayList<String> files = new ArrayList<String>(1);
            files.add(((FileInfo) activity.allFiles.get(index)).getFilePath());
            intent.putExtra("result", files);
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
        }
    }
}
