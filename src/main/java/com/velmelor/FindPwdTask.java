/*
 * Runs the password-recovery requests off the UI thread, then reacts on the UI thread. The single
 * string parameter picks the request: "GetCode" calls member/getfindpwdcode with the mobile, and
 * "Next" sends mobile and code to member/findpwd. Responses are stored on the activity in
 * sendCodeResult or nextResult. The same string, or "ERROR" after an exception, goes to
 * handleResult, which either shows the server message or opens NewPasswordActivity.
 */
package com.velmelor;

import android.content.Intent;
import android.os.AsyncTask;
import android.util.Log;

import com.bc.netcore.NetClient;
import com.bc.netcore.RequestParams;
import com.bc.widget.MessageDialog;

class FindPwdTask extends AsyncTask<String, Object, String> {
    final FindPwdActivity activity;

    FindPwdTask(FindPwdActivity activity) {
        this.activity = activity;
    }

    protected void handleResult(String result) {
        // GetCode does not check isError, so the server's message is shown in a dialog whether the
        // send succeeded or failed.
        if (result.equals("GetCode")) {
            activity.messageDialog = new MessageDialog(activity, "提示", activity.sendCodeResult.getMessage(), null);
            activity.messageDialog.show();
        } else if (result.equals("Next")) {
            if (activity.progressDialog != null && activity.progressDialog.isShowing())
                activity.progressDialog.dismiss();
            // A failed check keeps the user here with the server's message; otherwise mobile and
            // code are forwarded as extras for the next screen.
            if (activity.nextResult.isError()) {
                activity.messageDialog = new MessageDialog(activity, "提示", activity.nextResult.getMessage(), null);
                activity.messageDialog.show();
            } else {
                Intent intent = new Intent();
                intent.setClass(activity, NewPasswordActivity.class);
                intent.putExtra("Mobile", activity.mobile);
                intent.putExtra("Code", activity.code);
                activity.startActivity(intent);
            }
        } else if (result.equals("ERROR")) {

        }
    }

    protected String runRequest(String... params) {
        // The command doubles as the return value so that onPostExecute knows which activity field
        // holds the response.
        String result = params[0];
        try {
            if (result.equals("GetCode")) {
                RequestParams requestParams = new RequestParams();
                requestParams.setController("member");
                requestParams.setAction("getfindpwdcode");
                requestParams.addParam("mobile", activity.mobile);
                activity.sendCodeResult = NetClient.fetch(requestParams);
            } else if (result.equals("Next")) {
                RequestParams requestParams = new RequestParams();
                requestParams.setController("member");
                requestParams.setAction("findpwd");
                requestParams.addParam("mobile", activity.mobile);
                requestParams.addParam("code", activity.code);
                activity.nextResult = NetClient.fetch(requestParams);

            }
        } catch (Exception exception) {
            // Replacing the command with ERROR makes handleResult match neither request branch, so
            // it reads no result field.
            result = "ERROR";
            Log.e("FindPwdActivity", exception.getMessage());
        }
        return result;
    }

    @Override
    protected String doInBackground(String... params) {
        return runRequest(params);
    }

    @Override
    protected void onPostExecute(String result) {
        handleResult(result);
    }
}
