/*
 * Fetches the article with id 1 from the "appinfo" controller in the background and shows its
 * "content" field in the activity's about view. doInBackground passes the flag string to
 * runRequest, which stores the network response in activity.responseResult and returns the flag
 * unchanged. onPostExecute then hands that flag to handleResult on the UI thread, which reads the
 * stored response back. The activity fields are the only link between the two halves, and the flag
 * must arrive as element 0 of a String array.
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

class AboutContestTask extends AsyncTask<Object, Object, Object>
{
    final AboutContestActivity activity;

    AboutContestTask(AboutContestActivity activity)
    {
        this.activity = activity;
    }

    /**
     * An unknown flag sends no request but is still returned, so handleResult receives it and does
     * nothing.
     */
    public String runRequest(String... params)
    {
        final String flag = params[0];
        if (flag.equals("GetAbout"))
        {
            //加载
            RequestParams data = new RequestParams();
            data.setController("appinfo");
            data.setAction("article");
            data.addParam("id", "1");
            activity.responseResult = NetClient.fetch(data);
        }
        return flag;
    }

    public void handleResult(String result)
    {
        if (result.equals("GetAbout"))
        {
            if (activity.responseResult.isError())
            {
                Toast.makeText(activity.context.getApplicationContext(),
                        activity.responseResult.getMessage(), Toast.LENGTH_LONG).show();
            }
            else
            {
                try
                {
                    if (!TextUtils.isEmpty(activity.responseResult.getData()))
                    {
                        activity.responseJson = new JSONObject(activity.responseResult.getData());
                        activity.aboutContestView.setText(activity.responseJson.getString("content"));
                    }
                }
                catch (JSONException e)
                {
                    Log.e("AboutContestAcitity", e.getMessage());
                }
            }
        }
        if (result.equals("ERROR"))
            return;
    }

    @Override
    public Object doInBackground(Object[] objects)
    {
        return runRequest((String[]) objects);
    }

    @Override
    public void onPostExecute(Object o)
    {
        handleResult((String) o);
    }
}
