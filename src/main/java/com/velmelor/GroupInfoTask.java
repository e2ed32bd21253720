/*
 * Loads a group's details or its member list for IGroupInfoActivity. The string passed to execute
 * picks the request. request runs off the UI thread, stores the NetClient response in a field of
 * the activity, and returns the same string. onPostExecute hands that string to handleResult on
 * the UI thread, which reads the field back. Group info is parsed into a Group and shown; members
 * are parsed into GroupMember objects and bound to teamerGrid through a new adapter.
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

class GroupInfoTask extends AsyncTask {
    final IGroupInfoActivity activity;
    GroupInfoTask(IGroupInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public Object doInBackground(Object... params) {
        // Only the first argument is read, and it is used as the request code.
        return this.request((String) params[0]);
    }
    @Override
    public void onPostExecute(Object result) {
        this.handleResult((String) result);
    }
    public String request(String... params) {
        String code = params[0];
        if(code.equals("GetGroupInfo")) {
            RequestParams rp = new RequestParams();
            rp.setController("group");
            rp.setAction("info");
            rp.addParam("id", "" + activity.groupId);
            activity.groupInfoResult = NetClient.fetch(rp);
        }
        else if(code.equals("GetMemberList")) {
            RequestParams rp = new RequestParams();
            rp.setController("group");
            rp.setAction("memberlist");
            rp.addParam("groupid", "" + activity.groupId);
            activity.memberListResult = NetClient.fetch(rp);
        }
        // The code is returned unchanged so that handleResult can route on it; an unknown code
        // sends no request and is ignored there too.
        return code;
    }
    public void handleResult(String code) {
        if(code.equals("GetGroupInfo")) {
            if(activity.groupInfoResult.isError()) {
                Toast.makeText(activity.context.getApplicationContext(), activity.groupInfoResult.getMessage(), Toast.LENGTH_LONG).show();
            }
            else {
                // Empty data with no error leaves the screen unchanged.
                if(!TextUtils.isEmpty(activity.groupInfoResult.getData())) {
                    try {
                        activity.group = JsonUtils.parse(activity.groupInfoResult.getData(), Group.class);
                        activity.showGroupInfo();
                    }
                    catch (JSONException e) {
                        // A parse failure is only logged; group and the shown info keep their
                        // earlier state.
                        Log.e("Curr", e.getMessage());
                    }
                }
            }
        }
        else if(code.equals("GetMemberList")) {
            if(activity.memberListResult.isError()) {
                Toast.makeText(activity.context.getApplicationContext(), activity.memberListResult.getMessage(), Toast.LENGTH_LONG).show();
            }
            else {
                if(!TextUtils.isEmpty(activity.memberListResult.getData())) {
                    try {
                        activity.members = (List) JsonUtils.parseList(activity.memberListResult.getData(),
                                List.class, GroupMember.class);
                        // A fresh adapter is built on every successful load, so the grid shows
                        // exactly the newly parsed list.
                        activity.memberAdapter = new TeamerListAdapter(activity.context, activity.members,null);
                        activity.teamerGrid.setAdapter(activity.memberAdapter);
                    }
                    catch (JSONException e) {
                        Log.e("MyGroupInfoActivity", e.getMessage());
                    }
                }
            }
        }
        if(!code.equals("ERROR")){
            //do nothing
        }
    }
}
