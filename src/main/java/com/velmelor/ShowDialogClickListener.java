/*
 * Opens CreateGroupActivity's multiSelectDialog on click, and does nothing while that dialog is
 * still null.
 */
package com.velmelor;

import android.view.View;

import com.bc.widget.ActionClickListener;

class ShowDialogClickListener extends ActionClickListener {

    final CreateGroupActivity activity;

    ShowDialogClickListener(CreateGroupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (null != activity.multiSelectDialog) {
            activity.multiSelectDialog.show();
        }
    }
}
