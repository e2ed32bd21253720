/*
 * Runs once the rollback is confirmed. It stores a loading dialog on the activity so InvInfoTask
 * can dismiss it later, then starts InvInfoTask with the "backgroup" action.
 */
package com.velmelor;

import com.bc.widget.InputConfirmListener;
import com.bc.widget.LoadingDialog;

class InvInfoCancelConfirmListener implements InputConfirmListener {
    final InvInfoCancelClickListener task;

    InvInfoCancelConfirmListener(InvInfoCancelClickListener task) {
        this.task = task;
    }

    @Override
    public void onConfirm(String title, Object item) {
        task.activity.dialog = new LoadingDialog(task.activity.context,
                "处理中...");
        task.activity.dialog.show();
        InvInfoTask loadTask = new InvInfoTask(task.activity);
        loadTask.execute(new String[]{"backgroup"});
    }
}
