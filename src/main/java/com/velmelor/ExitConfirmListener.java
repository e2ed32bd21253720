/*
 * Action callback from the picture dialog that has the owning listener's ImpInfoNActivity capture
 * an image.
 */
package com.velmelor;

import com.bc.widget.ActionCallback;

class ExitConfirmListener implements ActionCallback {
    final ImpInfoNExitClickListener owner;
    ExitConfirmListener(ImpInfoNExitClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onAction() {
        owner.activity.captureImage();
    }
}
