/*
 * School picker. search() runs once when the screen opens and again through SchoolActionListener
 * on the search button. It clears the current results, sets the tip text and starts a SchoolTask
 * with action GetList. Row taps go to SchoolItemClickListener. The list does not scroll by itself.
 */
package com.velmelor;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.bc.adapter.SchoolListAdapter;
import com.bc.netcore.ResponseResult;
import com.bc.widget.ClearEditText;
import com.bc.widget.CustomListView;
import com.bc.widget.LoadingDialog;
import com.bc.widget.MessageDialog;

import java.util.ArrayList;
import java.util.List;

/**学校选择页面*/
public class SchoolActivity  extends BaseActivity{	

	View.OnClickListener backClick = new SchoolBackListener(this);
	View.OnClickListener searchClick = new SchoolActionListener(this);
	TextView tipText;
	CustomListView schoolList;
	MessageDialog alertDialog;
	SchoolListAdapter schoolAdapter;
	private ImageView searchButton;
	private ClearEditText searchEdit;
	private InputMethodManager inputMethodManager;
	Context context;
	LoadingDialog loadingDialog;
	/**
	 * Trimmed search text; search() rewrites it on each call.
	 */
	String keyword = "";
	String regionId = "58";
	String schoolType = "0";
	ResponseResult response = new ResponseResult();
	ResponseResult listResponse = new ResponseResult();
	List schools = new ArrayList();
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState); 
		context = this;
		setContentView(R.layout.activity_school);
		
		searchEdit = (ClearEditText) findViewById(R.id.edit_search);
		searchButton = (ImageView) findViewById(R.id.searchBt);
		tipText = (TextView) findViewById(R.id.TipText);
		schoolList = (CustomListView) findViewById(R.id.listView);
		inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);

		searchButton.setOnClickListener(searchClick);
		schoolList.setEnableScroll(false);
		schoolList.setVisibility(View.VISIBLE);
		schoolList.setOnItemClickListener(new SchoolItemClickListener(this));
		search();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return super.onKeyDown(keyCode, event);
	}

	
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			// 隐藏软键盘
			if (getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
				inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
						InputMethodManager.HIDE_NOT_ALWAYS);
			}
		}
		return super.onTouchEvent(event);
	}

	/**
	 * An empty keyword shows the "nearby" tip, any other text the "searched" tip. regionId is set
	 * back to "58" on every call.
	 */
	protected void search() {

		keyword = searchEdit.getText().toString().trim();
		if (TextUtils.isEmpty(keyword)){
			tipText.setText("附近的学校");
		}else{
			tipText.setText("搜索的学校");
		}
		regionId = "58";
		
		
		// schoolAdapter is only touched when results exist. On the first call from onCreate the
		// list is still empty, so an adapter not yet created is never reached.
		if (schools != null && schools.size() > 0) {
			schools.clear();
			schoolAdapter.notifyDataSetChanged();
		}	
		
		new SchoolTask(this).execute(new String[]{"GetList"});
	}
		
}
