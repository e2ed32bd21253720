/*
 * Runs when the user confirms the successful-rollback dialog. It opens MyInvInfoActivity with the
 * enrollment activity's ProjectID and InvID, then finishes that activity so it leaves the back
 * stack.
 */
package com.velmelor;

import android.content.Intent;

import com.bc.widget.DialogCallback;

class BackInvDoneListener implements DialogCallback {
    final InvEnrollTask task;

    BackInvDoneListener(InvEnrollTask task) {
        this.task = task;
    }

    @Override
    public void onConfirm(String title, String content) {
        Intent intent = new Intent(task.activity.context,
                MyInvInfoActivity.class);
        intent.putExtra("ProjectID", task.activity.projectId);
        intent.putExtra("InvID", task.activity.invId);
        task.activity.startActivity(intent);
        task.activity.finish();
    }
}
