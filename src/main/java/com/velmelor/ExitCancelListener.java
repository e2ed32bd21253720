/*
 * Select callback from the picture dialog that asks the owning listener's ImpInfoNActivity to pick
 * an image.
 */
package com.velmelor;

import com.bc.widget.PictureSelectCallback;

class ExitCancelListener implements PictureSelectCallback {
    final ImpInfoNExitClickListener owner;
    ExitCancelListener(ImpInfoNExitClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onSelect() {
        owner.activity.pickImage();
    }
}
