/*
 * Requests a password recovery code after validating the typed mobile number. It hides the
 * keyboard, stores the number in activity.mobile, and for a valid number starts
 * activity.countDownTimer and a FindPwdTask with the "GetCode" flag.
 */
package com.velmelor;

import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.bc.util.DateTextUtils;
import com.bc.widget.ActionClickListener;

class FindPwdSubmitClickListener extends ActionClickListener
{
    final FindPwdActivity activity;

    FindPwdSubmitClickListener(FindPwdActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onActionClick(View view)
    {
        //隐藏键盘
        if (activity.getCurrentFocus() != null)
        activity.inputMethodManager.hideSoftInputFromWindow(
                activity.getCurrentFocus().getWindowToken(),
                InputMethodManager.HIDE_NOT_ALWAYS);
        // The typed mobile number is checked for empty first and then for format, each with its
        // own message.
        activity.mobile = activity.mobileEdit.getText().toString();
        if (activity.mobile.equals(""))
        {
            Toast.makeText(activity.getApplicationContext(), "请输入手机号！",
                    Toast.LENGTH_LONG).show();
        }
        else if (!DateTextUtils.isPhoneNumber(activity.mobile))
        {
            Toast.makeText(activity.getApplicationContext(), "请输入正确的手机号！",
                    Toast.LENGTH_LONG).show();
        }
        else
        {
            // Neither the timer nor the task starts when the number is empty or fails
            // DateTextUtils.isPhoneNumber.
            activity.countDownTimer.start();
            new FindPwdTask(activity).execute(new String[]{"GetCode"});
        }
    }
}
