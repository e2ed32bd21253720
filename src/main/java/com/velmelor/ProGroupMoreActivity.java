/*
 * Paged list of a project's groups, for the project given by the ProjectID extra. onCreate sets up
 * the pull-to-refresh list with its scroll, refresh and item listeners and puts the placeholder
 * into its loading state. It then starts two ProGroupMoreTask runs: "GetProjectInfo" and
 * "GetGroupList". The paging state (pageIndex, pageCount, loading, refreshing) and groups are
 * package-private, reachable from the listener and task classes of this package that receive this
 * activity. showProject puts the project's title in the header.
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

import com.bc.adapter.GroupAdapter;
import com.bc.bean.Project;
import com.bc.netcore.ResponseResult;
import com.bc.widget.LoadingDataLayout;
import com.bc.widget.RTPullListView;

import java.util.ArrayList;
import java.util.List;

/*
 * 分组列表页
 */
public class ProGroupMoreActivity extends BaseActivity {

	Context activity;
	//请求返回结果
	ResponseResult projectResponse;   
	ResponseResult groupResponse = new ResponseResult();
	
	int projectId = 0;   //项目ID
	/**
	 * Pages are counted from 1, and onCreate resets pageIndex to 1 before the first list request.
	 */
	int pageIndex = 1;   
	int pageCount = 0;
	boolean loading = false;     //是否加载
	boolean refreshing = false;  //是否为刷新状态
	
	LoadingDataLayout noDataLayout;
	View footerView;  //尾部view
	RTPullListView groupList;
	GroupAdapter groupAdapter;
	
	
	List groups = new ArrayList();
	Project project;
	
	private TextView titleView;
	private ImageView backImage;
	
	
	
	/*------------------------------ 事件处理  ------------------------------*/
	// 滚动函数
	private AbsListView.OnScrollListener scrollListener = new ProGroupMoreScrollListener(this);
	// 返回事件监听
	private View.OnClickListener backListener = new ProGroupMoreClickListener(this);
	// 分组信息
	private AdapterView.OnItemClickListener itemClickListener = new ProGroupMoreItemClickListener(this);
	
	/*------------------------------ 数据显示处理  ------------------------------*/
	/**
	 * 显示项目
	 */
	final void showProject() {
		// Does nothing until project has been set.
		if (project != null) {
			titleView.setText(project.getTitle());
		}
	}
	
	
	
	/*------------------------------ 页面初始化  ------------------------------*/	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		activity = this;
		
		projectId = getIntent().getIntExtra("ProjectID", 0);
		// A missing or zero ProjectID skips all view setup and calls exitToMain instead.
		if (projectId == 0) {
			exitToMain();
		} else {
			setContentView(R.layout.activity_p_group_more);
			
			titleView = (TextView) findViewById(R.id.projectTitleText);
			backImage = (ImageView) findViewById(R.id.backBt);
			noDataLayout = (LoadingDataLayout) findViewById(R.id.noDataRL);
			groupList = (RTPullListView) findViewById(R.id.groupListView);
			groupList.setShowLastUpdate(false);
			groupList.setVisibility(View.VISIBLE);
			
			footerView = LayoutInflater.from(this).inflate(R.layout.pulllist_footer, null);
			
			groupList.setOnScrollListener(scrollListener);
			groupList.setonRefreshListener(new ProGroupLoadMoreListener(this));
			groupList.setOnItemClickListener(itemClickListener);
			
			// The placeholder shows its loading state while the first requests run.
			noDataLayout.showLoading();
			pageIndex = 1;
			backImage.setOnClickListener(backListener);
			
			// Project info and the first page of groups are requested as two separate task runs,
			// started one after the other.
			new ProGroupMoreTask(this).execute(new String[]{"GetProjectInfo"});
			new ProGroupMoreTask(this).execute(new String[]{"GetGroupList"});
		}
	}
	

	
	/**
	 * This and the three lifecycle overrides below only delegate to BaseActivity and add no work
	 * of their own.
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
