/*
 * Runs when the user confirms the successful-rollback dialog from InvInfoTask. It opens
 * MyInvInfoActivity with the entry page's ProjectID and InvID, then finishes the entry page.
 */
package com.velmelor;

import android.content.Intent;

import com.bc.widget.DialogCallback;

class InvInfoBackDoneListener implements DialogCallback {
    final InvInfoTask task;

    InvInfoBackDoneListener(InvInfoTask task) {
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
