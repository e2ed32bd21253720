/*
 * Runs MDIndividualActivity's network work off the UI thread, keyed by an action string.
 * runRequest builds an individual/getinfo or individual/modify request from the activity's fields
 * and stores the reply in responseResult or pendingResult. handleResult then reads that field on
 * the UI thread. For GetInv it binds the JSON to the page or reports the error. For Modify it
 * closes the loading dialog that IndividualSubmitClick opened, then toasts a failure or shows the
 * success message. Because the activity holds both the inputs and the results, runRequest must
 * finish before handleResult runs; AsyncTask ensures this order.
 */
package com.velmelor;

import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import com.bc.netcore.NetClient;
import com.bc.netcore.RequestParams;
import com.bc.widget.MessageDialog;

import org.json.JSONException;
import org.json.JSONObject;

/*
异步任务，从网络加载个人赛信息，或将数据提交到服务器端保存；
任务结束后，更新界面，并显示状态信息。
 */
class IndividualLoadTask extends AsyncTask
{
    MDIndividualActivity activity;

    IndividualLoadTask(MDIndividualActivity context)
    {
        activity = context;
    }


    /**
     * Only the first element is used. Any action other than GetInv or Modify makes no request.
     */
    public String runRequest(String... params)
    {
        String action = params[0];
        if(action.equals("GetInv"))
        {
            // 获取个人赛数据，从individual/getinfo获取数据；
            // 如果返回错误，则显示提示信息后，返回前页
            RequestParams wsParams = new RequestParams();
            wsParams.setController("individual");
            wsParams.setAction("getinfo");

            wsParams.addParam("id", "" + activity.invId);

            activity.responseResult= NetClient.fetch(wsParams);
        }
        else if(action.equals("Modify"))
        {
            // 保存个人赛数据，提交到individual/modify，保存信息；
            // 如果保存成功，则显示提示信息后，返回前页
            RequestParams wsParams = new RequestParams();
            wsParams.setController("individual");
            wsParams.setAction("modify");

            wsParams.addParam("id", "" + activity.invId);

            // The title is sent only when hasTitle is 1. This matches IndividualSubmitClick, which
            // requires a title only in that case.
            if (activity.hasTitle == 1)
            {
                wsParams.addParam("IndividualForm[title]", activity.title);
            }

            // When hasDesc is not 1, IndividualSubmitClick has already put a placeholder text
            // here, so desc is never left out.
            wsParams.addParam("IndividualForm[desc]", activity.desc);

            wsParams.addParam("IndividualForm[subjecttype]",
                    activity.subjectType);
            // unusedText holds "1" or "0", taken from the public checkbox in
            // IndividualSubmitClick.
            wsParams.addParam("IndividualForm[ispublic]", activity.unusedText);

            // The five su/fsu fields are included only when cyjhFlag equals 1.
            // IndividualSubmitClick checks all of them except fSuTeacher before starting the task.
            if (activity.cyjhFlag == 1)
            {
                wsParams.addParam("IndividualForm[sudepid]", activity.depId);
                wsParams.addParam("IndividualForm[suteacherid]",
                        activity.teacherId);
                wsParams.addParam("IndividualForm[suteachertel]",
                        activity.suTeacherTel);
                wsParams.addParam("IndividualForm[suorgid]", activity.orgId);

                wsParams.addParam("IndividualForm[fsuteacher]",
                        activity.fSuTeacher);
            }

            // jsonValues is the array of {inputid, inputvalue} objects built by
            // IndividualSubmitClick, sent as a single string.
            wsParams.addParam("inputlist", activity.jsonValues.toString());

            activity.pendingResult = NetClient.fetch(wsParams);
        }

        return action;
    }


    public void handleResult(String action)
    {
        if(action.equals("GetInv"))
        {
            // After a load error the only way on is exitToMain, once the message is confirmed.
            if(activity.responseResult.isError())
            {
                activity.unusedDialog = new MessageDialog(activity.context, "提示信息",
                        activity.responseResult.getMessage(),
                        new IndividualFetchAlertListener(this));
                activity.unusedDialog.show();
            }
            else
            {
                // 将result.Data字符串转化为JSONObject对象，绑定个人赛数据；
                try
                {
                    // If the data is not a JSON object, the exception is only logged and bindInfo
                    // is skipped, leaving the page unfilled.
                    activity.info = new JSONObject(activity.responseResult.getData());

                    activity.bindInfo();
                }
                catch(JSONException e)
                {
                    Log.e("MDIndividual", e.getMessage());
                }
            }
        }
        else if(action.equals("Modify"))
        {
            // unusedPopup is the LoadingDialog IndividualSubmitClick shows before execute. It is
            // closed before either outcome is reported.
            if(activity.unusedPopup != null && activity.unusedPopup.isShowing())
            {
                activity.unusedPopup.dismiss();
            }

            // On failure the page stays with its data and only a toast appears. On success,
            // confirming the message leaves the page.
            if(activity.pendingResult.isError())
            {
                Toast.makeText(activity.context.getApplicationContext(),
                        activity.pendingResult.getMessage(), Toast.LENGTH_LONG).show();
            }
            else
            {
                activity.unusedDialog = new MessageDialog(activity.context, "提示信息",
                        activity.pendingResult.getMessage(),
                        new IndividualModifyAlertListener(this));
                activity.unusedDialog.show();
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
        // The whole params array is cast to String[], so execute must be called with a String[]
        // array, as IndividualSubmitClick does. Separate String arguments would arrive as an
        // Object[] and the cast would fail.
        return this.runRequest((String[])params);
    }


    @Override
    public void onPostExecute(Object result)
    {
        this.handleResult((String)result);
    }

}
