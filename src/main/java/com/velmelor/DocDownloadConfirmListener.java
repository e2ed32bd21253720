/*
 * After the user confirms a download, looks up the chosen document in the fragment's docs list by
 * the index carried in sign. It then stores a new FileDownloader for that document's path on the
 * fragment and queues the download under the document's name.
 */
package com.velmelor;

import android.os.Handler;

import com.bc.bean.ProjectDoc;
import com.bc.util.FileDownloader;
import com.bc.widget.InputConfirmListener;

class DocDownloadConfirmListener implements InputConfirmListener {
    final DocItemClickListener3 owner;

    DocDownloadConfirmListener(DocItemClickListener3 listener) {
        owner = listener;
    }

    @Override
    public void onConfirm(String content,Object sign) {
        // sign holds the list index DocItemClickListener3 passed to the dialog; parseInt throws
        // NumberFormatException if its text is not a number.
        int index = Integer.parseInt(String.valueOf(sign));

        //创建文件下载器
        owner.owner.downloader = new FileDownloader(owner.owner.context, new Handler(), ((ProjectDoc) owner.owner.docs.get(index)).getPath());
        //下载文件
        owner.owner.downloader.enqueueDownload(((ProjectDoc) owner.owner.docs.get(index)).getName());
    }
}
