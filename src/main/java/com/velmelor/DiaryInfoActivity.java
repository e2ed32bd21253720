/*
 * Shows one research diary entry. onCreate reads the DiaryID extra, binds the views and listener
 * objects, then starts a DiaryInfoTask with the "GetDiaryInfo" action. fillViews copies fields
 * from the shared diaryJson object into the text views and builds the attachment grid and reply
 * list from its nested JSON lists, so diaryJson must be set before fillViews is called. Touches
 * that reach the activity hide the soft keyboard. Back, reply and attachment clicks each go to a
 * separate listener object that is given this activity.
 */
package com.velmelor;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.bc.adapter.DiaryDocAdapter;
import com.bc.adapter.DiaryReplyAdapter;
import com.bc.bean.DiaryDoc;
import com.bc.bean.DiaryReply;
import com.bc.netcore.ResponseResult;
import com.bc.util.DateTextUtils;
import com.bc.util.FileDownloader;
import com.bc.util.JsonUtils;
import com.bc.widget.ActionClickListener;
import com.bc.widget.CustomListView;
import com.bc.widget.ConfirmDialog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 研究日记详情
 *
 */
public class DiaryInfoActivity extends BaseActivity {
	Context context;
	private TextView titleText;
	private TextView projectTitleText;
	private TextView groupTitleText;
	private TextView diaryTitleText;
	private TextView memberTypeText;
	private TextView nameText;
	private TextView replyButton;
	private TextView dateTimeText;
	private TextView replyCountText;
	private TextView docCountText;
	private TextView contentText;
	private ImageView backButton;
	private GridView docGrid;
	CustomListView replyListView;
	EditText replyEdit;
	
	ScrollView scrollView;
	InputMethodManager inputMethodManager;
	ConfirmDialog loadingView;
	FileDownloader dataRequester;
	
	/**
	 * These result holders, the two lists and diaryJson are package-visible, so the task and
	 * listener classes in this package that receive this activity can reach them.
	 */
	ResponseResult infoResult=new ResponseResult();
	ResponseResult replyResult=new ResponseResult();
	List docList=new ArrayList();
	List replyList=new ArrayList();
	JSONObject diaryJson;
	
	private DiaryDocAdapter docAdapter;
	DiaryReplyAdapter replyAdapter;
	String title;
	/**
	 * Zero means no DiaryID extra was passed, and onCreate then leaves the page.
	 */
	int diaryId=0;

	
	/**
	 * 填充页面数据
	 */
	final void fillViews(){
		// Each getString below throws JSONException when its key is missing. One absent key stops
		// the filling at that point, the views after it keep their layout text, and the catch only
		// logs the message.
		JSONObject item=diaryJson;
		try{
			if(item!=null){
				projectTitleText.setText(item.getString("projecttitle"));
				groupTitleText.setText(item.getString("grouptitle"));
				diaryTitleText.setText(item.getString("title"));
				// Maps the member type code: "1" shows 学生, "2" 指导教师 and "3" 企业导师. Any other
				// non-empty value keeps type at -1, matches no case and leaves the text unchanged.
				// Only an empty value shows 未知.
				if(!TextUtils.isEmpty(item.getString("membertype"))){
					String memberType=item.getString("membertype");
					int type=-1;
					switch(memberType){
					case "1":
						type=0;
						break;
					case "2":
						type=1;
						break;
					case "3":
						type=2;
						break;
					}
					switch(type){
					case 0:
						memberTypeText.setText("学生");
						break;
					case 1:
						memberTypeText.setText("指导教师");
						break;
					case 2:
						memberTypeText.setText("企业导师");
						break;
					}
				}
				else{
					memberTypeText.setText("未知");
				}
				nameText.setText(diaryJson.getString("membername"));
				// createtime is formatted by DateTextUtils.formatTimestamp with the pattern
				// yyyy.MM.dd.
				dateTimeText.setText(DateTextUtils.formatTimestamp(diaryJson.getString("createtime"), "yyyy.MM.dd"));
				replyCountText.setText(diaryJson.getString("replycount"));
				docCountText.setText(diaryJson.getString("doccount"));
				contentText.setText(diaryJson.getString("content"));
				// doclist is a JSON string parsed into DiaryDoc items. An empty string keeps
				// docList as it was and builds no grid.
				String doc=diaryJson.getString("doclist");
				if(!TextUtils.isEmpty(doc)){
					docList=(List)JsonUtils.parseList(doc, List.class,DiaryDoc.class);
					if(docList.size()>0){
						//附件
						DisplayMetrics dm = new DisplayMetrics();  
						getWindowManager().getDefaultDisplay().getMetrics(dm);  
						float density  = dm.density;  
						// The grid is sized so every attachment fits in one row. Each attachment
						// takes 64 dp, a 60 dp column plus room for spacing, converted to pixels
						// by the density. For 3 attachments at density 2.0 the grid is 64*3*2 =
						// 384 px wide with 120 px columns.
						int allWidth = (int) (64*docList.size()*density);  
						LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(allWidth, LinearLayout.LayoutParams.MATCH_PARENT);  	        
						docGrid.setLayoutParams(params);  
						int columnWidth = (int)(60*density);
						docGrid.setColumnWidth(columnWidth);  
						docGrid.setHorizontalSpacing(2);  
						docGrid.setStretchMode(GridView.NO_STRETCH);  
						// One column per attachment, together with NO_STRETCH, keeps all items on
						// a single horizontal row instead of wrapping them.
						docGrid.setNumColumns(docList.size());
						docAdapter=new DiaryDocAdapter(context,docList);
						docGrid.setAdapter(docAdapter);
					}
				}
				String reply=diaryJson.getString("replylist");
				if(!TextUtils.isEmpty(reply)){
					// The replies follow the same rule: an empty string or an empty parsed list
					// leaves the reply list view without a new adapter.
					replyList=(List)JsonUtils.parseList(reply, List.class,DiaryReply.class);
					if(replyList.size()>0){
						replyAdapter=new DiaryReplyAdapter(context,replyList);
						replyListView.setAdapter(replyAdapter);
					}
				}
			}
		}catch(JSONException e){
			Log.e("DiaryInfoActivity",e.getMessage());
		}
	}
	
