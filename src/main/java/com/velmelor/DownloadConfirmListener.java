/*
 * Starts the attachment download once the user confirms. The dialog's data carries the row index
 * chosen in DiaryAttachmentClickListener, which selects the DiaryDoc; that document's path builds
 * the FileDownloader and its name is passed to download.
 */
package com.velmelor;

import android.os.Handler;

import com.bc.bean.DiaryDoc;
import com.bc.util.FileDownloader;
import com.bc.widget.InputConfirmListener;

class DownloadConfirmListener implements InputConfirmListener
{
    final DiaryAttachmentClickListener listener;

    DownloadConfirmListener(DiaryAttachmentClickListener listener)
    {
        this.listener = listener;
    }

    @Override
    public void onConfirm(String input, Object data)
    {
        //加载文件
        int index = Integer.parseInt(String.valueOf(data));
        listener.activity.dataRequester = new FileDownloader(listener.activity.context, new Handler(),
                ((DiaryDoc) listener.activity.docList.get(index)).getPath());
        listener.activity.dataRequester.download(((DiaryDoc) listener.activity.docList.get(index)).getName());
    }
}
