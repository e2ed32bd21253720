/*
 * Loads one page of the contest project list on a background thread and merges it into the
 * fragment on the UI thread. requestProjects puts the fragment's filter values and page number
 * into the fragment's shared requestParams and stores the reply in fragment.result. handleResult
 * then updates the paging flags and the list, and clears the refresh state on every outcome.
 * Callers set pageIndex and isRefreshing before execute: page 1 for a refresh, the next page when
 * scrolling.
 */
package com.velmelor;

import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.bc.bean.Project;
import com.bc.netcore.NetClient;
import com.bc.util.JsonUtils;
import com.bc.adapter.HomeListAdapter;

import java.util.List;

import org.json.JSONException;

class ProjectListTask extends AsyncTask {

    final ContestFragment fragment;

    ProjectListTask(ContestFragment fragment) {
        this.fragment = fragment;
    }

    public String requestProjects(String... params) {
        String flag = params[0];
        if (flag.equals("GetProjectList")) {
            // The fragment's single requestParams object is reused for every page rather than
            // built anew here.
            fragment.requestParams.setController("project");
            fragment.requestParams.setAction("filterlist");

            // filter condition
            fragment.requestParams.addParam("schoolid", fragment.keyword);
            // The filter keys take fields stored under other names: schoolid gets keyword
            // (SchoolPickerCallback), key gets selectedCategory (the search text), year gets
            // selectedSchoolId (YearPickerCallback), status gets selectedStatus and type gets
            // selectedYear (CategoryPickerCallback).
            fragment.requestParams.addParam("key",
                    fragment.selectedCategory);
            fragment.requestParams.addParam("year",
                    fragment.selectedSchoolId);
            fragment.requestParams.addParam("status",
                    fragment.selectedStatus);
            fragment.requestParams.addParam("type",
                    fragment.selectedYear);

            fragment.requestParams.addParam("page", String.valueOf(fragment.pageIndex));
            fragment.result = NetClient.fetch(fragment.requestParams);
        }

        return flag;
    }

    public void handleResult(String mark) {
        if (mark.equals("GetProjectList")) {
            // Clearing isRefreshing first on every result lets a new refresh or page load start
            // even after an error.
            fragment.isRefreshing = false;
            fragment.loadingLayout.hideLoading();
            if (fragment.result.isError()) {
                Toast.makeText(fragment.context.getApplicationContext(), fragment.result.getMessage(), Toast.LENGTH_LONG).show();
                // On failure the page number steps back, so the next scroll asks for the same page
                // again; for example, a failed page 3 resets pageIndex to 2 and the next load
                // requests 3. Page 1 is never lowered.
                if (fragment.pageIndex > 1)
                    fragment.pageIndex--;
            } else {
                try {
                    if (TextUtils.isEmpty(fragment.result.getData())) {
                        // Setting isLoadingMore marks the end of the data: the scroll listener
                        // requests no more pages until RefreshListener clears the flag.
                        fragment.isLoadingMore = true;
                        if (1 == fragment.pageIndex) {
                            fragment.loadingLayout.showEmpty();
                        }
                    } else {
                        List<Project> temp = JsonUtils.parseList(fragment.result.getData(), List.class, Project.class);

                        if (temp.size() == 0) {
                            fragment.isLoadingMore = true;
                            if (1 == fragment.pageIndex) {
                                fragment.loadingLayout.showEmpty();
                            }
                        } else if (temp.size() < 10) { // last page
                            // A page with fewer than 10 items is taken as the last one; for
                            // example, 7 items sets isLoadingMore, while exactly 10 leaves paging
                            // open.
                            fragment.isLoadingMore = true;
                        }

                        // Page 1 replaces the list by clearing the old items, adding the new ones
                        // and installing a fresh HomeListAdapter. An empty page 1 also takes this
                        // branch. Later pages append and only notify the existing adapter.
                        if (1 == fragment.pageIndex) { // clear list data
                            if (null != fragment.projectList && fragment.projectList.size() > 0) {
                                fragment.projectList.clear();
                                fragment.adapter.notifyDataSetChanged();
                            }

                            fragment.projectList.addAll(temp);

                            fragment.adapter = new HomeListAdapter(fragment.context, fragment.projectList);
                            fragment.projectListView.setAdapter(fragment.adapter);
                        } else {
                            fragment.projectList.addAll(temp);
                            fragment.adapter.notifyDataSetChanged();
                        }
                    }
                } catch (JSONException e) {
                    Log.e("Contest", e.getMessage());
                }
            }

            // These steps run after success, failure or a parse error alike: they end the
            // pull-to-refresh state and remove the footer that the scroll listener added.
            fragment.projectListView.onRefreshComplete();
            if (fragment.projectListView.getFooterViewsCount() > 0) {
                fragment.projectListView.removeFooterView(fragment.footerView);
            }
        }

        if (mark.equals("ERROR")) {

        }
    }

    @Override
    public Object doInBackground(Object[] params) {
        // The cast holds because callers pass a String[] to execute.
        return requestProjects((String[]) params);
    }

    @Override
    public void onPostExecute(Object result) {
        handleResult((String) result);
    }
}
