/*
 * Runs when the user confirms the successful-submission dialog. It drops ProjectInfoActivity from
 * the activity stack if present, opens InvInfoActivity with ProjectID and InvID, and finishes the
 * enrollment page.
 */
package com.velmelor;

import android.content.Intent;

import com.bc.widget.DialogCallback;

class SubmitDocDoneListener implements DialogCallback {
    final InvEnrollTask task;

    SubmitDocDoneListener(InvEnrollTask task) {
        this.task = task;
    }

    @Override
    public void onConfirm(String title, String content) {
        if (task.activity.isActivityStacked(ProjectInfoActivity.class))
            task.activity.removeActivity(ProjectInfoActivity.class);
        Intent intent = new Intent();
        intent.setClass(task.activity.context, InvInfoActivity.class);
        intent.putExtra("ProjectID", task.activity.projectId);
        intent.putExtra("InvID", task.activity.invId);
        task.activity.startActivity(intent);
        task.activity.finish();
    }
}
