/*
 * Shows one reply to a topic with its sub-replies and an input box for answering it. onCreate
 * requires the ProjectID, BBSID, BBSReplyID and BBSPosition extras, wires the listener objects,
 * and starts ReplyTask with "GetInfo". bindReply fills the header from bbsReply and parses the
 * embedded sub-reply JSON into a new SubReplyAdapter. A touch outside the views resets the reply
 * hint when the box is empty and hides the keyboard.
 */
package com.velmelor;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.bc.adapter.SubReplyAdapter;
import com.bc.bean.BbsReply;
import com.bc.netcore.ResponseResult;
import com.bc.util.DateTextUtils;
import com.bc.util.JsonUtils;
import com.bc.widget.ActionClickListener;
import com.bc.widget.CustomListView;
import com.bc.widget.CustomScrollView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public class BbsReplyActivity extends BaseActivity {

    Context context;//上下文
    ResponseResult infoResult;
    ResponseResult replyResult;
    ResponseResult sendResult;
    ResponseResult listResult;//子回复列表结果
    InputMethodManager inputMethodManager;

    SubReplyAdapter subReplyAdapter;//子回复信息适配器
    BbsReply bbsReply;//bbs回复信息
    List subReplyList = new ArrayList();//子回复信息列表

    private ImageView backBt,avatarImg;//返回按钮,头像图片
    private TextView memberNameText,genderText,groupNameText,contentText,createTimeText,depNameText;//名称,性别文本,群组名称文本,内容文本,时间文本,部门文本
    TextView replyCountText,replySentBt;//回复次数文本,回复发送按钮
    private CustomScrollView scrollV;//自定义滚动视图
    CustomListView subReplyListView;//子回复列表
    EditText replyEdit;//回复编辑框
    View replyLayout;//回复输入区域

    private int projectId = 0;//项目id
    int bbsId = 0;//bbsid信息
    long replyId = 0;
    int bbsPosition = 0;
    /**
     * Set back to 0 with the default hint by onTouchEvent whenever the reply box is empty.
     */
    int hintState = 0;
    private int pageNo = 1;//页码
    private int sortType = 0;//排序类型
    String replyContent = "";//回复内容
    int replyToMemberId = 0;//被回复的会员id

    private ActionClickListener replyInputListener = new ReplyInputClickListener(this);//回复输入点击监听
    private ActionClickListener sendListener = new SendReplyClickListener(this);//发送回复点击监听
    private View.OnFocusChangeListener focusListener = new FocusBackgroundListener(this);//回复编辑框焦点改变监听
    private AdapterView.OnItemClickListener replyItemListener = new ReplyItemClickListener2(this);//回复项目点击监听
    
    /**
     * Does nothing while bbsReply is null, so it can be called before the data arrives.
     */
    final void bindReply(){
		if(bbsReply != null){
			memberNameText.setText(bbsReply.getReplymembername());
			depNameText.setText(bbsReply.getDepname());
			contentText.setText(bbsReply.getContent());

	        // The reply time is formatted to text and parsed back into a date so that timeAgo can
	        // render relative wording.
	        String createTime = DateTextUtils.formatTimestamp(bbsReply.getReplytime(), "yyyy-MM-dd HH:mm:ss");
	        createTimeText.setText(DateTextUtils.timeAgo(DateTextUtils.parseDate(createTime, "yyyy-MM-dd HH:mm:ss")));
	        
	        ImageLoader.getInstance().displayImage("http://contest.example" + bbsReply.getAvatar(), avatarImg);

			try {
				// Each call replaces subReplyList and builds a new adapter; e.g. three parsed
				// sub-replies set the count text to "3". On a JSON error only a log line is
				// written, and the count and list keep their earlier values.
				subReplyList = (List) JsonUtils.parseList(bbsReply.getSublist(), List.class, BbsReply.class);
				replyCountText.setText(String.valueOf(subReplyList.size()));

				subReplyAdapter = new SubReplyAdapter(context, subReplyList);
				subReplyListView.setAdapter(subReplyAdapter);
			} catch (JSONException e) {
				Log.e("BbsReplyActivity", e.getMessage());
			}
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
		
		Intent intent = getIntent();
		projectId = intent.getIntExtra("ProjectID", 0);
		bbsId = intent.getIntExtra("BBSID", 0);
		replyId = intent.getLongExtra("BBSReplyID", 0);
		bbsPosition = intent.getIntExtra("BBSPosition", -1);
		
		// A missing extra gives its default: 0, or -1 for the position. Any one of these ends the
		// screen before a layout is set.
		if(projectId == 0 || bbsId == 0 || replyId == 0 || bbsPosition == -1){
			exitToMain();
		}else{
			setContentView(R.layout.activity_bbs_reply);
			
			inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			
			memberNameText = (TextView)findViewById(R.id.memberNameText);
			genderText = (TextView)findViewById(R.id.genderText);
			groupNameText = (TextView)findViewById(R.id.groupNameText);
			contentText = (TextView)findViewById(R.id.contentText);
			createTimeText = (TextView)findViewById(R.id.createTimeText);
			replyCountText = (TextView)findViewById(R.id.replyCountText);
			replySentBt = (TextView)findViewById(R.id.replySentBt);
			depNameText = (TextView)findViewById(R.id.depNameText);
			backBt = (ImageView)findViewById(R.id.backBt);
			avatarImg = (ImageView)findViewById(R.id.avatarImg);
			
			replyEdit = (EditText)findViewById(R.id.replyText);
			replyLayout = findViewById(R.id.replyLayout);
			scrollV = (CustomScrollView)findViewById(R.id.scrollV);
	        subReplyListView = (CustomListView)findViewById(R.id.subReplyListView);
	        
	        // Scrolling of the sub-reply list is turned off inside the outer CustomScrollView.
	        subReplyListView.setEnableScroll(false);
	        
			backBt.setOnClickListener(new BbsReplyBackClick(this));
			replyEdit.setOnFocusChangeListener(focusListener);
			replySentBt.setOnClickListener(sendListener);
			subReplyListView.setOnItemClickListener(replyItemListener);

			new ReplyTask(this).execute(new String[]{"GetInfo"});
		}
	}

	// 点击键盘外部
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			if (getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
				// The hint is reset only when the trimmed text is empty. A partly written reply
				// keeps its current hint and hintState.
				if(TextUtils.isEmpty(replyEdit.getText().toString().trim())) {
					hintState = 0;
					replyEdit.setHint("请输入您的回复");
				}
				
				inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
			}
		}
		return super.onTouchEvent(event);
	}
}
