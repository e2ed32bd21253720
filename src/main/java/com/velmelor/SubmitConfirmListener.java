/*
 * Shows a loading dialog with the loading animation and saves it in activity.progressDialog before
 * starting EnrollTask with "SubmitDoc"; EnrollTask dismisses that dialog when the submit result
 * arrives.
 */
package com.velmelor;

import com.bc.widget.InputConfirmListener;
import com.bc.widget.LoadingDialog;

class SubmitConfirmListener implements InputConfirmListener
{
    final SubmitClickListener2 owner;

    SubmitConfirmListener(SubmitClickListener2 owner)
    {
        this.owner = owner;
    }

    @Override
    public void onConfirm(String input, Object data)
    {
        //执行提交
        owner.activity.progressDialog = new LoadingDialog(owner.activity.context, "正在处理中..",
                R.anim.loading, false);
        owner.activity.progressDialog.show();
        new EnrollTask(owner.activity).execute(new String[]{"SubmitDoc"});
    }
}