	private View.OnClickListener backClickListener=new DiaryInfoBackClickListener(this);
	
	private ActionClickListener replyClickListener=new PostReplyClickListener(this);

	private AdapterView.OnItemClickListener docItemClickListener=new DiaryAttachmentClickListener(this);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context=this;
		// A missing extra yields 0. The user is then sent away before any layout is set, so the
		// view fields stay null in that case.
		diaryId=getIntent().getIntExtra("DiaryID",0);
		if(diaryId==0){
			exitToMain();
		}
		else{
			setContentView(R.layout.activity_diary_info);
			titleText=(TextView)findViewById(R.id.titleText);
			
			projectTitleText=(TextView)findViewById(R.id.projectTitleText);
			groupTitleText=(TextView)findViewById(R.id.groupTitleText);
			diaryTitleText=(TextView)findViewById(R.id.diaryTitleText);
			memberTypeText=(TextView)findViewById(R.id.memberTypeText);
			nameText=(TextView)findViewById(R.id.nameText);
			dateTimeText=(TextView)findViewById(R.id.dateTimeText);
			replyCountText=(TextView)findViewById(R.id.replyCountText);
			docCountText=(TextView)findViewById(R.id.docCountText);
			contentText=(TextView)findViewById(R.id.contentText);
			replyListView=(CustomListView)findViewById(R.id.replyListView);
			replyListView.setEnableScroll(false);
			replyButton=(TextView)findViewById(R.id.replyBt);
			replyEdit=(EditText)findViewById(R.id.replyText);
			backButton=(ImageView)findViewById(R.id.backBt);
			docGrid=(GridView)findViewById(R.id.docGrid);
			docGrid.setOnItemClickListener(docItemClickListener);
			backButton.setOnClickListener(backClickListener);
			inputMethodManager=(InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
			scrollView=(ScrollView)findViewById(R.id.scrollLay);
			replyButton.setOnClickListener(replyClickListener);

			//数据初始化
			DiaryInfoTask loadTask=new DiaryInfoTask(this);
			// Loading starts only after every view and listener is bound, because fillViews writes
			// into these fields.
			loadTask.execute(new String[]{"GetDiaryInfo"});
		}
	}
	
	/**
	 * Activity.onTouchEvent only receives touches that no view consumed, so a tap on empty space
	 * hides the keyboard. The focused view must still have a window token for the hide call.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event){
		//隐藏键盘
		if(event.getAction()==MotionEvent.ACTION_DOWN){
			View view=getCurrentFocus();
			if(view!=null&&view.getWindowToken()!=null){
				inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),InputMethodManager.HIDE_NOT_ALWAYS);
			}
		}
		return super.onTouchEvent(event);
	}
	
	/**
	 * These lifecycle overrides only call the superclass.
	 */
	@Override
	public void onPause(){
		super.onPause();
	}
	
	@Override
	public void onResume(){
		super.onResume();
	}
	
	@Override
	public void onStart(){
		super.onStart();
	}
	
	@Override
	public void onStop(){
		super.onStop();
	}
	
}
