/*
 * Starts a download once AboutVersionTask's dialog is confirmed: the confirmed value is turned
 * into a string for a new FileDownloader, which is stored on the activity and queued; a null value
 * becomes the text "null".
 */
package com.velmelor;

import android.os.Handler;

import com.bc.util.FileDownloader;
import com.bc.widget.InputConfirmListener;

class ProgressCallback implements InputConfirmListener {

    final AboutVersionTask holder;

    ProgressCallback(AboutVersionTask holder) {
        this.holder = holder;
    }

    @Override
    public void onConfirm(String id, Object array) {
        holder.activity.downloader = new FileDownloader(holder.activity.context,
                new Handler(), String.valueOf(array));
        // 开始下载
        holder.activity.downloader.enqueueDownload("超级竞赛");
    }
}
