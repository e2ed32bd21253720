/*
 * Asks for a fresh registration code for the number already held in the activity's mobile field,
 * hiding the keyboard first.
 */
package com.velmelor;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

class RegCodeResendListener
  implements View.OnClickListener
{

    @Override
	public void onClick(View v) {
        activity.inputMethodManager.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        // The countdown starts before the request is sent, so the button is disabled at once,
        // whatever the server answers.
        activity.countDownTimer.start();
        new RegCodeTask(activity).execute(new String[] {
            "GetCode"
        });
    }

    RegCodeResendListener(RegCodeActivity regcodeactivity)
    {
        super();
        activity = regcodeactivity;
    }

    final RegCodeActivity activity;
}
