/*
 * Runs the diary screen's two network calls off the UI thread: fetching one diary's details and
 * posting a reply to it. runRequest picks the call from the flag string, stores the response in
 * activity.infoResult or activity.replyResult, and returns the flag. handleResult then runs on the
 * UI thread with that flag and reads the matching field. A successful detail fetch is parsed into
 * activity.diaryJson before fillViews is called.
 */
package com.velmelor;

import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.bc.netcore.NetClient;
import com.bc.netcore.RequestParams;

import org.json.JSONException;
import org.json.JSONObject;

class DiaryInfoTask extends AsyncTask<Object, Object, Object>
{
    final DiaryInfoActivity activity;

    DiaryInfoTask(DiaryInfoActivity activity)
    {
        this.activity = activity;
    }

    public String runRequest(String... params)
    {
        final String flag = params[0];
        if (flag.equals("GetDiaryInfo"))
        {
            //加载日志详细信息
            RequestParams data = new RequestParams();
            data.setController("diary");
            data.setAction("info");
            data.addParam("id", String.valueOf(activity.diaryId));
            activity.infoResult = NetClient.fetch(data);
        }
        else if (flag.equals("reply"))
        {
            //回复日志
            RequestParams data = new RequestParams();
            data.setController("diary");
            data.setAction("reply");
            // The reply form uses bracketed field names: diaryid and memberid come from the
            // activity, the text comes from activity.title, and tomemberid is sent as "0" on every
            // reply.
            data.addParam("GroupDiaryReplyForm[diaryid]", String.valueOf(activity.diaryId));
            data.addParam("GroupDiaryReplyForm[memberid]", String.valueOf(activity.member.getId()));
            data.addParam("GroupDiaryReplyForm[content]", activity.title);
            data.addParam("GroupDiaryReplyForm[tomemberid]", "0");
            activity.replyResult = NetClient.fetch(data);
        }
        return flag;
    }

    public void handleResult(String result)
    {
        if (result.equals("GetDiaryInfo"))
        {
            if (activity.infoResult.isError())
            {
                Toast.makeText(activity.context.getApplicationContext(),
                        activity.infoResult.getMessage(), Toast.LENGTH_LONG).show();
            }
            else
            {
                try
                {
                    // An empty data string leaves diaryJson and the views untouched, and malformed
                    // JSON is only logged.
                    if (!TextUtils.isEmpty(activity.infoResult.getData()))
                    {
                        activity.diaryJson = new JSONObject(activity.infoResult.getData());
                        activity.fillViews();
                    }
                }
                catch (JSONException e)
                {
                    Log.e("DiaryInfoActivity", e.getMessage());
                }
            }
        }
        else if (result.equals("reply") && activity.replyResult.isError())
        {
            Toast.makeText(activity.context.getApplicationContext(),
                    activity.replyResult.getMessage(), Toast.LENGTH_LONG).show();
        }
        if (result.equals("ERROR"))
            return;
    }

    @Override
    public Object doInBackground(Object[] objects)
    {
        // The cast succeeds only when execute was given a String array, because the flag is read
        // from element 0.
        return runRequest((String[]) objects);
    }

    @Override
    public void onPostExecute(Object o)
    {
        handleResult((String) o);
    }
}
