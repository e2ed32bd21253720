/*
 * Handles taps on the document list: it skips rows with id -1 and ids past the end of docs, then
 * shows a confirmation dialog whose listener downloads the tapped document.
 */
package com.velmelor;

import android.view.View;
import android.widget.AdapterView;

import com.bc.widget.ConfirmDialog;

//文件列表项目单击事件（用于下载文件）
class DocItemClickListener3 implements AdapterView.OnItemClickListener {
    final ProDocFragment owner;

    DocItemClickListener3(ProDocFragment fragment) {
        owner = fragment;
    }

    @Override
    public void onItemClick(AdapterView adapterView, View convertView, int position, long id) {
        // ListView reports id -1 for header and footer rows, which have no document behind them.
        if(id == -1){
            return;
        }

        // The row id doubles as the index into owner.docs; the size check below keeps a stale id
        // from reading past the list.
        int index = (int)id;
        if(owner.docs.size() <= index){
            return;
        }

        //创建确认对话框
        owner.confirmDialog = new ConfirmDialog(owner.context, "确定下载此文档？", index, new DocDownloadConfirmListener(this), null);
        //显示对话框
        owner.confirmDialog.show();
    }
}
