/*
 * Paged, pull-to-refresh list of a project's groups. onCreate requires a non-zero ProjectID and
 * binds the list with scroll, refresh and item-click listener objects. It then shows the loading
 * layout, resets pageNo to 1 and starts a GroupListLoadTask with "GetGroupList". The paging state,
 * the groups list, listResult and the adapter are left package-visible next to those listener and
 * task objects.
 */
package com.velmelor;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.bc.adapter.GroupListAdapter;
import com.bc.adapter.OnGroupClickListener;
import com.bc.netcore.ResponseResult;
import com.bc.widget.LoadingDataLayout;
import com.bc.widget.RTPullListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 小组信息列表
 * 
 */
public class GroupListActivity extends BaseActivity {
	Context context;

	private TextView titleText;
	private TextView createGroupButton;
	private TextView leftDayText;
	private ImageView backButton;
	LoadingDataLayout noDataLayout;

	RTPullListView groupListView;
	View footerView;
	GroupListAdapter groupListAdapter;

	ResponseResult listResult = new ResponseResult();
	private ResponseResult refreshResult = new ResponseResult();

	List groups = new ArrayList();

	// 分页加载
	int projectId = 0;
	
	/**
	 * Page numbers start at 1, and onCreate sets pageNo back to 1 before the first load.
	 */
	int pageNo = 1;
	private int firstPage = 0;
	private int pageSize = 1;
	int loadCount = 0;
	boolean loading = false;
	boolean hasMore = false;
	
	private AbsListView.OnScrollListener scrollListener=new GroupListScrollListener(this);	
	private View.OnClickListener backListener=new GroupListClickListener(this);
	private View.OnClickListener createGroupListener=new GroupListCreateListener(this);
	
	//点击某个小组
	OnGroupClickListener itemCallback=new GroupListJoinListener(this);
	//列表单元格点击事件
	private AdapterView.OnItemClickListener itemClickListener=new GroupListItemClickListener(this);
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
		Intent intent = getIntent();
		projectId = intent.getIntExtra("ProjectID", 0);
		if (projectId == 0) {
			exitToMain();
		} else {
			setContentView(R.layout.activity_grouplist);
			titleText = (TextView) findViewById(R.id.titleText);
			createGroupButton = (TextView) findViewById(R.id.createGroupBt);
			leftDayText = (TextView) findViewById(R.id.leftDayText);
			noDataLayout = (LoadingDataLayout) findViewById(R.id.noDataRL);
			backButton = (ImageView) findViewById(R.id.backBt);
			groupListView = (RTPullListView) findViewById(R.id.groupListView);
			groupListView.setShowLastUpdate(false);
			groupListView.setVisibility(View.VISIBLE);
			footerView = LayoutInflater.from(this).inflate(R.layout.pulllist_footer, null);

			groupListView.setOnScrollListener(scrollListener);
			// 下拉刷新
			groupListView.setonRefreshListener(new GroupListRefreshListener(this));

			// 列表点击事件
			groupListView.setOnItemClickListener(itemClickListener);
			// The loading indicator is shown before the first request starts.
			noDataLayout.showLoading();
			// 数据初始化
			pageNo = 1;
			
			//返回
			backButton.setOnClickListener(backListener);
			
			// 创建小组
			createGroupButton.setOnClickListener(createGroupListener);
			// leftDayText starts out cleared.
			leftDayText.setText("");
			// 数据初始化
			GroupListLoadTask loadTask = new GroupListLoadTask(this);
			loadTask.execute("GetGroupList");
		}
	}

	/**
	 * These lifecycle overrides only call the superclass.
	 */
	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onStart() {
		super.onStart();
	}

	@Override
	public void onStop() {
		super.onStop();
	}
}
