/*
 * On click, asks the user to confirm rolling back the entry status and editing the entry again.
 * Only the confirm button starts the rollback, through CancelEnrollConfirmListener.
 */
package com.velmelor;

import android.view.View;

import com.bc.widget.ActionClickListener;
import com.bc.widget.ConfirmDialog;

class CancelEnrollClickListener extends ActionClickListener {
    final InvEnrollActivity activity;

    CancelEnrollClickListener(InvEnrollActivity act) {
        this.activity = act;
    }

    @Override
    public void onClick(View v) {
        ConfirmDialog inputDialog = new ConfirmDialog(activity.context,
                "您确定回退参赛状态，重新编辑参赛信息？",
                new CancelEnrollConfirmListener(this), null);
        inputDialog.show();
    }
}
