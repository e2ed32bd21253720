/*
 * Paged student list for one project group: onCreate checks ProjectID and GroupID, wires
 * RTPullListView with scroll, refresh and item listeners, shows a loading state and starts
 * StudentListTask. Paging state sits in package-visible fields such as pageIndex, loadedCount,
 * hasNoMore, isLoading and lastVisibleItem, which the listener and task classes reach through
 * their activity reference.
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

import com.bc.adapter.StudentActionListener;
import com.bc.adapter.StudentListAdapter;
import com.bc.netcore.ResponseResult;
import com.bc.widget.LoadingDataLayout;
import com.bc.widget.LoadingDialog;
import com.bc.widget.RTPullListView;

import java.util.ArrayList;
import java.util.List;

public class StudentListActivity extends BaseActivity {
	Context context;
	LoadingDataLayout loadingLayout;
	RTPullListView listView;
	StudentListAdapter listAdapter;
	ResponseResult listResponse,refreshResponse;
	LoadingDialog listLoader;
	//列表底部视图
	View footerView;
	List studentList;
	int projectId;
	int groupId;
	int pageIndex;
	int lastVisibleItem=0;
	private int firstPage=1;
	int loadedCount;
	boolean hasNoMore,isLoading;
	private TextView titleText,leftDayText;
	private ImageView backButton;
	private AbsListView.OnScrollListener scrollListener=new StudentListScrollListener(this);
	private View.OnClickListener backClickListener=new StudentListClickListener(this);
	StudentActionListener dataListener;
	private AdapterView.OnItemClickListener itemClickListener;
	/**
	 * Listeners are built here and in field initialisers, before onCreate, so they hold the
	 * activity but must not touch views until onCreate has bound them.
	 */
	public StudentListActivity(){
		listResponse=new ResponseResult();
		refreshResponse=new ResponseResult();
		studentList=new ArrayList();
		projectId=0;
		groupId=0;
		pageIndex=1;
		loadedCount=0;
		hasNoMore=false;
		isLoading=false;
		dataListener=new StudentInviteClickListener(this);
		itemClickListener=new StudentItemClickListener(this);
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context=this;
		Intent intent=getIntent();
		projectId=intent.getIntExtra("ProjectID", 0);
		groupId=intent.getIntExtra("GroupID", 0);
		// A missing extra reads as 0, so either id being absent sends the user back through
		// exitToMain without setting a layout.
		if(projectId==0||groupId==0){
			//传递数据为空，直接退出本页面
			exitToMain();
		}else{
			this.setContentView(R.layout.activity_student_list);
			titleText=(TextView)findViewById(R.id.titleText);
			leftDayText=(TextView)findViewById(R.id.leftDayText);
			backButton=(ImageView)findViewById(R.id.backBt);
			listView=(RTPullListView)findViewById(R.id.studentListView);
			listView.setVisibility(View.VISIBLE);
			// The footer is inflated with no parent and is not added to the list here.
			footerView= LayoutInflater.from(this).inflate(R.layout.pulllist_footer, null);
			loadingLayout=(LoadingDataLayout)findViewById(R.id.noDataRL);
			listView.setOnScrollListener(scrollListener);
			listView.setShowLastUpdate(false);
			listView.setonRefreshListener(new StudentListRefreshListener(this));
			listView.setOnItemClickListener(itemClickListener);
			// The loading state shows before the first request, and pageIndex is set to 1 so that
			// request fetches the first page.
			loadingLayout.showLoading();
			pageIndex=1;
			backButton.setOnClickListener(backClickListener);
			leftDayText.setText("");
			leftDayText.setVisibility(View.GONE);
			new StudentListTask(StudentListActivity.this).execute(new String[]{"GetStudentList"});
		}
	}
	/**
	 * These lifecycle overrides only call the superclass.
	 */
	@Override
	public void onStart() {
		super.onStart();
	}
	
	@Override
	public void onStop() {
		super.onStop();
	}
	
	@Override
	public void onPause() {
		super.onPause();
	}
	
	@Override
	public void onResume() {
		super.onResume();
	}
}
