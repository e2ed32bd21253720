/*
 * Starts the document upload after the user confirms. A loading dialog with the loading animation
 * is saved in activity.progressDialog, and EnrollTask dismisses it when the "UploadDoc" result
 * arrives.
 */
package com.velmelor;

import com.bc.widget.InputConfirmListener;
import com.bc.widget.LoadingDialog;

class UploadConfirmListener implements InputConfirmListener
{
    final UploadClickListener owner;

    UploadConfirmListener(UploadClickListener owner)
    {
        this.owner = owner;
    }

    @Override
    public void onConfirm(String input, Object data)
    {
        //上传
        owner.activity.progressDialog = new LoadingDialog(owner.activity.context, "正在上传中..",
                R.anim.loading, false);
        owner.activity.progressDialog.show();
        new EnrollTask(owner.activity).execute(new String[]{"UploadDoc"});
    }
}
