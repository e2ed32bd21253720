package com.velmelor;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.bc.adapter.ProjectDocAdapter;
import com.bc.netcore.ResponseResult;
import com.bc.util.FileDownloader;
import com.bc.widget.ConfirmDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * The "文档" tab of the contest detail: lists the documents from project/doclist; tapping one
 * downloads it after a confirmation. Scrolling reports whether the list is at its top.
 */
public class ProDocFragment extends Fragment {

	Context context;
	int projectId = 0;
	ResponseResult docResponse = new ResponseResult();
	View emptyView;
	ListView listView;
	List docs = new ArrayList();
	ProjectDocAdapter docAdapter;
	ConfirmDialog confirmDialog;
	FileDownloader downloader;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_pro_doc, container, false);
		context = getActivity();
		projectId = getArguments().getInt("ProjectID", 0);

		emptyView = view.findViewById(R.id.emptyText);
		listView = (ListView) view.findViewById(R.id.docListView);
		listView.setOnItemClickListener(new DocItemClickListener3(this));
		listView.setOnScrollListener(new DocListScrollListener(this));

		new ProDocListTask(this).execute(new String[]{"GetList"});
		return view;
	}
}
