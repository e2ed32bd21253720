/*
 * Checks the document list before a save-upload and, if it passes, asks for confirmation. The
 * checks run in order and each failure shows a MessageDialog held in activity.listAdapter. First,
 * the adapter must have rows. Next, every required document (ismust 1) needs either a chosen file
 * path or an earlier upload id. Last, at least one document must have a newly chosen file. When
 * all pass, pageIndex takes the first document's flowid and a ConfirmDialog hands off to
 * GroupUploadConfirmListener.
 */
package com.velmelor;

import android.text.TextUtils;
import android.view.View;

import com.bc.bean.ProjectFlowDoc;
import com.bc.widget.ActionClickListener;
import com.bc.widget.ConfirmDialog;
import com.bc.widget.MessageDialog;

import java.util.Iterator;

class GroupUploadSubmitListener extends ActionClickListener {
    final GroupUploadActivity activity;

    GroupUploadSubmitListener(GroupUploadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onActionClick(View view) {
        // The adapter count, not flowDocs, decides whether there is anything to upload.
        if (activity.docAdapter.getCount() == 0) {
            activity.listAdapter = new MessageDialog(activity.context, "提示信息", "暂无需要上传的文档！", null);
            activity.listAdapter.show();
        } else {
            boolean allPresent;
            String missingName;
            Iterator<ProjectFlowDoc> iterator = activity.flowDocs.iterator();
            // find the first required document that has neither a selected file nor an earlier upload
            while (true) {
                if (iterator.hasNext()) {
                    ProjectFlowDoc projectFlowDoc = iterator.next();
                    // A required document that was uploaded before (uploadid nonzero) passes
                    // without a new file; e.g. ismust 1, no path and uploadid 0 stops here and
                    // names that document.
                    if (TextUtils.isEmpty(projectFlowDoc.getFilePath()) && projectFlowDoc.getIsmust() == 1 && projectFlowDoc.getUploadid() == 0) {
                        missingName = projectFlowDoc.getName();
                        allPresent = false;
                        break;
                    }
                    continue;
                }
                allPresent = true;
                missingName = "";
                break;
            }
            if (!allPresent) {
                activity.listAdapter = new MessageDialog(activity.context, "提示信息", "请上传：" + missingName + "！", null);
                activity.listAdapter.show();
            } else {
                // Second pass: at least one file must be newly selected, otherwise there is
                // nothing to send even if every required document was uploaded earlier.
                boolean found;
                Iterator<ProjectFlowDoc> iterator1 = activity.flowDocs.iterator();
                while (true) {
                    if (iterator1.hasNext()) {
                        ProjectFlowDoc projectFlowDoc = iterator1.next();
                        if (!TextUtils.isEmpty(projectFlowDoc.getFilePath())) {
                            found = true;
                            break;
                        }
                        continue;
                    }
                    found = false;
                    break;
                }
                if (!found) {
                    activity.listAdapter = new MessageDialog(activity.context, "提示信息", "未选择任何文档！", null);
                    activity.listAdapter.show();
                } else {
                    // get(0) cannot fail here because the second pass found at least one entry in
                    // flowDocs.
                    activity.pageIndex = ((ProjectFlowDoc) activity.flowDocs.get(0)).getFlowid();
                    ConfirmDialog dialog = new ConfirmDialog(activity.context, "根据您的网络状况，可能需要一段时间。您确认保存上传？", new GroupUploadConfirmListener(this), null);
                    dialog.show();
                }
            }
        }
    }
}
