/*
 * Runs once submission is confirmed. It stores a loading dialog on the activity so the SubmitDoc
 * handler in InvEnrollTask can dismiss it, then starts InvEnrollTask with the "SubmitDoc" action.
 */
package com.velmelor;

import com.bc.widget.InputConfirmListener;
import com.bc.widget.LoadingDialog;

class SubmitDocConfirmListener implements InputConfirmListener {
    final SubmitDocClickListener task;

    SubmitDocConfirmListener(SubmitDocClickListener task) {
        this.task = task;
    }

    @Override
    public void onConfirm(String title, Object item) {
        task.activity.dialog = new LoadingDialog(task.activity.context,
                "正在处理中..", R.anim.loading, false);
        task.activity.dialog.show();
        InvEnrollTask loadTask = new InvEnrollTask(task.activity);
        loadTask.execute(new String[]{"SubmitDoc"});
    }
}
