/*
 * Builds the notice tab's view, takes the contest id from the fragment's arguments and starts
 * NewsListTask with the fragment itself, while row taps go to NewsItemClickListener, which also
 * receives the fragment.
 */
package com.velmelor;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.bc.adapter.ProjectNoticeAdapter;
import com.bc.netcore.ResponseResult;

/**
 * The "新闻" tab of the contest detail: lists the notices from project/noticelist; a row opens the
 * notice.
 */
public class ProNewsFragment extends Fragment {

	Context context;
	int projectId = 0;
	ResponseResult noticeResult = new ResponseResult();
	View emptyView;
	ListView noticeListView;
	ProjectNoticeAdapter noticeAdapter;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_pro_news, container, false);
		context = getActivity();
		// The fragment must be created with an arguments bundle; without a "ProjectID" entry the
		// id is 0.
		projectId = getArguments().getInt("ProjectID", 0);

		emptyView = view.findViewById(R.id.emptyText);
		noticeListView = (ListView) view.findViewById(R.id.newsListView);
		noticeListView.setOnItemClickListener(new NewsItemClickListener(this));

		// The task gets the fragment and the single action string "GetNewsList", and it starts
		// before the view is returned.
		new NewsListTask(this).execute(new String[]{"GetNewsList"});
		return view;
	}
}
