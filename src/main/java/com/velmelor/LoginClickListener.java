/*
 * Validates the login form and then starts a LoginTask. It hides the keyboard and copies the phone
 * and password fields into cachedMobile and cachedPassword. If either is empty, it stops with a
 * toast. Otherwise it shows a loading dialog, which LoginTask dismisses when the response arrives.
 */
package com.velmelor;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.bc.widget.ActionClickListener;
import com.bc.widget.LoadingDialog;

class LoginClickListener extends ActionClickListener {
	final LoginActivity activity;

	LoginClickListener(LoginActivity act) {
		activity = act;
	}

    @Override
    public void onClick(View view) {
    	// getCurrentFocus can return null when no view has focus, and its window token is needed
    	// to hide the soft keyboard.
    	if (activity.getCurrentFocus() != null)
    	activity.inputManager.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    	activity.cachedMobile = activity.mobileEdit.getText().toString();
    	activity.cachedPassword = activity.passwordEdit.getText().toString();
    	if (activity.cachedMobile.equals("")) {
    		android.widget.Toast.makeText(activity.context, "手机号不能为空！", android.widget.Toast.LENGTH_LONG).show();
		} else if (activity.cachedPassword.equals("")) {
			android.widget.Toast.makeText(activity.context, "密码不能为空！", android.widget.Toast.LENGTH_LONG).show();
		} else {
			activity.dialog = new LoadingDialog(activity.context, "正在登录中..", R.anim.loading, false);
    		activity.dialog.show();
	    	LoginTask task = new LoginTask(activity);
            task.execute(new String[]{"login"});	
		}
    }
}
