package com.velmelor;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.bc.adapter.GroupAdapter;
import com.bc.netcore.ResponseResult;

/**
 * The "团队" tab of the contest detail: lists the first page of teams from group/list; a row opens
 * the team, and "更多" or the list footer opens the full team list. Scrolling reports whether the
 * list is at its top.
 */
public class ProGroupFragment extends Fragment {

	Context context;
	int projectId = 0;
	ResponseResult groupResponse = new ResponseResult();
	View emptyView;
	ListView groupListView;
	View footerView;
	GroupAdapter groupAdapter;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_pro_group, container, false);
		context = getActivity();
		projectId = getArguments().getInt("ProjectID", 0);

		emptyView = view.findViewById(R.id.emptyText);
		groupListView = (ListView) view.findViewById(R.id.groupListView);
		footerView = inflater.inflate(R.layout.pro_more_footer, groupListView, false);
		view.findViewById(R.id.groupMoreText).setOnClickListener(new GroupMoreClickListener(this));
		groupListView.setOnItemClickListener(new GroupItemClickListener(this));
		groupListView.setOnScrollListener(new ProGroupScrollListener(this));

		new ProGroupListTask(this).execute(new String[]{"GetList"});
		return view;
	}
}
