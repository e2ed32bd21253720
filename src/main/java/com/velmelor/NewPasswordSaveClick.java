/*
 * Validates the two password fields of NewPasswordActivity. If they pass, it shows a loading
 * dialog and starts NewPasswordModifyTask with the flag "modify".
 */
package com.velmelor;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.bc.widget.LoadingDialog;
import com.bc.widget.ActionClickListener;

class NewPasswordSaveClick extends ActionClickListener
{
	final NewPasswordActivity activity;
	NewPasswordSaveClick(NewPasswordActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v)
	{
		activity.newPassword = activity.newPasswordEdit.getText().toString();
		activity.repPassword = activity.repPasswordEdit.getText().toString();
		
		// The checks run in this order and stop at the first failure with a long toast: empty new
		// password, empty repeat, mismatch, then length.
		if(TextUtils.isEmpty(activity.newPassword))
		{
			Toast.makeText(activity.getApplicationContext(), "请输入新密码！", Toast.LENGTH_LONG).show();
			return;
		}
		if(TextUtils.isEmpty(activity.repPassword))
		{
			Toast.makeText(activity.getApplicationContext(), "请输入确认密码！", Toast.LENGTH_LONG).show();
			return;
		}
		if(!activity.newPassword.equals(activity.repPassword))
		{
			Toast.makeText(activity.getApplicationContext(), "两次密码输入不一致！", Toast.LENGTH_LONG).show();
			return;
		}
		// The length must be 6 to 16 characters inclusive, so "abc12" (5) is rejected and "abc123"
		// (6) passes.
		if(activity.newPassword.length() < 6 || activity.newPassword.length() > 16)
		{
			Toast.makeText(activity.getApplicationContext(), "密码需6到16个字符！", Toast.LENGTH_LONG).show();
			return;
		}
		
		// The dialog is stored on the activity so the task can dismiss it when the request
		// returns.
		activity.loadingLayout = new LoadingDialog(activity.context, "");
		activity.loadingLayout.show();
		
		new NewPasswordModifyTask(activity).execute(new String[]{"modify"});
	}

}
