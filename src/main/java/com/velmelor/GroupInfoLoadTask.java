/*
 * Loads either a group's details or its member list in the background, chosen by the command
 * "GetGroupInfo" or "GetMemberList". runRequest calls group/info or group/memberlist with
 * activity.groupId and stores the response on the activity. On the UI thread, handleResult either
 * toasts the server error or parses the JSON data. Group data goes into activity.group followed by
 * fillViews, and member data into activity.members behind a new TeamerListAdapter on teamerGrid.
 * Each task handles only params[0], so loading both needs two executions.
 */
package com.velmelor;

import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.bc.adapter.TeamerListAdapter;
import com.bc.bean.Group;
import com.bc.bean.GroupMember;
import com.bc.netcore.NetClient;
import com.bc.netcore.RequestParams;
import com.bc.util.JsonUtils;

import java.util.List;

import org.json.JSONException;

class GroupInfoLoadTask extends AsyncTask<String, Object, String> {
    final GroupInfoActivity activity;

    GroupInfoLoadTask(GroupInfoActivity activity) {
        this.activity = activity;
    }

    public void handleResult(String result) {
        if (result.equals("GetGroupInfo")) {
            // joined is reset on every info load, before the error check, so it ends up false even
            // when the request fails.
            activity.joined = false;
            if (activity.groupResult.isError()) {
                Toast.makeText(activity.context.getApplicationContext(), activity.groupResult.getMessage(), Toast.LENGTH_LONG).show();
            } else if (!TextUtils.isEmpty(activity.groupResult.getData())) {
                try {
                    activity.group = JsonUtils.fromJson(activity.groupResult.getData(), Group.class);
                    activity.fillViews();
                } catch (JSONException e) {
                    Log.e("Curr", e.getMessage());
                }
            }
        } else if (result.equals("GetMemberList")) {
            if (activity.memberResult.isError()) {
                Toast.makeText(activity.context.getApplicationContext(), activity.memberResult.getMessage(), Toast.LENGTH_LONG).show();
            } else if (!TextUtils.isEmpty(activity.memberResult.getData())) {
                try {
                    // members is replaced by a freshly parsed list, so a new adapter is built each
                    // time rather than notifying the old one.
                    activity.members = JsonUtils.fromJsonCollection(activity.memberResult.getData(), List.class, GroupMember.class);
                    activity.memberAdapter = new TeamerListAdapter(activity.context, activity.members, null);
                    activity.teamerGrid.setAdapter(activity.memberAdapter);
                } catch (JSONException e) {
                    Log.e("MyGroupInfoActivity", e.getMessage());
                }
            }
        }
        if (!result.equals("ERROR")) {
        }
    }

    public String runRequest(String... params) {
        String result = params[0];
        if (result.equals("GetGroupInfo")) {
            RequestParams requestParams = new RequestParams();
            requestParams.setController("group");
            requestParams.setAction("info");
            // Concatenating with an empty string turns groupId into the text value the request
            // expects.
            requestParams.addParam("id", "" + activity.groupId);
            activity.groupResult = NetClient.fetch(requestParams);
        } else if (result.equals("GetMemberList")) {
            RequestParams requestParams = new RequestParams();
            requestParams.setController("group");
            requestParams.setAction("memberlist");
            requestParams.addParam("groupid", "" + activity.groupId);
            activity.memberResult = NetClient.fetch(requestParams);
        }
        return result;
    }

    @Override
    public String doInBackground(String... params) {
        return runRequest(params);
    }

    @Override
    public void onPostExecute(String result) {
        handleResult(result);
    }
}
