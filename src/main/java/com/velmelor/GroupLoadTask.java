/*
 * Runs MDGroupActivity's network work off the UI thread, using the action string to choose what to
 * do. doInBackground hands it to runRequest, which builds a group/getinfo or group/modify request
 * from the activity's fields and stores the reply in groupResult or saveResult. onPostExecute
 * passes the same action to handleResult on the UI thread, which reads that stored reply. So the
 * activity is shared state: runRequest writes the result before handleResult reads it, an order
 * AsyncTask provides. A failed load or a successful save ends in a message whose confirmation
 * leaves the page.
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
异步任务，从网络加载小组信息，或将数据提交到服务器端保存修改；
任务结束后，更新界面，并显示状态信息。
 */
class GroupLoadTask extends AsyncTask
{
    MDGroupActivity activity;

    GroupLoadTask(MDGroupActivity context)
    {
        activity = context;
    }


    /**
     * Only params[0] is used. An action other than GetGroup or Modify sends nothing and is
     * returned unchanged.
     */
    public String runRequest(String... params)
    {
        String action = params[0];
        if(action.equals("GetGroup"))
        {
            // 获取小组数据，从group/getinfo获取数据；
            // 如果返回错误，则显示提示信息后，返回前页
            RequestParams wsParams = new RequestParams();
            wsParams.setController("group");
            wsParams.setAction("getinfo");

            // Concatenating with the empty string sends the id as text, e.g. 12 becomes "12".
            wsParams.addParam("id", "" + activity.groupId);

            activity.groupResult = NetClient.fetch(wsParams);
        }
        else if(action.equals("Modify"))
        {
            // 保存小组数据，提交到group/modify，保存信息；
            // 如果保存成功，则显示提示信息后，返回前页
            RequestParams wsParams = new RequestParams();
            wsParams.setController("group");
            wsParams.setAction("modify");

            wsParams.addParam("id", "" + activity.groupId);

            wsParams.addParam("GroupForm[name]", activity.groupName);
            wsParams.addParam("GroupForm[desc]", activity.groupDesc);
            wsParams.addParam("GroupForm[requirement]", activity.groupRequirement);

            wsParams.addParam("GroupForm[subjecttype]", activity.subjectType);
            wsParams.addParam("GroupForm[ispublic]", activity.unusedText);

            // The five su/fsu fields are added only when isCyjh equals 1; any other value leaves
            // them out of the form.
            if(activity.isCyjh == 1)
            {
                wsParams.addParam("GroupForm[sudepid]", activity.depId);
                wsParams.addParam("GroupForm[suteacherid]", activity.teacherId);
                wsParams.addParam("GroupForm[suteachertel]", activity.teacherTel);
                wsParams.addParam("GroupForm[suorgid]", activity.orgId);

                wsParams.addParam("GroupForm[fsuteacher]", activity.fSuTeacher);
            }

            // The extra inputs go as one string under inputlist, produced by selectArray's
            // toString.
            wsParams.addParam("inputlist", activity.selectArray.toString());

            activity.saveResult = NetClient.fetch(wsParams);
        }

        // The action is returned so onPostExecute can route handleResult to the branch that reads
        // the matching result field.
        return action;
    }


    public void handleResult(String action)
    {
        if(action.equals("GetGroup"))
        {
            // After a load error the only way on is to leave: confirming the message calls exitToMain.
            if(activity.groupResult.isError())
            {
                activity.listDialog = new MessageDialog(activity.context,
                        "提示信息", activity.groupResult.getMessage(),
                        new GroupFetchAlertListener(this));
                activity.listDialog.show();
            }
            else
            {
                // 将result.Data字符串转化为JSONObject对象，绑定小组数据；
                try
                {
                    // A data string that is not a JSON object throws here; the error is only
                    // logged and bindGroupData is not called.
                    activity.groupJson = new JSONObject(activity.groupResult.getData());

                    activity.bindGroupData();
                }
                catch(JSONException e)
                {
                    Log.e("MDGroup", e.getMessage());
                }
            }
        }
        else if(action.equals("Modify"))
        {
            // selectDialog is dismissed if it is still showing, before either outcome is reported.
            if(activity.selectDialog != null && activity.selectDialog.isShowing())
            {
                activity.selectDialog.dismiss();
            }

            // A failed save only shows a toast and keeps the page with its entered data. A
            // successful one shows the server message and leaves on confirm.
            if(activity.saveResult.isError())
            {
                Toast.makeText(activity.context.getApplicationContext(),
                        activity.saveResult.getMessage(), Toast.LENGTH_LONG).show();
            }
            else
            {
                activity.listDialog = new MessageDialog(activity.context,
                        "提示信息", activity.saveResult.getMessage(),
                        new GroupModifyAlertListener(this));
                activity.listDialog.show();
            }
        }


        if(action.equals("ERROR"))
        {
            return;
        }

    }


    /**
     * params[0] is cast to String, so execute must receive a String as its first argument. Only
     * that element reaches runRequest.
     */
    @Override
    public Object doInBackground(Object... params)
    {
        return this.runRequest((String)params[0]);
    }


    @Override
    public void onPostExecute(Object result)
    {
        this.handleResult((String)result);
    }

}
