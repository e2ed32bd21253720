/*
 * Paged list of replies for the project given by the ProjectID extra. onCreate sets up the
 * pull-to-refresh list with a ReplyListScrollListener and a ReplyLoadMoreListener and puts the
 * placeholder into its loading state. It then starts ProjectReplyTask twice, for "GetProjectInfo"
 * and "GetReplyList". The paging fields and replies are package-private for the classes of this
 * package that receive this activity. showProject sets the header title from the loaded project.
 */
package com.velmelor;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.bc.adapter.ProjectReplyAdapter;
import com.bc.bean.Project;
import com.bc.netcore.ResponseResult;
import com.bc.widget.LoadingDataLayout;
import com.bc.widget.RTPullListView;

import java.util.ArrayList;
import java.util.List;

/*
 * 回复列表页
 */
public class ProReplyMoreActivity extends BaseActivity {

	Context context;
	//请求返回结果
	ResponseResult projectResult;
	ResponseResult replyResult = new ResponseResult();
	
	LoadingDataLayout noDataLayout;
	View footerView;  //尾部view
	RTPullListView replyList;
	ProjectReplyAdapter replyAdapter;
	
	int projectId = 0;   //项目ID
	/**
	 * Pages are counted from 1, and onCreate resets pageIndex to 1 before the first reply request.
	 */
	int pageIndex = 1;   
	int pageCount = 0;
	
	boolean loading = false;     //是否加载
	boolean refreshing = false;  //是否为刷新状态
	
	
	//回复列表
	List replies = new ArrayList();
	Project project;
	
	private TextView titleView;
	private ImageView backImage;
	
	
	
	/*------------------------------ 所有事件处理  ------------------------------*/
	// 滚动函数
	private AbsListView.OnScrollListener scrollListener = new ReplyListScrollListener(this);
	// 返回事件监听
	private View.OnClickListener backListener = new ReplyRetryClickListener(this);
	
	
	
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
		context = this;
		
		projectId = getIntent().getIntExtra("ProjectID", 0);
		// A missing or zero ProjectID skips all view setup and calls exitToMain instead.
		if (projectId == 0) {
			exitToMain();
		} else {
			setContentView(R.layout.activity_p_reply_more);
			
			titleView = (TextView) findViewById(R.id.projectTitleText);
			backImage = (ImageView) findViewById(R.id.backBt);
			noDataLayout = (LoadingDataLayout) findViewById(R.id.noDataRL);
			// The reply list is looked up under the groupListView id of its own layout.
			replyList = (RTPullListView) findViewById(R.id.groupListView);
			replyList.setShowLastUpdate(false);
			replyList.setVisibility(View.VISIBLE);
			
			footerView = LayoutInflater.from(this).inflate(R.layout.pulllist_footer, null);
			
			replyList.setOnScrollListener(scrollListener);
			replyList.setonRefreshListener(new ReplyLoadMoreListener(this));
			
			// The placeholder stays in its loading state while the first requests run.
			noDataLayout.showLoading();
			pageIndex = 1;
			// The back image is wired to a ReplyRetryClickListener built with this activity.
			backImage.setOnClickListener(backListener);
			
			// Project info and the first page of replies are requested as two separate task runs,
			// started one after the other.
			new ProjectReplyTask(this).execute(new String[]{"GetProjectInfo"});
			new ProjectReplyTask(this).execute(new String[]{"GetReplyList"});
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
