/*
 * Reads the current, new and repeat password fields of PasswordActivity, validates them, and
 * starts PasswordModifyTask with the flag "modify".
 */
package com.velmelor;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.bc.widget.LoadingDialog;

class PasswordSaveClick implements View.OnClickListener
{
	final PasswordActivity activity;
	PasswordSaveClick(PasswordActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v)
	{
		activity.curPassword = activity.curPasswordEdit.getText().toString();
		activity.newPassword = activity.newPasswordEdit.getText().toString();
		activity.repPassword = activity.repPasswordEdit.getText().toString();
		
		// The checks stop at the first failure with a long toast, in this order: empty current,
		// empty new, empty repeat, mismatch, then length.
		if(TextUtils.isEmpty(activity.curPassword))
		{
			Toast.makeText(activity.getApplicationContext(), "请输入当前密码！", Toast.LENGTH_LONG).show();
			return;
		}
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
		// A new password must be 6 to 16 characters inclusive, so 16 characters passes and 17 is
		// rejected. The current password gets no length check.
		if(activity.newPassword.length() < 6 || activity.newPassword.length() > 16)
		{
			Toast.makeText(activity.getApplicationContext(), "密码需6到16个字符！", Toast.LENGTH_LONG).show();
			return;
		}
		
		// The dialog is stored on the activity so the task can look it up when the request
		// returns.
		activity.loadingDialog = new LoadingDialog(activity.context, "");
		PasswordModifyTask task = new PasswordModifyTask(activity);
		task.execute(new String[]{"modify"});
	}
}
