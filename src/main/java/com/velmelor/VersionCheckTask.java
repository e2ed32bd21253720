/*
 * Checks in the background for the latest app version and, back on the UI thread, offers an update
 * when it differs from the installed one. runRequest fetches appinfo/version into
 * MainActivity.responseResult, and handleResult reads that field. An error is shown as a toast, an
 * empty body is ignored, and a JSON body is compared by vcode with the installed version code. A
 * mismatch opens a confirm dialog carrying the reply's pkgpath, handled by ShareConfirmListener.
 */
package com.velmelor;

import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.bc.netcore.NetClient;
import com.bc.netcore.RequestParams;
import com.bc.util.ScreenUtils;
import com.bc.widget.ConfirmDialog;

import org.json.JSONException;
import org.json.JSONObject;

/*
异步任务，查询最新APP版本及升级包地址；
 */
class VersionCheckTask extends AsyncTask
{
    MainActivity activity;

    VersionCheckTask(MainActivity context)
    {
        activity = context;
    }


    /**
     * Only GetVersion makes a request; any other action is returned with nothing fetched.
     */
    public String runRequest(String... params)
    {
        String action = params[0];
        if(action.equals("GetVersion"))
        {
            // 获取最新版本信息，从appinfo/version获取数据；
            RequestParams wsParams = new RequestParams();
            wsParams.setController("appinfo");
            wsParams.setAction("version");

            wsParams.addParam("devicetype", "3");	// Android

            activity.responseResult = NetClient.fetch(wsParams);
        }

        return action;
    }


    public void handleResult(String action)
    {
        if(action.equals("GetVersion"))
        {
            if(activity.responseResult .isError())
            {
                Toast.makeText(activity.context,
                        activity.responseResult.getMessage(), Toast.LENGTH_LONG).show();
            }
            else
            {
                // 几种返回情况
                // 1、出错，就是前面Toast的错误信息；
                // 2、返回版本信息，则提示是否升级
                // 3、为空
                try
                {
                    // An empty data string means no version to offer. Skipping it also avoids new
                    // JSONObject throwing on empty text.
                    if(!TextUtils.isEmpty(activity.responseResult.getData()))
                    {
                        activity.userInfo = new JSONObject(activity.responseResult.getData());
                        // Any difference starts the prompt, not only a newer code: vcode 12
                        // against an installed 11 prompts, and so does 10 against 11. Equal codes
                        // show nothing.
                        if (activity.userInfo.getInt("vcode") != ScreenUtils.getVersionCode(activity.context))
                        {
                            String versionHint = "最新版本：" + activity.userInfo.getString("vname") +
                                    "\n\n" + activity.userInfo.getString("description");

                            // 需要升级
                            ConfirmDialog cmDlg = new ConfirmDialog(activity.context,
                                    versionHint, activity.userInfo.getString("pkgpath"),
                                    new ShareConfirmListener(this), null);
                            // The dialog is shown first, then given its title, type 3 and button
                            // labels.
                            cmDlg.show();

                            cmDlg.setTitleText("发现新版本");
                            cmDlg.setDialogType(3);
                            cmDlg.setConfirmText("马上更新");
                            cmDlg.setCancelText("以后再说");
                        }
                    }
                }
                catch(JSONException e)
                {
                    // A missing vcode, vname, description or pkgpath key throws before the dialog
                    // is created, so only this log line results.
                    Log.e("MainAcitity", e.getMessage());
                }
            }
        }


        if(action.equals("ERROR"))
        {
            return;
        }

    }

    @Override
    public Object doInBackground(Object... params)
    {
        // The whole params array is cast to String[], so execute must receive a String[] array.
        return this.runRequest((String[])params);
    }


    @Override
    public void onPostExecute(Object result)
    {
        this.handleResult((String)result);
    }

}
