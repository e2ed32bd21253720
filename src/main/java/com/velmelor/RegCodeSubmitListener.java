/*
 * Checks the code and password typed on RegCodeActivity and, when both pass, shows a loading
 * dialog and runs the Reg request of RegCodeTask.
 */
package com.velmelor;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.bc.widget.LoadingDialog;

class RegCodeSubmitListener
  implements View.OnClickListener
{

    @Override
	public void onClick(View v) {
        // Both values are stored on the activity before checking, because RegCodeTask reads
        // tempCode and tempPassword from there on its background thread.
        activity.tempCode = activity.codeEdit.getText().toString();
        activity.tempPassword = activity.passwordEdit.getText().toString();
        // Checks run in order and only the first failure is shown; the password must be 6 to 16
        // characters inclusive, so 5 is refused and 16 accepted.
        if(TextUtils.isEmpty(activity.tempCode))
            Toast.makeText(activity.getApplicationContext(), "请输入验证码！", Toast.LENGTH_LONG).show();
        else if(TextUtils.isEmpty(activity.tempPassword))
            Toast.makeText(activity.getApplicationContext(), "请输入密码！", Toast.LENGTH_LONG).show();
        else
        if(activity.tempPassword.length() < 6 || activity.tempPassword.length() > 16)
        {
            Toast.makeText(activity.getApplicationContext(), "密码需6到16个字符！", Toast.LENGTH_LONG).show();
        } else
        {
            // Kept on the activity so RegCodeTask.handleResult can dismiss it when the Reg result
            // arrives.
            activity.loadingDialog = new LoadingDialog(activity.context, "");
            activity.loadingDialog.show();
            (new RegCodeTask(activity)).execute(new String[] {
                "Reg"
            });
        }
    }

    RegCodeSubmitListener(RegCodeActivity regcodeactivity)
    {
        super();
        activity = regcodeactivity;
    }

    final RegCodeActivity activity;
}
