/*
 * Confirm callback for the upload-success dialog. It does nothing, so the enrollment page stays
 * open.
 */
package com.velmelor;

import com.bc.widget.DialogCallback;

class UploadDocDoneListener implements DialogCallback {
    final InvEnrollTask task;

    UploadDocDoneListener(InvEnrollTask task) {
        this.task = task;
    }

    @Override
    public void onConfirm(String title, String content) {
    }
}
