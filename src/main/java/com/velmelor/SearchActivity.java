/*
 * Project search with a paged list. search() needs a non-empty trimmed keyword; it resets paging,
 * clears old results, shows the loading state and starts a SearchProjectTask with action
 * GetProjectList. Scrolling, pull-to-load and row taps are wired to SearchScrollListener,
 * SearchLoadMoreCallback and SearchItemClickListener. An empty keyword only shows a toast. A touch
 * outside the fields hides the keyboard.
 */
package com.velmelor;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.Toast;

import com.bc.adapter.HomeListAdapter;
import com.bc.bean.Project;
import com.bc.netcore.ResponseResult;
import com.bc.widget.ActionClickListener;
import com.bc.widget.ClearEditText;
import com.bc.widget.LoadingDataLayout;
import com.bc.widget.RTPullListView;

import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends BaseActivity{
	

	private ClearEditText searchEdit;
	private ImageView backButton;
	private ImageView searchButton;
	Context context;
	RTPullListView projectList;
	View footerView;
    LoadingDataLayout noDataLayout;
	HomeListAdapter projectAdapter;
	
	private InputMethodManager inputMethodManager;

	String keyword = "";
	ResponseResult response = new ResponseResult();
	List projects = new ArrayList();
	/**
	 * Pages count from 1; search() resets to 1 and each load-more step adds 1.
	 */
	int pageIndex = 1;
	int pageCount = 0;
	/**
	 * While false, scrolling to the end starts no further page load.
	 */
	boolean hasMore = false;	
	boolean isRefreshing = false;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
		setContentView(R.layout.activity_search);

		inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
		
		searchEdit = (ClearEditText)findViewById(R.id.edit_search);
		searchButton = (ImageView) findViewById(R.id.searchBt);
		backButton = (ImageView) findViewById(R.id.backBt);
		noDataLayout = (LoadingDataLayout)findViewById(R.id.noDataRL);
		
		backButton.setOnClickListener(backClick);
		searchButton.setOnClickListener(searchClick);
		
		// Inflated once here and added as a list footer while a next page loads.
		footerView = LayoutInflater.from(context).inflate(R.layout.pulllist_footer, null);
		
		projectList = (RTPullListView) findViewById(R.id.projectListView);
		projectList.setVisibility(View.VISIBLE);
		projectList.setOnScrollListener(new SearchScrollListener(this));
		projectList.setShowLastUpdate(false);
		projectList.setonRefreshListener(new SearchLoadMoreCallback(this));
		projectList.setOnItemClickListener(new SearchItemClickListener(this));
		
	}
	
	private View.OnClickListener backClick = new View.OnClickListener(){
		@Override
		public void onClick(View v) {
			finish();
		}
	};
	
	private ActionClickListener searchClick = new ActionClickListener() {
		@Override
		public void onActionClick(View v) {
			search();
		}
	};
	
	/**
	 * Opens ProjectInfoActivity with the id of the tapped project as the ProjectID extra.
	 */
	private AdapterView.OnItemClickListener itemClick = new AdapterView.OnItemClickListener() {	
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			if ((hasMore && position<projects.size()) || (!hasMore && position<(projects.size()+1))){
				Project temp = (Project)projects.get(position);
                Intent intent = new Intent(context,ProjectInfoActivity.class);
                intent.putExtra("ProjectID", temp.getId());
                startActivity(intent);
			}
		}
	};
	
	private AbsListView.OnScrollListener scrollListener = new AbsListView.OnScrollListener() {
		public void onScrollStateChanged(AbsListView view, int scrollState) {

		}

		// Loads the next page only when the last row is visible and all current projects fit on
		// screen. Example: 10 projects shown from row 0 gives total 10 = 0 + 10, size 10 = visible
		// 10 and 10 < 11, so page 2 is requested with the footer shown.
		public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
			if (hasMore) {
				if (totalItemCount == visibleItemCount + firstVisibleItem
						&& projects.size() == visibleItemCount
						&& totalItemCount < projects.size()+1) {
					pageIndex++;
					projectList.addFooterView(footerView);//显示加载中
					new SearchProjectTask(SearchActivity.this).execute(new String[]{"LoadMore"});
				}
			}
		}
	};
	

	
	final void search(){
		keyword = searchEdit.getText().toString().trim();
		if (TextUtils.isEmpty(keyword)){
			// The toast uses the application context, not the activity's.
			Toast.makeText(context.getApplicationContext(), "请输入关键词", Toast.LENGTH_LONG).show();
		}else{		
				pageIndex = 1;
				hasMore = false;
				// Clears and notifies only when results exist, so the adapter is not used before
				// the first results have arrived.
				if (projects != null && projects.size() > 0) {
					projects.clear();
					projectAdapter.notifyDataSetChanged();
				}				
				noDataLayout.showLoading();
				new SearchProjectTask(SearchActivity.this).execute(new String[]{"GetProjectList"});
		}
	}
	
		@Override
		public boolean onTouchEvent(MotionEvent event) {
			// On ACTION_DOWN, hides the keyboard if a focused view has a window token; the event
			// still goes to super.
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				// 隐藏软键盘
				if (getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
					inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
							InputMethodManager.HIDE_NOT_ALWAYS);
				}
			}
			return super.onTouchEvent(event);
		}
}
