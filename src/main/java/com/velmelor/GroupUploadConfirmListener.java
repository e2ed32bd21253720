/*
 * Confirm callback for the save-upload dialog. It shows an uploading LoadingDialog kept in
 * activity.dialog, then runs GroupUploadTask with "UploadDoc", reaching the activity through the
 * GroupUploadSubmitListener that created it.
 */
package com.velmelor;

import com.bc.widget.InputConfirmListener;
import com.bc.widget.LoadingDialog;

class GroupUploadConfirmListener implements InputConfirmListener {
    final GroupUploadSubmitListener parent;

    GroupUploadConfirmListener(GroupUploadSubmitListener parent) {
        this.parent = parent;
    }

    @Override
    public void onConfirm(String value, Object tag) {
        parent.activity.dialog = new LoadingDialog(parent.activity.context, "正在上传中..", R.anim.loading, false);
        parent.activity.dialog.show();
        (new GroupUploadTask(parent.activity)).execute(new String[]{"UploadDoc"});
    }
}
