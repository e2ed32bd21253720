/*
 * Back action on the password recovery screen; the activity's own exit method handles it entirely,
 * and this listener keeps no state beyond the activity reference.
 */
package com.velmelor;

import android.view.View;

import com.bc.widget.ActionClickListener;

class FindPwdBackClickListener extends ActionClickListener
{
    final FindPwdActivity activity;

    FindPwdBackClickListener(FindPwdActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onActionClick(View view)
    {
        // Leaving the screen is left to FindPwdActivity.exitToMain.
        activity.exitToMain();
    }
}
