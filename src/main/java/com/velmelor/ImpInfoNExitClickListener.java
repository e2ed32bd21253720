/*
 * On a tap that isFastClick does not filter out, shows a PickPictureDialog. Its two callbacks,
 * ExitConfirmListener and ExitCancelListener, make ImpInfoNActivity capture or pick an image.
 */
package com.velmelor;

import android.view.View;

import com.bc.widget.ActionClickListener;
import com.bc.widget.PickPictureDialog;

class ImpInfoNExitClickListener implements View.OnClickListener {
    final ImpInfoNActivity activity;
    ImpInfoNExitClickListener(ImpInfoNActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View button) {
        //快速响应判断
        if (!ActionClickListener.isFastClick()) {
            // A new dialog is built on each tap, and both callbacks receive this listener so they
            // can reach its activity.
            PickPictureDialog picker = new PickPictureDialog(activity.context, "提示", new ExitConfirmListener(this), new ExitCancelListener(this), null);
            picker.show();
        }
    }
}
