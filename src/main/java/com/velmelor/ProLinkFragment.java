package com.velmelor;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.bc.netcore.ResponseResult;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * The "联系" tab of the contest detail: the list header shows the contact person, phone, e-mail,
 * QQ and address from project/linkinfo. Tapping the phone number dials it after a confirmation;
 * scrolling reports whether the list is at its top.
 */
public class ProLinkFragment extends Fragment {

	Context context;
	int projectId = 0;
	ResponseResult linkResponse = new ResponseResult();
	JSONObject linkJson;
	TextView phoneText;

	private ListView linkListView;
	private TextView linkmanText, emailText, qqText, addressText;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_pro_link, container, false);
		context = getActivity();
		projectId = getArguments().getInt("ProjectID", 0);

		linkListView = (ListView) view.findViewById(R.id.linkListView);
		View header = inflater.inflate(R.layout.pro_link_header, linkListView, false);
		linkmanText = (TextView) header.findViewById(R.id.linkmanText);
		phoneText = (TextView) header.findViewById(R.id.phoneText);
		emailText = (TextView) header.findViewById(R.id.emailText);
		qqText = (TextView) header.findViewById(R.id.qqText);
		addressText = (TextView) header.findViewById(R.id.addressText);

		// 列表只有这一个表头；设一个空适配器，表头才会显示
		linkListView.addHeaderView(header, null, false);
		linkListView.setAdapter(new ArrayAdapter(context, android.R.layout.simple_list_item_1, new ArrayList()));
		linkListView.setOnScrollListener(new ProLinkScrollListener(this));
		phoneText.setOnClickListener(new CallClickListener2(this));

		new ProLinkTask(this).execute(new String[]{"GetLink"});
		return view;
	}

	/**
	 * Shows the loaded contact details; a missing key shows as empty.
	 */
	final void showLinks() {
		if (linkJson != null && getView() != null) {
			linkmanText.setText(linkJson.optString("linkman"));
			phoneText.setText(linkJson.optString("linktel"));
			emailText.setText(linkJson.optString("linkemail"));
			qqText.setText(linkJson.optString("linkqq"));
			addressText.setText(linkJson.optString("linkaddress"));
		}
	}
}
