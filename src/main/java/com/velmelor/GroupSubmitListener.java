/*
 * Submit action of the upload screen that asks for confirmation first; the
 * GroupSubmitConfirmListener reaches the activity through this listener to start the SubmitDoc
 * task.
 */
package com.velmelor;

import android.view.View;

import com.bc.widget.ActionClickListener;
import com.bc.widget.ConfirmDialog;

class GroupSubmitListener extends ActionClickListener {
    final GroupUploadActivity activity;

    GroupSubmitListener(GroupUploadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onActionClick(View view) {
        ConfirmDialog confirmDialog = new ConfirmDialog(activity.context, "您确认上传文档？根据网络状况，可能稍需一点时间！", new GroupSubmitConfirmListener(this), null);
        confirmDialog.show();
    }
}
