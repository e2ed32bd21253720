package com.velmelor;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

/**
 * The "评论" tab of the contest detail: "查看全部评论" opens the reply list screen
 * (ProReplyMoreActivity); scrolling the tab's list reports whether it is at its top.
 */
public class ProReplyFragment extends Fragment {

	Context context;
	int projectId = 0;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_pro_reply, container, false);
		context = getActivity();
		projectId = getArguments().getInt("ProjectID", 0);

		view.findViewById(R.id.replyMoreBt).setOnClickListener(new ReplyMoreClickListener(this));
		((ListView) view.findViewById(R.id.replyListView)).setOnScrollListener(new ProjectScrollListener(this));
		return view;
	}
}
