package com.velmelor;

import com.bc.widget.ActionCallback;

/**
 * Forwards the dialog's confirm action to openCamera through the owning callback.
 */
class ConfirmOkListener implements ActionCallback {
    final ConfirmDialogCallback callback;

    ConfirmOkListener( ConfirmDialogCallback callback ) {
        this.callback = callback;
    }

    @Override
    public void onAction() {
        callback.activity.openCamera();
    }
}
