/*
 * An action callback that, when fired, asks PersonalActivity to capture an image through
 * captureImage.
 */
package com.velmelor;

import com.bc.widget.ActionCallback;

class PersonalRefreshAction implements ActionCallback {
    final PersonalActivity personalActivity;

    PersonalRefreshAction(PersonalActivity activity) {
        personalActivity = activity;
    }

    @Override
    public void onAction() {
        personalActivity.captureImage();
    }
}
