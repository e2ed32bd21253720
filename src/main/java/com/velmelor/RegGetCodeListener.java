/*
 * Checks the phone number typed on RegActivity and, if it is non-empty and passes
 * DateTextUtils.isPhoneNumber, shows a loading dialog and runs RegGetCodeTask to request a code.
 */
package com.velmelor;

import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.bc.util.DateTextUtils;
import com.bc.widget.LoadingDialog;

class RegGetCodeListener
  implements View.OnClickListener
{

    @Override
	public void onClick(View v) {
        activity.inputMethodManager.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        // Stored on the activity because RegGetCodeTask reads mobile from there, both for the
        // request and for the extra it passes to RegCodeActivity.
        activity.mobile =activity.mobileEdit.getText().toString();
        if(activity.mobile.equals("")){
            Toast.makeText(activity.getApplicationContext(), "手机号不能为空！", Toast.LENGTH_LONG).show();
        } else if(!DateTextUtils.isPhoneNumber(activity.mobile)){
            Toast.makeText(activity.getApplicationContext(), "请输入正确的手机号！", Toast.LENGTH_LONG).show();
        } else {
            // Held on the activity so RegGetCodeTask.handleResult can dismiss it.
            activity.loadingDialog = new LoadingDialog(activity, "");
            activity.loadingDialog.show();
            new RegGetCodeTask(activity).execute(new String[] {
                "GetCode"
            });
        }
    }

    RegGetCodeListener(RegActivity regactivity)
    {
        super();
        activity = regactivity;
    }

    final RegActivity activity;
}
