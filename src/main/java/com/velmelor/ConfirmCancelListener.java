package com.velmelor;

import com.bc.widget.PictureSelectCallback;

/**
 * Forwards the dialog's other action, received as PictureSelectCallback, to openGallery.
 */
class ConfirmCancelListener implements PictureSelectCallback {
    final ConfirmDialogCallback callback;

    ConfirmCancelListener( ConfirmDialogCallback callback ) {
        this.callback = callback;
    }

    @Override
    public void onSelect() {
        callback.activity.openGallery();
    }
}
