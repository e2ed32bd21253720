/*
 * Shows the ranking list for the contest given by the ProjectID extra. With no id (0), it leaves
 * for the main screen. Otherwise it binds the views, wires back and refresh, and loads the list at
 * once. The refresh button is handled by RankRefreshClickListener, which gets this activity.
 */
package com.velmelor;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bc.adapter.ProjectRankAdapter;
import com.bc.netcore.ResponseResult;
import com.bc.widget.ActionClickListener;
import com.bc.widget.CustomListView;
import com.bc.widget.LoadingDataLayout;

import java.util.ArrayList;
import java.util.List;

/**排行榜页面*/
public class ProjectRankActivity extends BaseActivity{

	Context context;
	private ImageView backButton;
	private TextView titleText;
	View contentView;
	View footerView;
	
	LoadingDataLayout noDataLayout;
	CustomListView rankListView;
	ProjectRankAdapter rankAdapter;
	List rankList = new ArrayList();
	/**
	 * 0 means the extra was missing; onCreate then skips all view setup.
	 */
	int projectId = 0;
	ResponseResult rankResult;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		context = this;
		
		projectId = getIntent().getIntExtra("ProjectID", 0);
		if (projectId==0){
			exitToMain();
		}else{
		
		setContentView(R.layout.activity_project_rank);
		
		titleText = (TextView)findViewById(R.id.titleText);
		noDataLayout = (LoadingDataLayout)findViewById(R.id.noDataRL);
		backButton = (ImageView)findViewById(R.id.backBt);
		backButton.setOnClickListener(backClickListener);		
		findViewById(R.id.refreshBt).setOnClickListener(new RankRefreshClickListener(this));
		
		rankListView = (CustomListView)findViewById(R.id.rankListView);
		loadList();
	}
	}
	
    
	private ActionClickListener backClickListener = new ActionClickListener(){
		@Override
		public void onActionClick(View v) {
			finish();
		}
	};
	
		
	/**
	 * Puts noDataLayout into its loading state before starting a ProjectRankTask with action
	 * GetList. onCreate calls it once, and it can run again for each refresh.
	 */
	void loadList(){
		noDataLayout.showLoading();
		new ProjectRankTask(this).execute(new String[]{"GetList"});
	}

	
}
