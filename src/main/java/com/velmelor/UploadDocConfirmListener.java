/*
 * Runs once the upload is confirmed. It stores a loading dialog on the activity so the UploadDoc
 * handler in InvEnrollTask can dismiss it, then starts InvEnrollTask with the "UploadDoc" action.
 */
package com.velmelor;

import com.bc.widget.InputConfirmListener;
import com.bc.widget.LoadingDialog;

class UploadDocConfirmListener implements InputConfirmListener {
    final UploadDocClickListener task;

    UploadDocConfirmListener(UploadDocClickListener task) {
        this.task = task;
    }

    @Override
    public void onConfirm(String title, Object item) {
        task.activity.dialog = new LoadingDialog(task.activity.context,
                "正在上传中..", R.anim.loading, false);
        task.activity.dialog.show();
        InvEnrollTask loadTask = new InvEnrollTask(task.activity);
        loadTask.execute(new String[]{"UploadDoc"});
    }
}
