/*
 * Runs SchoolActivity's two requests off the main thread: GetList searches schools by keyword and
 * city code, and BindSchool ties the member to the chosen school. Each request stores its reply on
 * the activity, in response for GetList and in listResponse for BindSchool, and returns its tag,
 * which onPostExecute hands to handleResult on the main thread. GetList appends parsed schools to
 * activity.schools and installs a fresh adapter. A successful bind records the school id on the
 * member and in SharedPrefs, then opens MainActivity and finishes SchoolActivity.
 */
package com.velmelor;

import android.content.Intent;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;

import com.bc.adapter.SchoolListAdapter;
import com.bc.bean.School;
import com.bc.netcore.NetClient;
import com.bc.netcore.RequestParams;
import com.bc.util.JsonUtils;
import com.bc.util.SharedPrefs;
import com.bc.widget.MessageDialog;

import java.util.List;

import org.json.JSONException;

class SchoolTask extends AsyncTask
{

    /**
     * Returns the tag it was given, or ERROR if building or fetching throws; other tags send
     * nothing.
     */
    protected String runRequest(String... params)
    {
        String tag = params[0];
        try
        {
            if(tag.equals("GetList"))
            {
                RequestParams requestparams = new RequestParams();
                requestparams.setController("school");
                requestparams.setAction("search");
                requestparams.addParam("key", activity.keyword);
                requestparams.addParam("citycode", activity.regionId);
                activity.response = NetClient.fetch(requestparams);
            } else
            if(tag.equals("BindSchool"))
            {
                RequestParams requestparams = new RequestParams();
                requestparams.setController("member");
                requestparams.setAction("bindschool");
                // The member id comes from activity.member, so member must be set before
                // BindSchool runs.
                requestparams.addParam("memberid", String.valueOf(activity.member.getId()));
                requestparams.addParam("schoolid", activity.schoolType);
                activity.listResponse = NetClient.fetch(requestparams);
            }
        }
        catch(Exception exception)
        {
            // With ERROR, handleResult matches neither the GetList nor the BindSchool branch.
            tag = "ERROR";
            Log.e("SchoolActivity", exception.getMessage());
        }
        return tag;
    }

    SchoolTask(SchoolActivity schoolactivity)
    {
        super();
        activity = schoolactivity;
    }

    protected void handleResult(String tag)
    {
        if(tag.equals("GetList"))
        {
            if(activity.response.isError())
            {
                activity.alertDialog = new MessageDialog(activity, "\u63D0\u793A", activity.response.getMessage(), null);
                activity.alertDialog.show();
            } else
            {
                try
                {
                    // Empty data skips parsing and keeps the current list; the size check below
                    // then decides whether the tip text appears.
                    if(!TextUtils.isEmpty(activity.response.getData()))
                    {
                        List list = (List)JsonUtils.parseList(activity.response.getData(), List.class, School.class);
                        // Appends to schools without clearing it, so these results add to whatever
                        // the list already holds.
                        activity.schools.addAll(list);
                        // A new adapter is built on every non-empty reply instead of notifying the
                        // old one.
                        activity.schoolAdapter = new SchoolListAdapter(activity, activity.schools);
                        activity.schoolList.setAdapter(activity.schoolAdapter);
                    }
                    // Set only when the list is still empty after this reply; nothing in this
                    // method clears the tip again.
                    if(activity.schools.size() == 0)
                        activity.tipText.setText("\u62B1\u6B49\uFF01\u6CA1\u6709\u627E\u5230\u4EFB\u4F55\u5B66\u6821\uFF01");
                }
                catch(JSONException jsonexception)
                {
                    // A parse failure only prints the stack trace, and the list keeps its earlier
                    // contents.
                    jsonexception.printStackTrace();
                }
            }
        } else
        if(tag.equals("BindSchool"))
        {
            // Dismissed before the reply is read, so it closes on both error and success.
            if(activity.loadingDialog != null && activity.loadingDialog.isShowing())
                activity.loadingDialog.dismiss();
            if(activity.listResponse.isError())
            {
                activity.alertDialog = new MessageDialog(activity, "\u63D0\u793A", activity.listResponse.getMessage(), null);
                activity.alertDialog.show();
            } else
            {
                // Example: schoolType "12" sets the member's schoolid to 12 and writes 12 under
                // schoolid, replacing any earlier value such as the 0 that RegCodeTask writes.
                activity.member.setSchoolid(Integer.parseInt(activity.schoolType));
                SharedPrefs.put(activity.getApplicationContext(), "schoolid", Integer.valueOf(Integer.parseInt(activity.schoolType)));
                Intent intent = new Intent();
                intent.setClass(activity, MainActivity.class);
                activity.startActivity(intent);
                // Finishing keeps Back on MainActivity from returning to school selection.
                activity.finish();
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

    final SchoolActivity activity;
}
