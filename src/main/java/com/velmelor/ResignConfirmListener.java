/*
 * Runs after the user confirms the group rollback. It stores a "处理中..." loading dialog in
 * activity.progressDialog and then starts the "backgroup" request; EnrollTask dismisses the dialog
 * when that request finishes.
 */
package com.velmelor;

import com.bc.widget.InputConfirmListener;
import com.bc.widget.LoadingDialog;

class ResignConfirmListener implements InputConfirmListener
{
    final ResignTeamClickListener owner;

    ResignConfirmListener(ResignTeamClickListener owner)
    {
        this.owner = owner;
    }

    @Override
    public void onConfirm(String input, Object data)
    {
        //回退队伍状态
        owner.activity.progressDialog = new LoadingDialog(owner.activity.context, "处理中...");
        owner.activity.progressDialog.show();
        new EnrollTask(owner.activity).execute(new String[]{"backgroup"});
    }
}
