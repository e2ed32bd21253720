/*
 * Asks for confirmation before rolling the group status back; only the confirm action starts the
 * request, through ResignConfirmListener, and the cancel action passes null.
 */
package com.velmelor;

import android.view.View;

import com.bc.widget.ActionClickListener;
import com.bc.widget.ConfirmDialog;

class ResignTeamClickListener extends ActionClickListener
{
    final EnrollActivity activity;

    ResignTeamClickListener(EnrollActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onActionClick(View view)
    {
        new ConfirmDialog(activity.context, "您确定回退队伍状态，重新管理队伍？",
                new ResignConfirmListener(this), null).show();
    }
}
