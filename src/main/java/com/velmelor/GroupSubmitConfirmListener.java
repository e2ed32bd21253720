/*
 * Confirm callback for the group submit dialog: shows a "processing" LoadingDialog stored in
 * activity.dialog, then starts GroupUploadTask with "SubmitDoc".
 */
package com.velmelor;

import com.bc.widget.InputConfirmListener;
import com.bc.widget.LoadingDialog;

class GroupSubmitConfirmListener implements InputConfirmListener {
    final GroupSubmitListener parent;

    GroupSubmitConfirmListener(GroupSubmitListener parent) {
        this.parent = parent;
    }

    @Override
    public void onConfirm(String value, Object tag) {
        // The entered value and tag are not used; confirming is the only signal needed.
        parent.activity.dialog = new LoadingDialog(parent.activity.context, "正在处理中..", R.anim.loading, false);
        parent.activity.dialog.show();
        (new GroupUploadTask(parent.activity)).execute(new String[]{"SubmitDoc"});
    }
}
