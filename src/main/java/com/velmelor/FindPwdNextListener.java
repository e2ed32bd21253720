/*
 * Handles the Next button of the password-recovery screen. It copies the code and mobile inputs
 * into activity fields and validates them. On success it shows a loading dialog and starts
 * FindPwdTask with "Next", which reads those same fields.
 */
package com.velmelor;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.bc.util.DateTextUtils;
import com.bc.widget.ActionClickListener;
import com.bc.widget.LoadingDialog;

class FindPwdNextListener extends ActionClickListener {
    final FindPwdActivity activity;

    FindPwdNextListener(FindPwdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onActionClick(View view) {
        // Both values are stored before validation because FindPwdTask reads activity.mobile and
        // activity.code on its background thread instead of taking them as arguments.
        activity.code = activity.codeEdit.getText().toString();
        activity.mobile = activity.mobileEdit.getText().toString();
        // Checks run in order (empty mobile, bad phone format, empty code), and only the first
        // failure is toasted.
        if (activity.mobile.equals(""))
            Toast.makeText(activity.getApplicationContext(), "请输入手机号！", Toast.LENGTH_LONG).show();
        else if (!DateTextUtils.isPhoneNumber(activity.mobile))
            Toast.makeText(activity.getApplicationContext(), "请输入正确的手机号！", Toast.LENGTH_LONG).show();
        else if (TextUtils.isEmpty(activity.code)) {
            Toast.makeText(activity.getApplicationContext(), "请输入验证码！", Toast.LENGTH_LONG).show();
        } else {

            // The dialog is kept on the activity so FindPwdTask can dismiss it when the Next
            // request returns.
            activity.progressDialog = new LoadingDialog(activity.context, "");
            activity.progressDialog.show();
            new FindPwdTask(activity).execute(new String[]{"Next"});
        }
    }
}
