/*
 * Runs once the rollback is confirmed. It stores a loading dialog on the activity so InvEnrollTask
 * can dismiss it later, then starts InvEnrollTask with the "backgroup" action.
 */
package com.velmelor;

import com.bc.widget.InputConfirmListener;
import com.bc.widget.LoadingDialog;

class CancelEnrollConfirmListener implements InputConfirmListener {
    final CancelEnrollClickListener task;

    CancelEnrollConfirmListener(CancelEnrollClickListener task) {
        this.task = task;
    }

    @Override
    public void onConfirm(String title, Object item) {
        task.activity.dialog = new LoadingDialog(task.activity.context,
                "处理中...");
        task.activity.dialog.show();
        InvEnrollTask loadTask = new InvEnrollTask(task.activity);
        loadTask.execute(new String[]{"backgroup"});
    }
}
