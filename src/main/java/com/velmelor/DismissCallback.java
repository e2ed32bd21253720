/*
 * Cancel handler for CreateGroupActivity's specialDialog; whatever id it receives, it simply
 * dismisses that dialog.
 */
package com.velmelor;

import com.bc.widget.CancelCallback;

class DismissCallback implements CancelCallback {

    final CreateGroupActivity activity;

    DismissCallback(CreateGroupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(String id) {
        activity.specialDialog.dismiss();
    }
}
