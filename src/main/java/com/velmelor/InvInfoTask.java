/*
 * Loads an entry's details for InvInfoActivity and rolls the entry back, one action per execution.
 * sendRequest stores the reply in docResult for GetInfo or infoResult for backgroup, and
 * handleResult reads it on the main thread.
 */
package com.velmelor;

import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.bc.bean.Individual;
import com.bc.netcore.NetClient;
import com.bc.netcore.RequestParams;
import com.bc.util.JsonUtils;
import com.bc.widget.MessageDialog;

import org.json.JSONException;

/// <summary>
/// 网络请求类，请求获取参赛信息并显示在界面上，以及回退参赛状态
/// </summary>
class InvInfoTask extends AsyncTask {
    /// <summary>
    /// 页面引用
    /// </summary>
    final InvInfoActivity activity;

    /**
     * 构造函数，传入页面引用
     */
    InvInfoTask(InvInfoActivity act) {
        this.activity = act;
    }

    /**
     * 后台发起网络请求
     */
    public String sendRequest(String... params) {
        String action = params[0];
        if (action.equals("GetInfo")) {
            RequestParams parms = new RequestParams();
            parms.setController("individual");
            parms.setAction("infoall");
            // invId is sent as id, and the reply lands in docResult.
            parms.addParam("id", activity.invId + "");
            activity.docResult = NetClient.fetch(parms);
        } else if (action.equals("backgroup")) {
            RequestParams parms = new RequestParams();
            parms.setController("individual");
            parms.setAction("backgroupflow");
            parms.addParam("projectid", activity.projectId + "");
            parms.addParam("invid", activity.invId + "");
            // Reads activity.individual, so a successful GetInfo must have run first; the flow id
            // comes from that parsed entry.
            parms.addParam("flowid", activity.individual.getFlowid() + "");
            activity.infoResult = NetClient.fetch(parms);
        }
        return action;
    }

    /**
     * 网络请求完成后处理结果
     */
    public void handleResult(String action) {
        if (action.equals("GetInfo")) {
            if (activity.docResult.isError()) {// 有错误，显示错误信息
                Toast.makeText(activity.context.getApplicationContext(),
                        activity.docResult.getMessage(), Toast.LENGTH_LONG)
                        .show();
            } else {
                // Empty data leaves individual unchanged and skips showStatus.
                if (!TextUtils.isEmpty(activity.docResult.getData())) {
                    try {
                        activity.individual = JsonUtils.fromJson(
                                activity.docResult.getData(), Individual.class);
                        // 初始化参赛信息，注意：这里只有主线程可以更新页面内容
                        activity.showStatus();
                    } catch (JSONException je) {
                        Log.e("InvInfo", je.getMessage());
                    }
                }
            }
        } else if (action.equals("backgroup")) {
            // Closes the loading dialog that InvInfoCancelConfirmListener showed.
            if (activity.dialog != null && activity.dialog.isShowing()) {
                activity.dialog.dismiss();
            }
            if (activity.infoResult.isError()) {// 有错误，显示错误信息
                Toast.makeText(activity.context.getApplicationContext(),
                        activity.infoResult.getMessage(), Toast.LENGTH_LONG)
                        .show();
            } else {
                // Confirming runs InvInfoBackDoneListener, which opens MyInvInfoActivity and
                // finishes this page.
                MessageDialog reDialog = new MessageDialog(activity.context,
                        "提示信息", "回退成功！", new InvInfoBackDoneListener(this));
                reDialog.show();
            }
        }
        if (!action.equals("ERROR")) {

        }
    }

    @Override
    public Object doInBackground(Object... params) {
        // execute is given a String[], so params is that array and the cast holds.
        return sendRequest((String[]) params);
    }

    @Override
    public void onPostExecute(Object result) {
        handleResult((String) result);
    }
}
