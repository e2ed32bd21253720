/*
 * Validates and submits the create-diary form. It copies the inputs into the activity's draft
 * fields and checks them in a fixed order, showing a toast for the first failure only. When every
 * check passes, it shows a loading dialog and starts CreateDiaryTask with "Create".
 */
package com.velmelor;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.bc.util.DateTextUtils;
import com.bc.widget.ActionClickListener;
import com.bc.widget.LoadingDialog;

class SubmitClickListener implements View.OnClickListener {

    final CreateDiaryActivity activity;

    SubmitClickListener(CreateDiaryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Taps that ActionClickListener reports as too fast are ignored, so a quick double tap
        // submits only once.
        if (!ActionClickListener.isFastClick()) {
            // Title text goes to draftContent and content text to draftGroup; CreateDiaryTask
            // sends them as the title and content fields.
            activity.draftContent = activity.titleEdit.getText().toString().trim();
            activity.draftGroup = activity.contentEdit.getText().toString().trim();
            // The public flag is 1 when the box is checked and 0 otherwise.
            if (activity.isPublicCheckBox.isChecked()) {
                activity.selectedGroup = 1;
            } else {
                activity.selectedGroup = 0;
            }

            // validate
            if (TextUtils.isEmpty(activity.draftTitle)) {
                Toast.makeText(activity.getApplicationContext(), "请选择比赛项目！", Toast.LENGTH_LONG).show();
            } else if (TextUtils.isEmpty(activity.draftContent)) {
                Toast.makeText(activity.getApplicationContext(), "请输入标题！", Toast.LENGTH_LONG).show();
            } else if (TextUtils.isEmpty(activity.draftGroup)) {
                Toast.makeText(activity.getApplicationContext(), "请输入日记内容！", Toast.LENGTH_LONG).show();
            } else if (DateTextUtils.byteLength(activity.draftContent) > 100) {
                // Limits are measured with DateTextUtils.byteLength, not character count: a title
                // of byte length 100 passes and 101 fails, and content may be up to 500.
                Toast.makeText(activity.getApplicationContext(), "日记标题过长！", Toast.LENGTH_LONG).show();
            } else if (DateTextUtils.byteLength(activity.draftGroup) > 500) {
                Toast.makeText(activity.getApplicationContext(), "日记内容过长！", Toast.LENGTH_LONG).show();
            } else {
                // The dialog is stored on the activity so that CreateDiaryTask.handleResult can
                // dismiss it when the request returns.
                activity.progressDialog = new LoadingDialog(activity.context, "正在提交..", R.anim.loading, false);
                activity.progressDialog.show();
                new CreateDiaryTask(activity).execute(new String[]{"Create"});
            }
        }
    }
}
