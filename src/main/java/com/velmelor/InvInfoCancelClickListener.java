/*
 * On click, asks the user to confirm rolling back the entry status and submitting the entry form
 * again. Only the confirm button continues, through InvInfoCancelConfirmListener.
 */
package com.velmelor;

import android.view.View;

import com.bc.widget.ActionClickListener;
import com.bc.widget.ConfirmDialog;

class InvInfoCancelClickListener extends ActionClickListener {
    final InvInfoActivity activity;

    InvInfoCancelClickListener(InvInfoActivity act) {
        this.activity = act;
    }

    @Override
    public void onClick(View v) {
        ConfirmDialog inputDialog = new ConfirmDialog(activity.context,
                "您确定回退参赛状态，重新提交报名表？",
                new InvInfoCancelConfirmListener(this), null);
        inputDialog.show();
    }
}
