/*
 * Fetches one page of joinable groups and merges it into the list screen. runRequest sends
 * group/listforjoingroup with the member id, projectId and pageNo and stores the reply in
 * activity.listResult. handleResult then updates groups, the adapter, the empty view and the
 * paging flags on the UI thread. hasMore serves as the in-flight flag: the refresh and scroll
 * listeners set it and this task clears it. loading marks the last page, and once set, the scroll
 * listener stops asking for more.
 */
package com.velmelor;

import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.bc.adapter.GroupListAdapter;
import com.bc.bean.Group;
import com.bc.netcore.NetClient;
import com.bc.netcore.RequestParams;
import com.bc.util.JsonUtils;

import java.util.List;

import org.json.JSONException;

class GroupListLoadTask extends AsyncTask<String, Object, String> {
    final GroupListActivity activity;

    GroupListLoadTask(GroupListActivity activity) {
        this.activity = activity;
    }

    public void handleResult(String result) {
        if (result.equals("GetGroupList")) {
            activity.noDataLayout.hideLoading();
            // Cleared before any outcome is handled, so a new refresh or scroll load can start
            // even after an error.
            activity.hasMore = false;
            if (activity.listResult.isError()) {
                // A failed page is rolled back so the next scroll retries it, e.g. failing page 3
                // resets pageNo to 2 and the next scroll asks for 3 again; page 1 stays at 1.
                if (activity.pageNo > 1)
                    activity.pageNo--;
                Toast.makeText(activity.context.getApplicationContext(), activity.listResult.getMessage(), Toast.LENGTH_LONG).show();
            } else {
                try {
                    if (TextUtils.isEmpty(activity.listResult.getData())) {
                        activity.loading = true;
                        if (activity.pageNo == 1)
                            activity.noDataLayout.showEmpty();
                    } else {
                        List<Group> list = JsonUtils.fromJsonCollection(activity.listResult.getData(), List.class, Group.class);
                        // A short page is treated as the last one, e.g. 7 rows on page 2 set
                        // loading and stop further scroll loads.
                        if (list.size() < 10)
                            activity.loading = true;
                        // Page 1 replaces the contents and installs a new adapter; later pages
                        // append to groups and notify the existing adapter.
                        if (activity.pageNo == 1) {
                            if (activity.groups != null && activity.groups.size() > 0) {
                                activity.groups.clear();
                                activity.groupListAdapter.notifyDataSetChanged();
                            }
                            // groups must already exist here, because addAll is called on it even
                            // when it was not cleared.
                            activity.groups.addAll(list);
                            activity.groupListAdapter = new GroupListAdapter(activity.context, activity.groups, activity.itemCallback);
                            activity.groupListView.setAdapter(activity.groupListAdapter);
                        } else {

                            activity.groups.addAll(list);
                            activity.groupListAdapter.notifyDataSetChanged();
                        }
                    }
                } catch (JSONException e) {
                    Log.e("His", e.getMessage());
                }
            }
            // Runs after every GetGroupList result, error or not, ending the pull animation and
            // removing the footer the scroll listener added.
            activity.groupListView.onRefreshComplete();
            if (activity.groupListView.getFooterViewsCount() > 0)
                activity.groupListView.removeFooterView(activity.footerView);
        } else if (result.equals("JoinGroup")) {

        }
        if (!result.equals("ERROR")) {
        }
    }

    public String runRequest(String... params) {
        String result = params[0];
        if (result.equals("GetGroupList")) {
            RequestParams requestParams = new RequestParams();
            requestParams.setController("group");
            requestParams.setAction("listforjoingroup");
            requestParams.addParam("memberid", String.valueOf(activity.member.getId()));
            requestParams.addParam("projectid", String.valueOf(activity.projectId));
            requestParams.addParam("page", String.valueOf(activity.pageNo));
            activity.listResult = NetClient.fetch(requestParams);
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
