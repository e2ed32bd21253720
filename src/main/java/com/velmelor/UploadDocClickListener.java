/*
 * Checks the document list before an upload and asks for confirmation. It stops with a message
 * when there are no documents, when a document has neither a new file nor an earlier upload, or
 * when no new file was chosen. Otherwise it sets the flow id and opens the confirm dialog.
 */
package com.velmelor;

import android.text.TextUtils;
import android.view.View;

import com.bc.bean.ProjectFlowDoc;
import com.bc.widget.ActionClickListener;
import com.bc.widget.ConfirmDialog;
import com.bc.widget.MessageDialog;

import java.util.List;

class UploadDocClickListener extends ActionClickListener {
    final InvEnrollActivity activity;

    UploadDocClickListener(InvEnrollActivity act) {
        this.activity = act;
    }

    @Override
    public void onClick(View v) {
        // docAdapter must exist here, and InvEnrollTask creates it only when the list reply had
        // isneeddoc 1.
        if (activity.docAdapter.getCount() == 0) {
            activity.listAdapter = new MessageDialog(activity.context,
                    "提示信息", "暂无需要上传的文档！", null);
            activity.listAdapter.show();
            return;
        }
        boolean hasNoSelect = false;
        boolean hasFile = false;
        String noSelectName = "";
        for (ProjectFlowDoc flowDoc : (List<ProjectFlowDoc>) activity.flowDocs) {
            // uploadid 0 with no path means a document was never uploaded. For example, A
            // (uploadid 5, no path) passes, while B (uploadid 0, no path) stops the loop and is
            // named in the message.
            if (TextUtils.isEmpty(flowDoc.getFilePath())
                    && flowDoc.getUploadid() == 0) {
                hasNoSelect = true;
                noSelectName = flowDoc.getName();
                break;
            }
        }
        if (hasNoSelect) { // 还有未选择的文件
            activity.listAdapter = new MessageDialog(activity.context,
                    "提示信息", "请上传：" + noSelectName + "！", null);
            activity.listAdapter.show();
            return;
        } else { // 验证是否选择了文件
            // At least one new file is required, which also keeps InvEnrollTask's comma trim from
            // failing.
            for (ProjectFlowDoc flowDoc : (List<ProjectFlowDoc>) activity.flowDocs) {
                if (!TextUtils.isEmpty(flowDoc.getFilePath())) {
                    hasFile = true;
                    break;
                }
            }
            if (!hasFile) { // 没有选择新文档
                activity.listAdapter = new MessageDialog(activity.context,
                        "提示信息", "没有需要上传的文档！", null);
                activity.listAdapter.show();
                return;
            } else {
                // The first document's flowid becomes pageIndex, which UploadDoc sends as flowid.
                activity.pageIndex = ((ProjectFlowDoc) activity.flowDocs.get(0)).getFlowid();
                ConfirmDialog inputDialog = new ConfirmDialog(activity.context,
                        "根据您的网络状况，可能需要一段时间。您确认保存上传？",
                        new UploadDocConfirmListener(this), null);
                inputDialog.show();
            }
        }
    }
}
