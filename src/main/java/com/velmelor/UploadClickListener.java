/*
 * Checks the flow's document list before an upload and either explains what is missing or asks the
 * user to confirm. Confirming hands off to UploadConfirmListener, which starts the "UploadDoc"
 * task.
 */
package com.velmelor;

import android.text.TextUtils;
import android.view.View;

import com.bc.bean.ProjectFlowDoc;
import com.bc.widget.ActionClickListener;
import com.bc.widget.ConfirmDialog;
import com.bc.widget.MessageDialog;

import java.util.List;

class UploadClickListener extends ActionClickListener
{
    final EnrollActivity activity;

    UploadClickListener(EnrollActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onActionClick(View view)
    {
        //保存/上传
        if (activity.uploadAdapter.getCount() != 0)
        {
            String docText = "";
            boolean hasEmpty = false;
            // A document counts as missing when it has neither a chosen local path nor a nonzero
            // uploadid; the first such document is named in the message, and the scan stops there.
            for (ProjectFlowDoc doc : (List<ProjectFlowDoc>) activity.docList)
            {
                if (TextUtils.isEmpty(doc.getFilePath()) && doc.getUploadid() == 0)
                {
                    docText = doc.getName();
                    hasEmpty = true;
                    break;
                }
            }
            //如果有文档未上传提示上传，未选择文档提示选择文档
            if (hasEmpty)
            {
                activity.uploadTask = new MessageDialog(activity.context, "提示信息",
                        "请上传：" + docText + "！", null);
                activity.uploadTask.show();
            }
            else
            {
                // Even with nothing missing, at least one document must have a new local path,
                // because the upload sends only those and builds its id list from them. For
                // example, if every document has an uploadid but no local path, the flow stops
                // here with "没有需要上传的文档！".
                boolean uploaded = false;
                for (ProjectFlowDoc doc : (List<ProjectFlowDoc>) activity.docList)
                {
                    if (!TextUtils.isEmpty(doc.getFilePath()))
                    {
                        uploaded = true;
                        break;
                    }
                }
                if (!uploaded)
                {
                    activity.uploadTask = new MessageDialog(activity.context, "提示信息",
                            "没有需要上传的文档！", null);
                    activity.uploadTask.show();
                    return;
                }
                //上传所有列表中有路径的文档
                ConfirmDialog confirm = new ConfirmDialog(activity.context,
                        "根据您的网络状况，可能需要一段时间。您确认保存上传？",
                        new UploadConfirmListener(this), null);
                confirm.show();
            }
        }
        else
        {
            // An adapter count of 0 means the flow has no documents to send.
            activity.uploadTask = new MessageDialog(activity.context, "提示信息",
                    "暂无需要上传的文档！", null);
            activity.uploadTask.show();
        }
    }
}
