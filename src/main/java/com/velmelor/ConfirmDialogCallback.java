package com.velmelor;

import com.bc.adapter.UploadRemoveListener;
import com.bc.widget.PickPictureDialog;

class ConfirmDialogCallback implements UploadRemoveListener {
    final BbsAddActivity activity;

    ConfirmDialogCallback( BbsAddActivity activity ) {
        this.activity = activity;
    }

    @Override
    public void onRemove( int i ) {
        // The position is stored before the dialog opens, so handleImageResult
        // can read it once the camera or gallery returns.
        activity.selectedIndex = i;

        new PickPictureDialog( activity.context, "提示", new ConfirmOkListener( this ), new ConfirmCancelListener( this ), null ).show();
    }
}
