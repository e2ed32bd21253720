/*
 * Receives the file scan result for the picker screen and re-enables the three category tabs. It
 * then either shows the files in a fresh adapter or shows the empty layout when the list is null
 * or empty.
 */
package com.velmelor;

import com.bc.adapter.FileListAdapter;
import com.bc.filelist.FileListCallback;

import java.util.List;

class FileListLoadedListener implements FileListCallback
{
    final FileUCSelectorActivity activity;

    FileListLoadedListener(FileUCSelectorActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onResult(List files, int status)
    {
        //更改空布局显示
        activity.noDataLayout.hideEmpty();
        //设置列表可点
        activity.docTab.setEnabled(true);
        activity.imgTab.setEnabled(true);
        activity.zipTab.setEnabled(true);
        if (files != null && files.size() > 0)
        {
            // allFiles is replaced only when files arrived; on an empty result the previous list
            // stays in the field.
            activity.allFiles = files;
            if (activity.fileAdapter != null && activity.fileAdapter.getCount() > 0)
                activity.fileListView.setAdapter(null);
            activity.fileAdapter = new FileListAdapter(activity.context, activity.allFiles);
            activity.fileListView.setAdapter(activity.fileAdapter);
        }
        else
        {
            activity.noDataLayout.showEmpty();
        }
        // Whether or not files were found, the loading footer is removed and activity.loading is
        // reset to false.
        if (activity.fileListView.getFooterViewsCount() > 0)
            activity.fileListView.removeFooterView(activity.footerView);
        activity.loading = false;
    }
}
