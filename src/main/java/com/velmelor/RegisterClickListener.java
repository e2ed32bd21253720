/*
 * Opens RegActivity and finishes LoginActivity, so pressing back in registration does not return
 * to this login screen.
 */
package com.velmelor;

import android.content.Intent;
import android.view.View;

import com.bc.widget.ActionClickListener;

class RegisterClickListener extends ActionClickListener {
	final LoginActivity activity;

	RegisterClickListener(LoginActivity act) {
		activity = act;
	}

	@Override
	public void onClick(View view) {
		Intent intent = new Intent();	
        intent.setClass(activity, RegActivity.class);
        activity.startActivity(intent);
        activity.finish();
	}
}
