/*
 * Requests a registration code for RegActivity's mobile number off the main thread and, on
 * success, opens RegCodeActivity with that number in the mobile extra. runRequest stores the reply
 * in the activity's response field and returns its tag, which onPostExecute passes to handleResult
 * on the main thread. RegActivity is not finished, so it stays beneath the code screen.
 */
package com.velmelor;

import android.content.Intent;
import android.os.AsyncTask;
import android.util.Log;

import com.bc.netcore.NetClient;
import com.bc.netcore.RequestParams;
import com.bc.widget.MessageDialog;

class RegGetCodeTask extends AsyncTask
{

    /**
     * Only the GetCode tag sends a request; any other tag comes back unchanged without touching
     * response.
     */
    protected String runRequest(String... params)
    {
        String tag = params[0];
        try
        {
            if(tag.equals("GetCode"))
            {
                RequestParams requestparams = new RequestParams();
                requestparams.setController("member");
                requestparams.setAction("getregcode");
                requestparams.addParam("mobile", activity.mobile);
                activity.response = NetClient.fetch(requestparams);
            }
        }
        catch(Exception exception)
        {
            tag = "ERROR";
            Log.e("RegActivity", exception.getMessage());
        }
        return tag;
    }

    RegGetCodeTask(RegActivity regactivity)
    {
        super();
        activity = regactivity;
    }

    protected void handleResult(String tag)
    {
        if(tag.equals("GetCode"))
        {
            // Closed before the reply is read, so it goes away on both error and success.
            if(activity.loadingDialog != null && activity.loadingDialog.isShowing())
                activity.loadingDialog.dismiss();
            if(activity.response.isError())
            {
                // Server errors are shown in a dialog and the user stays on RegActivity to correct
                // the number.
                MessageDialog messagedialog = new MessageDialog(activity, "\u63D0\u793A", activity.response.getMessage(), null);
                messagedialog.show();
            } else
            {
                Intent intent = new Intent();
                intent.setClass(activity, RegCodeActivity.class);
                // Passes the checked number on under the key mobile.
                intent.putExtra("mobile", activity.mobile);
                activity.startActivity(intent);
            }
        } else
        if(tag.equals("ERROR"))
        {
        }
    }

    @Override
    protected Object doInBackground(Object params[])
    {
        return runRequest((String[])params);
    }

    @Override
    protected void onPostExecute(Object result)
    {
        handleResult((String)result);
    }

    final RegActivity activity;
}
