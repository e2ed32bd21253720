package com.velmelor;

import com.bc.widget.DialogDismissListener;

class DismissCallback implements DialogDismissListener {

    final CreateGroupActivity activity;

    DismissCallback(CreateGroupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(String id) {
        // Any dismiss event also dismisses specialDialog, whatever id is passed.
        activity.specialDialog.dismiss();
    }
}
