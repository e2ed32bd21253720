/*
 * On click, warns that a submitted entry form cannot be changed afterwards and asks for
 * confirmation. Only the confirm button continues, through SubmitDocConfirmListener.
 */
package com.velmelor;

import android.view.View;

import com.bc.widget.ActionClickListener;
import com.bc.widget.ConfirmDialog;

class SubmitDocClickListener extends ActionClickListener {
    final InvEnrollActivity activity;

    SubmitDocClickListener(InvEnrollActivity act) {
        this.activity = act;
    }

    @Override
    public void onClick(View v) {
        ConfirmDialog inputDialog = new ConfirmDialog(activity.context,
                "您确认提交报名表？一旦提交后，无法更改！",
                new SubmitDocConfirmListener(this), null);
        inputDialog.show();
    }
}
