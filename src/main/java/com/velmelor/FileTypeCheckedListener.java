/*
 * Switches the picker between its document, picture and archive tabs. It clears the list, records
 * the tab as pageIndex 1, 2 or 3, and asks the activity to load that FileCategory.
 */
package com.velmelor;

import android.widget.RadioGroup;

import com.bc.filelist.FileCategory;

class FileTypeCheckedListener implements RadioGroup.OnCheckedChangeListener
{
    final FileUCSelectorActivity activity;

    FileTypeCheckedListener(FileUCSelectorActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int id)
    {
        // The adapter is detached only when it exists and holds rows; an id that matches no tab
        // clears the list but loads nothing.
        if (activity.fileAdapter != null && activity.fileAdapter.getCount() > 0)
            activity.fileListView.setAdapter(null);
        if (id == activity.docTab.getId())
        {
            //文档
            activity.pageIndex = 1;
            activity.loadFiles(FileCategory.Doc);
        }
        else if (id == activity.imgTab.getId())
        {
            //图片
            activity.pageIndex = 2;
            activity.loadFiles(FileCategory.Picture);
        }
        else if (id == activity.zipTab.getId())
        {
            //压缩包
            activity.pageIndex = 3;
            activity.loadFiles(FileCategory.Zip);
        }
    }
}
