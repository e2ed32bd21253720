/*
 * Opens FindPwdActivity from the login screen. Unlike RegisterClickListener, it does not finish
 * LoginActivity, so back returns to it.
 */
package com.velmelor;

import android.content.Intent;
import android.view.View;

import com.bc.widget.ActionClickListener;

class FindPasswordClickListener extends ActionClickListener {
	final LoginActivity activity;

	FindPasswordClickListener(LoginActivity act) {
		activity = act;
	}

	@Override
	public void onClick(View view) {
		Intent intent = new Intent();	
        intent.setClass(activity, FindPwdActivity.class);
        activity.startActivity(intent);
	}
}
