/*
 * Puts the final enrollment submission behind a confirmation dialog that warns it cannot be
 * changed afterwards. Confirming hands off to SubmitConfirmListener, which starts the "SubmitDoc"
 * request.
 */
package com.velmelor;

import android.view.View;

import com.bc.widget.ActionClickListener;
import com.bc.widget.ConfirmDialog;

class SubmitClickListener2 extends ActionClickListener
{
    final EnrollActivity activity;

    SubmitClickListener2(EnrollActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onActionClick(View view)
    {
        //提交报名表
        ConfirmDialog confirm = new ConfirmDialog(activity.context,
                "您确认提交报名表？一旦提交后，无法更改！",
                new SubmitConfirmListener(this), null);
        confirm.show();
    }
}
