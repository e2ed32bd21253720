/*
 * Confirming the invitation-accepted dialog calls exitToMain on the activity.
 */
package com.velmelor;

import com.bc.widget.DialogCallback;

class ImpInfoDoneListener implements DialogCallback {
    final ImpInfoTask2 task;

    ImpInfoDoneListener(ImpInfoTask2 task) {
        this.task = task;
    }

    @Override
    public void onConfirm(String title, String content) {
        task.activity.exitToMain();
    }
}
