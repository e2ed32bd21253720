/*
 * Handles a tap on a diary attachment row by asking the user to confirm the download; the row
 * index goes into the dialog as its data and DownloadConfirmListener parses it back.
 */
package com.velmelor;

import android.view.View;
import android.widget.AdapterView;

import com.bc.widget.ConfirmDialog;

class DiaryAttachmentClickListener implements AdapterView.OnItemClickListener
{
    final DiaryInfoActivity activity;

    DiaryAttachmentClickListener(DiaryInfoActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        // The row id, not the position, is used as the index into docList, and ids at or past its
        // size are ignored.
        if (id == AdapterView.INVALID_POSITION)
            return;
        int index = (int) id;
        if (activity.docList.size() > index)
        {
            activity.loadingView = new ConfirmDialog(activity.context, "确定下载此附件？", Integer.valueOf(index), new DownloadConfirmListener(this), null);
            activity.loadingView.show();
        }
    }
}
