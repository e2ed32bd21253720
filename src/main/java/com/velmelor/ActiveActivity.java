/*
 * Shows a pull-to-refresh list of activities with a footer row, loaded page by page. setupList
 * wires the scroll, refresh and item-click listeners, adds the footer, clears the adapter, resets
 * page to 1 and starts an ActiveListLoadTask with "GetList". The package-private fields items,
 * page, itemCount, loading and noMore can be reached by the same-package helpers that receive this
 * activity.
 */
package com.velmelor;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.bc.adapter.ActiveListAdapter;
import com.bc.adapter.ViewCallback;
import com.bc.netcore.ResponseResult;
import com.bc.widget.ActionClickListener;
import com.bc.widget.RTPullListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 活动列表界面
 *
 */
public class ActiveActivity extends BaseActivity
{
	Context context;
	private TextView titleView;
	TextView noDataView;

	private ImageView backButton;

	ResponseResult responseResult;

	RTPullListView pullListView;
	ActiveListAdapter listAdapter;
	View footerView;

	/**
	 * Paging state: page counts from 1, itemCount starts at 0, and loading and noMore stay false
	 * until some load changes them.
	 */
	List items = new ArrayList();
	int page = 1;
	int itemCount = 0;

	boolean loading = false;
	boolean noMore = false;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		context = this;
		setContentView(R.layout.activity_active);
		titleView = (TextView) findViewById(R.id.titleText);
		noDataView = (TextView) findViewById(R.id.noDataText);
		backButton = (ImageView) findViewById(R.id.backBt);

		backButton.setOnClickListener(backClickListener);

		pullListView = (RTPullListView) findViewById(R.id.listView);
		// setupList must run after pullListView is found, because every step in it uses the list.
		setupList();
	}

	/**
	 * 初始化列表
	 */
	private void setupList()
	{
		pullListView.setShowLastUpdate(false);
		pullListView.setVisibility(View.VISIBLE);

		footerView = LayoutInflater.from(this).inflate(
				R.layout.pulllist_footer, null);
		pullListView.setOnScrollListener(scrollListener);
		pullListView.setonRefreshListener(new ActiveRefreshListener(this));
		pullListView.setOnItemClickListener(itemClickListener);
		noDataView.setVisibility(View.GONE);

		// The footer goes in before setAdapter, since older Android versions accept footers only
		// before an adapter is set.
		pullListView.addFooterView(footerView);
		pullListView.setAdapter(null);

		// Each setup starts again from the first page, whatever page a previous load reached.
		page = 1;

		ActiveListLoadTask task = new ActiveListLoadTask(this);
		task.execute(new String[]{"GetList"});
	}

	// 返回按钮事件
	private ActionClickListener backClickListener = new ActiveRefreshClick(this);

	private AbsListView.OnScrollListener scrollListener = new ActiveScrollListener(this);
	private AdapterView.OnItemClickListener itemClickListener = new ActiveItemClickListener(
			this);

	// adapter中的监听
	ViewCallback dataListener = new ActiveListener(this);
}
