/*
 * Submits ImpInfoNActivity's form: it copies the trimmed specialityEdit text into imagePath, shows
 * a loading dialog kept in picker, and starts ImpInfoTask2 with the "improve" code.
 */
package com.velmelor;

import android.view.View;

import com.bc.widget.ActionClickListener;
import com.bc.widget.LoadingDialog;

class ImpInfoNSubmitListener implements View.OnClickListener {
    final ImpInfoNActivity activity;
    ImpInfoNSubmitListener(ImpInfoNActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View button) {
        //快速响应判断
        if(!ActionClickListener.isFastClick()) {
            // No empty check is made here before the task starts.
            activity.imagePath = activity.specialityEdit.getText().toString().trim();
            activity.picker = new LoadingDialog(activity.context, "正在处理中..", R.anim.loading, false);
            activity.picker.show();
            new ImpInfoTask2(activity).execute(new String[]{"improve"});
        }
    }
}
