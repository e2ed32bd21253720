/*
 * Fetches one page of diaries in the background and merges it into the diary list on the UI
 * thread. It works on state held by DiaryActivity: requestParams, pageIndex, result, refreshing (a
 * request in flight) and loading (no further pages). Page 1 replaces the list and sets a new
 * adapter, while later pages append to it. Empty data, or a page with fewer than 10 items, ends
 * paging.
 */
package com.velmelor;

import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.bc.adapter.DiaryAdapter;
import com.bc.bean.Diary;
import com.bc.netcore.NetClient;
import com.bc.util.JsonUtils;

import java.util.List;

import org.json.JSONException;

//通过ASYNCTASK返回JOSN，并在信息列表中读取
class LoadDiaryListTask extends AsyncTask {
	private final DiaryActivity activity;
	LoadDiaryListTask(DiaryActivity activity){
		this.activity = activity;
	}
	@Override
	public Object doInBackground(Object[] params) {
		return runRequest((String[])params);
	}
	@Override
	public void onPostExecute(Object result) {
		handleResult((String) result);
		
	}
	public String runRequest(String... params) {
		String action = params[0];
		if (action.equals("GetDiaryList")) {
		  // Adds the current page number to the shared parameters before each fetch.
		  activity.requestParams.addParam("page", String.valueOf(activity.pageIndex));
		  activity.result = NetClient.fetch(activity.requestParams);
		}
		return action;
	}
	public void handleResult(String action) {
		if (action.equals("GetDiaryList")) {
		  // Cleared first so that a later refresh or page load can start even when this result
		  // fails or cannot be parsed.
		  activity.refreshing = false;
		  if (activity.result.isError()) {
		    Toast.makeText(activity.context.getApplicationContext(), activity.result.getMessage(),
		        Toast.LENGTH_LONG).show();
		    // Steps back the page advanced by DiaryScrollListener, so scrolling again retries the
		    // same page. Page 1 is never lowered.
		    if (activity.pageIndex > 1)
		      activity.pageIndex--;
		  } else {
		    try {
		      if (TextUtils.isEmpty(activity.result.getData())) {
		        // Empty data marks the end of paging. On page 1 it also shows the no-data text.
		        activity.loading = true;
		        // 判断是否第一页
		        if (activity.pageIndex == 1) {
		          activity.noDataText.setVisibility(View.VISIBLE);
		        }
		      } else {
		        List<Diary> tempList = JsonUtils.parseCollection(activity.result.getData(),
		            List.class, Diary.class);
		        // Fewer than 10 items is treated as the last page. For example, 7 items on page 3
		        // stop further loads.
		        if (tempList.size() < 10) {
		          activity.loading = true;
		        }
		        if (activity.pageIndex == 1) {
		          // Page 1 clears the existing rows so that a refresh replaces them instead of
		          // appending.
		          if (activity.diaryList != null && activity.diaryList.size() > 0) {
		            activity.diaryList.clear();
		            activity.diaryAdapter.notifyDataSetChanged();
		          }
		          activity.diaryList.addAll(tempList);
		          // A new adapter is set on every page 1 load, including the first one, when
		          // diaryAdapter is still null.
		          activity.diaryAdapter = new DiaryAdapter(activity.context, activity.diaryList);
		          activity.listView.setAdapter(activity.diaryAdapter);
		        } else {
		          activity.diaryList.addAll(tempList);
		          activity.diaryAdapter.notifyDataSetChanged();
		        }
		      }
		    } catch (JSONException e) {
		      Log.e("DiaryActivity", e.getMessage());
		    }
		  }
		    // Runs after both success and error, so the refresh indicator and the loading footer
		    // are cleared either way.
		    activity.listView.onRefreshComplete();
		    if (activity.listView.getFooterViewsCount() > 0) {
		      activity.listView.removeFooterView(activity.footerView);
		    }
		}
		if (!action.equals("ERROR")) {
		
		}
	}
	
}
