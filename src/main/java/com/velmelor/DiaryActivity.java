/*
 * Shows a paged diary list with an "all" tab and a "my" tab, pull-to-refresh and item clicks.
 * Scrolling, tab changes, refresh and taps are handled by separate listener classes that each
 * receive this activity. loadDiaries sets the request for the chosen mode and starts
 * LoadDiaryListTask; refreshDiaries resets paging and the cached rows, then starts the same task.
 * The listeners and the task share pageIndex, totalCount, the loading and refreshing flags,
 * diaryList and requestParams.
 */
package com.velmelor;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.bc.adapter.DiaryAdapter;
import com.bc.netcore.RequestParams;
import com.bc.netcore.ResponseResult;
import com.bc.widget.ActionClickListener;
import com.bc.widget.RTPullListView;

import java.util.ArrayList;
import java.util.List;

public class DiaryActivity extends BaseActivity {

	Context context;
	private TextView titleText;
	private TextView createButton;
	private ImageView backButton;
	RadioButton allTab, myTab;
	TextView noDataText;
	View footerView;
	RTPullListView listView;
	DiaryAdapter diaryAdapter;
	ResponseResult result = new ResponseResult();
	List diaryList = new ArrayList();
	/**
	 * Paging starts at 1, and refreshDiaries resets it to 1.
	 */
	int pageIndex = 1;
	private RadioGroup tabGroup;
	private int isMyMode = 0;
	int totalCount = 0;
	boolean loading = false, refreshing = false;
	/**
	 * Reused for every request. Only loadDiaries sets its controller, action and params, so a
	 * refresh repeats the last query from page 1.
	 */
	RequestParams requestParams = new RequestParams();
	private android.view.View.OnClickListener backListener = new DiaryBackClickListener(
			this);
	private ActionClickListener createListener = new OpenCreateDiaryClickListener(
			this);

	private RadioGroup.OnCheckedChangeListener tabListener = new DiaryFilterChangeListener(
			this);

	private AbsListView.OnScrollListener scrollListener = new DiaryScrollListener(
			this);

	private AdapterView.OnItemClickListener itemClickListener = new DiaryItemClickListener(
			this);

	private void loadDiaries() {
		noDataText.setVisibility(TextView.GONE);
		requestParams.setController("diary");
		// An "IsMy" extra of 1 checks the "my" tab and asks for "mylist"; any other value asks for
		// "list".
		if (isMyMode == 1) {
			myTab.setChecked(true);
			requestParams.setAction("mylist");
		} else {
			requestParams.setAction("list");
		}
		// Old params are cleared so only memberid remains before the task adds anything.
		requestParams.getParams().clear();
		requestParams.addParam("memberid", member.getId() + "");
		// The footer is added before the request starts so it shows while rows are loading.
		listView.addFooterView(footerView);
		if(diaryAdapter == null) {
			listView.setAdapter(null);
		}
		new LoadDiaryListTask(this).execute(new String[] { "GetDiaryList" });
	}

	final void refreshDiaries() {
		noDataText.setVisibility(TextView.GONE);
		pageIndex = 1;
		loading = false;
		// Stale rows are cleared and the adapter notified before reloading. A non-empty list is
		// assumed to already have an adapter.
		if (diaryList != null && diaryList.size() > 0) {
			diaryList.clear();
			diaryAdapter.notifyDataSetChanged();
		}
		listView.addFooterView(footerView);

		new LoadDiaryListTask(this).execute(new String[] { "GetDiaryList" });

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
		isMyMode = getIntent().getIntExtra("IsMy", 0);
		setContentView(R.layout.activity_diary);
		titleText = (TextView) findViewById(R.id.titleText);
		noDataText = (TextView) findViewById(R.id.noDataText);
		backButton = (ImageView) findViewById(R.id.backBt);
		createButton = (TextView) findViewById(R.id.createBt);
		tabGroup = (RadioGroup) findViewById(R.id.rg_tab);
		allTab = (RadioButton) findViewById(R.id.tab_all);
		myTab = (RadioButton) findViewById(R.id.tab_my);
		footerView = LayoutInflater.from(context).inflate(
				R.layout.pulllist_footer, null);
		listView = (RTPullListView) findViewById(R.id.diaryListView);
		listView.setVisibility(View.VISIBLE);
		listView.setOnScrollListener(scrollListener);
		listView.setShowLastUpdate(false);
		listView.setonRefreshListener(new DiaryRefreshListener(this));
		listView.setOnItemClickListener(itemClickListener);
		tabGroup.setOnCheckedChangeListener(tabListener);
		// Runs after the list view, footer and listeners are set up, because loadDiaries uses
		// them.
		loadDiaries();
		backButton.setOnClickListener(backListener);
		createButton.setOnClickListener(createListener);

	}

	/**
	 * These lifecycle overrides only call through to super.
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
