/*
 * Shows one topic in full: author, gender badge, source group, content, relative time, images and
 * likes, plus a reply list and a reply box. onCreate needs a non-zero BBSID extra. It wires the
 * listeners, starts two BbsInfoTask runs ("GetInfo" and "GetBbsReplyList"), and registers a
 * receiver for "BR_BBSAddSubReply", which onDestroy unregisters. bindBbsInfo fills the header from
 * the bbs field, then calls bindPraises, which redraws the like icon and at most five liker
 * avatars from praiseList.
 */
package com.velmelor;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TableRow;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.bc.adapter.BbsImageAdapter;
import com.bc.adapter.BbsReplyAdapter2;
import com.bc.adapter.ImageGridClickListener;
import com.bc.bean.Bbs;
import com.bc.bean.BbsImg;
import com.bc.bean.BbsPraise;
import com.bc.netcore.ResponseResult;
import com.bc.util.DateTextUtils;
import com.bc.util.JsonUtils;
import com.bc.widget.ActionClickListener;
import com.bc.widget.CustomGridView;
import com.bc.widget.CustomListView;
import com.bc.widget.CustomScrollView;
import com.bc.widget.ScrollListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public class BbsInfoActivity extends BaseActivity{

    Context context;//上下文
    ResponseResult infoResponse;
    ResponseResult replyListResponse;
    ResponseResult praiseResponse;
    InputMethodManager inputMethodManager;

    BbsReplyAdapter2 replyAdapter;//bbs信息回复适配器
    List replies = new ArrayList();//bbs信息回复
    List praiseList;//bbs信息点赞列表
    Bbs bbs;//bbs信息
    private ScrollListener scrollListener = new ReplyScrollListener(this);//滚动监听
    private View.OnFocusChangeListener focusListener = new ReplyFocusListener(this);//回复编辑框焦点改变

    private ImageGridClickListener imageClickListener = new ImageClickCallback(this);//图片点击
    private ImageView backBt, avatarImg, optBt, oImg, praiseBt;
    private TextView genderText,memberNameText,groupNameText,contentText,createTimeText,depNameText;
    private TextView replyBt, praiseCountText;
    private CustomScrollView scrollV;
    private CustomGridView imgGrid;
    private TableRow praiseGrid;
    CustomListView replyListView;
    EditText replyEdit;
    View replyLayout;//回复输入区域
    TextView replyCountText,replySortText,replySentBt;
    
    ResponseResult subReplyResponse;//子回复结果
    ResponseResult replyResponse;//发送回复结果

    int projectId = 0;//项目id
    int bbsId = 0;//bbsid信息
    /**
     * -1 when the BBSPosition extra is missing.
     */
    int bbsPosition = 0;//bbs信息位置
    int position = 0;//子回复有更新的回复位置
    long replyId = 0;//子回复有更新的回复id
    String replyContent = "";//回复内容
    /**
     * Derived in bindBbsInfo: any non-zero ispraise value counts as liked, and updatePraiseIcon
     * reads it to pick the icon.
     */
    boolean isPraised = false;//是否点赞
    int page = 1;
    boolean isLastPage = false;//是否已到最后一页

    private BroadcastReceiver receiver;//广播接收器
    private int replySortMode = 0;//回复分类方式
    int sortOrder = 1;//回复排序
    long lastId = 0;//bbs信息最后信息id
    boolean isLoading = false;//是否正在加载
    boolean isReplying = false;//是否回复
    String keyword = "";//关键字

    private ActionClickListener praiseListener = new PraiseClick(this);//点赞监听
    private ActionClickListener groupInfoListener = new GroupInfoClick(this);
    private ActionClickListener replyInputListener = new ReplyInputClick(this);
    private ActionClickListener sortListener = new SortToggleClick(this);
    private ActionClickListener sendListener = new ReplySendClick(this);

    private AdapterView.OnItemClickListener replyItemListener = new ReplyItemClickListener(this);
    
    /**
     * Inflates one avatar cell with praiseGrid as layout parent but without attaching it, so that
     * bindPraises can add it at an explicit index.
     */
    private View getPraiseView(BbsPraise praise, int position){
    	View un;
    	LayoutInflater li = LayoutInflater.from(context);
    	
    	un = li.inflate(R.layout.bbs_praise_list_item, praiseGrid, false);
    	ImageView img = (ImageView)un.findViewById(R.id.img);
    	
    	if(!TextUtils.isEmpty(praise.getAvatar())){
    		// The avatar field holds a path that is appended to a fixed server prefix. An empty
    		// path uses the bundled avatar drawable instead.
    		ImageLoader.getInstance().displayImage("http://contest.example" + praise.getAvatar(), img);
    	}else{
    		img.setImageResource(R.drawable.avatar);
    	}

    	return un;
    }
    
    /**
     * Collects each image's URL in list order and opens SpaceImageDetailActivity at the given
     * position. The start location sent is the screen centre, e.g. 540 and 960 on a 1080x1920
     * display, together with the given width and height.
     */
    final void showImageDetail(int position, List<BbsImg> imageList, int locationX, int locationY, int width, int height){
		Intent intent = new Intent(this, SpaceImageDetailActivity.class);
		List<String> imgUrlList = new ArrayList<String>();
		
		for (BbsImg img : imageList) {
			imgUrlList.add(img.getImg());
		}
		
		WindowManager manager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		DisplayMetrics metrics = new DisplayMetrics();
		manager.getDefaultDisplay().getMetrics(metrics);
		int screenWidth = metrics.widthPixels;
		int screenHeight = metrics.heightPixels;
		
		intent.putExtra("images", (ArrayList<String>) imgUrlList);
		intent.putExtra("position", position);
		intent.putExtra("locationX", screenWidth/2);
		intent.putExtra("locationY", screenHeight/2);
		intent.putExtra("width", width);
		intent.putExtra("height", height);

		startActivity(intent);
		// Turns off the default activity transition for the detail screen.
		overridePendingTransition(0, 0);
	}
	
		
		//绑定
		final void bindBbsInfo(){
			// Does nothing while bbs is null. Otherwise it also overwrites projectId with the
			// topic's project id.
			if(bbs != null){
				memberNameText.setText(bbs.getMembername());
				projectId = bbs.getProjectid();
				// Gender value 1 selects the blue male badge; any other number selects the red
				// female badge.
				if(Integer.valueOf(bbs.getGender()) == 1){
					genderText.setText("男");
					genderText.setBackgroundResource(R.drawable.blue_full_background_cl);
			    	genderText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.boy, 0, 0, 0);
				}else{
					genderText.setText("女");
					genderText.setBackgroundResource(R.drawable.red_full_background_cl);
			    	genderText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.girl, 0, 0, 0);
				}
				depNameText.setText(bbs.getDepname());
				contentText.setText(bbs.getContent());
				
				// The source line shows only when isshowgroup is 1. Individual topics show
				// invtitle with no click action, and group topics show the group name and open
				// group info on click.
				if(bbs.getIsshowgroup() == 1){
					if (bbs.getIsindividual() == 1){
						groupNameText.setText(Html.fromHtml("<font color='#69b4ff'>来自&#183;</font>" + bbs.getInvtitle()));
					} else {
						groupNameText.setText(Html.fromHtml("<font color='#69b4ff'>来自&#183;</font>" + bbs.getGroupname()));
						groupNameText.setOnClickListener(groupInfoListener);
					}
					groupNameText.setVisibility(View.VISIBLE);
				}else{
					groupNameText.setVisibility(View.GONE);
				}

				replyCountText.setText("评论" + bbs.getReplycount());

		        // The timestamp is formatted to text and parsed back into a date before timeAgo
		        // produces the relative wording.
		        String createTime = DateTextUtils.formatTimestamp(bbs.getCreatetime(), "yyyy-MM-dd HH:mm:ss");
		        createTimeText.setText(DateTextUtils.timeAgo(DateTextUtils.parseDate(createTime, "yyyy-MM-dd HH:mm:ss")));
		        
		        ImageLoader.getInstance().displayImage("http://contest.example" + bbs.getAvatar(), avatarImg);
		        
		        isPraised = bbs.getIspraise() != 0;
		        
		        try {
					// Images and likes arrive as JSON strings. On a parse error only a log line is
					// written, so the image views keep their state and the like button is not
					// wired.
					List imgList = (List) JsonUtils.parseList(bbs.getImglist(), List.class, BbsImg.class);
					praiseList = (List) JsonUtils.parseList(bbs.getPraiselist(), List.class, BbsPraise.class);

					// More than one image uses the grid adapter, exactly one uses the single oImg
					// view, and none hides both.
					if(imgList.size() > 1){
						//多张图片
						oImg.setVisibility(View.GONE);
						imgGrid.setVisibility(View.VISIBLE);
						
				        BbsImageAdapter adapter = new BbsImageAdapter(context, imgList);
				        adapter.setListener(imageClickListener);
				        imgGrid.setAdapter(adapter);
					}else if(imgList.size() == 1){
						//单张图片
						imgGrid.setVisibility(View.GONE);
			            oImg.setVisibility(View.VISIBLE);

			            ImageLoader.getInstance().displayImage("http://contest.example" + ((BbsImg)imgList.get(0)).getImg(), oImg);
			            
			            if(imageClickListener != null){
			            	int [] location = new int[2];
			            	// The on-screen position is read at bind time and handed to
			            	// ImagePreviewClick together with the image list.
			            	oImg.getLocationOnScreen(location);
			            	oImg.setOnClickListener(new ImagePreviewClick(this, imgList, location));
			            }
					}else{
						imgGrid.setVisibility(View.GONE);
			            oImg.setVisibility(View.GONE);
					}

					praiseBt.setOnClickListener(praiseListener);
					bindPraises();
				} catch (JSONException e) {
					Log.e("BbsListAdapter", e.getMessage());
				}
			}
		}
		
		/**
		 * Needs praiseList to be set, which bindBbsInfo does before calling this. Example: 8 likes
		 * show five avatars and "…8人赞"; 3 likes show three avatars and "3人赞".
		 */
		final void bindPraises(){
			updatePraiseIcon();

			// Clears earlier avatars so that repeated calls do not stack cells.
			if(praiseGrid.getChildCount() > 0){
				praiseGrid.removeAllViews();
			}

			for (int i = 0; i < praiseList.size() && i < 5; i++) {
				praiseGrid.addView(getPraiseView((BbsPraise) praiseList.get(i), i), i);
			}

			if(praiseList.size() > 5){
				praiseCountText.setText("…" + praiseList.size() + "人赞");
			}else{
				praiseCountText.setText(praiseList.size() + "人赞");
			}
		}

		//更新点赞图标
		private void updatePraiseIcon(){
			// Red icon when isPraised is true, grey otherwise.
			if(isPraised){
				praiseBt.setImageResource(R.drawable.bbs_praise_red);
			}else {
				praiseBt.setImageResource(R.drawable.bbs_praise_grey);
			}
		}
    
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
		
		Intent intent = getIntent();
		bbsId = intent.getIntExtra("BBSID", 0);
		bbsPosition = intent.getIntExtra("BBSPosition", -1);
		// Without BBSID the screen exits before any layout is set, so neither the tasks nor the
		// receiver are started.
		if(bbsId == 0){
			exitToMain();
		}else{
			setContentView(R.layout.activity_bbs_info);
			
			inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			
			memberNameText = (TextView)findViewById(R.id.memberNameText);
			genderText = (TextView)findViewById(R.id.genderText);
			groupNameText = (TextView)findViewById(R.id.groupNameText);
			contentText = (TextView)findViewById(R.id.contentText);
			createTimeText = (TextView)findViewById(R.id.createTimeText);
			replyBt = (TextView)findViewById(R.id.replyBt);
			praiseCountText = (TextView)findViewById(R.id.praiseCountText);
			replyCountText = (TextView)findViewById(R.id.replyCountText);
			replySortText = (TextView)findViewById(R.id.replySortText);
			replySentBt = (TextView)findViewById(R.id.replySentBt);
			depNameText = (TextView)findViewById(R.id.depNameText);
			backBt = (ImageView)findViewById(R.id.backBt);
			optBt = (ImageView)findViewById(R.id.optBt);
			avatarImg = (ImageView)findViewById(R.id.avatarImg);
			oImg = (ImageView)findViewById(R.id.oImg);
			praiseBt = (ImageView)findViewById(R.id.praiseBt);
			
			replyEdit = (EditText)findViewById(R.id.replyText);
			replyLayout = findViewById(R.id.replyLayout);
			scrollV = (CustomScrollView)findViewById(R.id.scrollV);
			imgGrid = (CustomGridView)findViewById(R.id.imgGrid);
			praiseGrid = (TableRow)findViewById(R.id.praiseGrid);
	        replyListView = (CustomListView)findViewById(R.id.replyListView);
	        
	        // The inner grid and reply list have scrolling turned off; only scrollV gets the
	        // scroll listener.
	        imgGrid.setEnableScroll(false);
	        replyListView.setEnableScroll(false);
	        
			scrollV.setScrollListener(scrollListener);

			backBt.setOnClickListener(new BbsInfoOpenClick(this));
			replyBt.setOnClickListener(replyInputListener);
			replyEdit.setOnFocusChangeListener(focusListener);
			replySentBt.setOnClickListener(sendListener);
			replyListView.setOnItemClickListener(replyItemListener);
			replySortText.setOnClickListener(sortListener);

			// Topic details and the reply list are fetched by two separate task runs started one
			// after the other.
			new BbsInfoTask(this).execute(new String[]{"GetInfo"});
			new BbsInfoTask(this).execute(new String[]{"GetBbsReplyList"});
			
			IntentFilter intentFilter = new IntentFilter();
			intentFilter.addAction("BR_BBSAddSubReply");
			receiver = new SubReplyReceiver(this);
			// The receiver exists only on this branch, which is why onDestroy checks for null
			// before unregistering.
			registerReceiver(receiver, intentFilter);
		}
	}
	
	@Override
	public void onDestroy() {
		if (receiver != null){
			unregisterReceiver(receiver);
		}
		super.onDestroy();
	}
	
	// 点击键盘外部
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// On ACTION_DOWN with a focused view that has a window token, the soft keyboard is hidden;
		// the event still goes on to the superclass.
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			if (getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
				inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
			}
		}
		return super.onTouchEvent(event);
	}
}
