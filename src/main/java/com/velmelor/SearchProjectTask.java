/*
 * Fetches one page of project search results for SearchActivity and merges it into the list. Both
 * refresh, from SearchLoadMoreCallback, and paging, from SearchScrollListener, set isRefreshing
 * and pageIndex before executing it. runRequest sends the keyword and page and stores the reply in
 * response. handleResult, on the main thread, updates projects, the adapter and the empty view,
 * then ends the refresh. hasMore turns true once a page comes back empty or short, which stops
 * further paging.
 */
package com.velmelor;

import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.bc.adapter.HomeListAdapter;
import com.bc.bean.Project;
import com.bc.netcore.NetClient;
import com.bc.netcore.RequestParams;
import com.bc.util.JsonUtils;

import java.util.List;

import org.json.JSONException;

class SearchProjectTask extends AsyncTask
{

    /**
     * Only GetProjectList sends a request; other tags are returned unchanged.
     */
    public String runRequest(String... params)
    {
        String tag;
        RequestParams requestparams;
        tag = params[0];
        if(tag.equals("GetProjectList"))
        {
            requestparams = new RequestParams();
            requestparams.setController("project");
            requestparams.setAction("searchlist");
            requestparams.addParam("key", activity.keyword);
            requestparams.addParam("page", String.valueOf(activity.pageIndex));
            
            activity.response = NetClient.fetch(requestparams);
        }
        return tag;
    }

    public void handleResult(String tag)
    {
        if(tag.equals("GetProjectList"))
        {
            // Cleared first so a later refresh or scroll can start a new request, whatever this
            // reply holds.
            activity.isRefreshing = false;
            activity.noDataLayout.hideLoading();
            if(activity.response.isError())
            {
            	Toast.makeText(activity.context.getApplicationContext(), activity.response.getMessage(), Toast.LENGTH_LONG).show();
            	// Rolls back the page the scroll listener advanced: a failed page 3 leaves
            	// pageIndex at 2, so the next scroll asks for page 3 again.
            	if(activity.pageIndex > 1)
            		activity.pageIndex--;
            } else
            {
                try
                {
                    // Empty data means there are no further pages; on page 1 it also clears old
                    // results and shows the empty view.
                    if(TextUtils.isEmpty(activity.response.getData()))
                    {
                        activity.hasMore = true;
                        if(activity.pageIndex == 1)
                        {
                            if(activity.projects != null && activity.projects.size() > 0)
                            {
                                activity.projects.clear();
                                activity.projectAdapter.notifyDataSetChanged();
                            }
                            activity.noDataLayout.showEmpty();
                        }
                    } else
                    {
                        List list = (List)JsonUtils.parseList(activity.response.getData(), List.class, Project.class);
                        int size = list.size();
                        // Fewer than 10 items marks the last page: 7 items set hasMore, while
                        // exactly 10 leave paging on, and an empty next page then ends it.
                        if(size < 10)
                            activity.hasMore = true;
                        // Page 1 replaces the list and installs a new adapter; later pages append
                        // and notify the existing adapter.
                        if(activity.pageIndex == 1)
                        {
                            if(activity.projects != null && activity.projects.size() > 0)
                            {
                                activity.projects.clear();
                                activity.projectAdapter.notifyDataSetChanged();
                            }
                            activity.projects.addAll(list);
                            activity.projectAdapter = new HomeListAdapter(activity.context, activity.projects);
                            activity.projectList.setAdapter(activity.projectAdapter);
                        } else
                        {
                            activity.projects.addAll(list);
                            activity.projectAdapter.notifyDataSetChanged();
                        }
                    }
                }
                catch(JSONException jsonexception)
                {
                    Log.e("Contest", "Failed to parse project list", jsonexception);
                    // A parse failure on page 1 shows the empty view; on later pages the list is
                    // left as it was.
                    if(activity.pageIndex == 1)
                        activity.noDataLayout.showEmpty();
                }
            }
            // Runs for every GetProjectList result, ending the pull-to-refresh state and removing
            // the loading footer that SearchScrollListener added.
            activity.projectList.onRefreshComplete();
            if(activity.projectList.getFooterViewsCount() > 0)
                activity.projectList.removeFooterView(activity.footerView);
        }
        if(tag.equals("ERROR"));
    }

    SearchProjectTask(SearchActivity searchactivity)
    {
        super();
        activity = searchactivity;
    }

    @Override
    public Object doInBackground(Object params[])
    {
        return runRequest((String[])params);
    }

    @Override
    public void onPostExecute(Object result)
    {
        handleResult((String)result);
    }

    final SearchActivity activity;
}
