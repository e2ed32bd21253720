/*
 * Lists messages in a pull-to-refresh list with four filter tabs. onCreate wires the list's
 * scroll, refresh and item listeners and the tab change listener, then loadList starts the first
 * load. refresh resets paging and clears the shown items before loading again. page, hasMore,
 * loading, listState and request are package-visible, so the listener and task classes built with
 * this activity can use them.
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

import com.bc.adapter.MessageListAdapter;
import com.bc.netcore.RequestParams;
import com.bc.netcore.ResponseResult;
import com.bc.widget.LoadingDataLayout;
import com.bc.widget.RTPullListView;

import java.util.ArrayList;
import java.util.List;

public class MessageActivity extends BaseActivity {

	private TextView titleText;
	
	RadioButton allTab;
	RadioButton newTab;
	RadioButton unreadTab;
	RadioButton readTab;
	private ImageView backButton;	
	RTPullListView messageListView;
	View footerView;
	LoadingDataLayout noDataLayout;
	MessageListAdapter messageAdapter;
	Context context;
	
	ResponseResult responseResult = new ResponseResult();
	List messages = new ArrayList();
	//页码
	int page = 1;
	//总数、起始页
	private int totalCount = 0,startPage = 1;
	
	private RadioGroup tabGroup;
	//列表状态
	int listState = 0;
	//是否底部包含更多内容
	boolean hasMore = false;
	boolean loading = false;
	//请求
	RequestParams request = new RequestParams();
	
    private View.OnClickListener backListener = new MessageBackClickListener(this);
	
	private RadioGroup.OnCheckedChangeListener tabChangeListener = new MessageFilterChangeListener(this);

	private AbsListView.OnScrollListener scrollListener = new MessageScrollListener(this);
	private AdapterView.OnItemClickListener itemClickListener = new MessageItemClickListener(this);
	
	/**
	 * Resets the one shared request object. Its controller and action are set, and params left
	 * from an earlier request are cleared, before the loading state is shown and the task runs.
	 */
	private void loadList() {
		request.setController("message");
		request.setAction("list");
		request.getParams().clear();
   		noDataLayout.showLoading();
		MessageListLoadTask dtask = new MessageListLoadTask(this);
		String[] task = {"GetMessageList"};
		dtask.execute(task);
	}
	
	/**
	 * Goes back to page 1 with hasMore false. Items are cleared and the adapter notified only when
	 * the list is non-empty. Unlike loadList, this leaves request unchanged.
	 */
	final void refresh() {
		//重置已加载数目，重新加载信息
		this.page = 1;
		this.hasMore = false;
		if(this.messages!=null && this.messages.size()>0) {
			messages.clear();
			messageAdapter.notifyDataSetChanged();
		}
		this.noDataLayout.showLoading();
		MessageListLoadTask ltask = new MessageListLoadTask(this);
		String[] ltasks = {"GetMessageList"};
		ltask.execute(ltasks);
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.context = this;
		setContentView(R.layout.activity_message);
		
		titleText = (TextView)findViewById(R.id.titleText);
		messageListView = (RTPullListView)findViewById(R.id.messageListView);
        messageListView.setShowLastUpdate(false);
        noDataLayout = (LoadingDataLayout)findViewById(R.id.noDataRL);
		footerView = LayoutInflater.from(this).
        		inflate(R.layout.pulllist_footer, null);  
        
		backButton = (ImageView)findViewById(R.id.backBt);
		backButton.setOnClickListener(backListener);
		
		messageListView.setVisibility(RTPullListView.VISIBLE);
		messageListView.setOnScrollListener(scrollListener);
		messageListView.setonRefreshListener(new MessageRefreshListener(this));
		messageListView.setOnItemClickListener(itemClickListener);
		
		tabGroup = (RadioGroup)findViewById(R.id.rg_tab);
		allTab = (RadioButton)findViewById(R.id.tab_all);
		newTab = (RadioButton)findViewById(R.id.tab_new);
		unreadTab = (RadioButton)findViewById(R.id.tab_noread);
		readTab = (RadioButton)findViewById(R.id.tab_read);
		tabGroup.setOnCheckedChangeListener(tabChangeListener);

		// The first load runs after all listeners are attached.
		this.loadList();
	}
		
	
	@Override
	public void onStart() {
		super.onStart();
	}

	@Override
	public void onStop() {
		super.onStop();
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onPause() {
		super.onPause();
	}
	
}
