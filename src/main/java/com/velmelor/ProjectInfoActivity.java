/*
 * Shows one contest's details and the signed-in member's enrollment state for it. onCreate reads
 * the ProjectID extra, binds the views and the tab pager, and starts a ProjectInfoTask with action
 * GetProjectInfo. onResume starts a CheckStatus task each time the screen comes back. initData
 * renders the project field and setStatus renders statusObj; each does nothing while its field is
 * null. A Boolean posted on EventBus turns dragging of the top layout on or off; onCreate
 * registers for it and onDestroy unregisters.
 */
package com.velmelor;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.bc.adapter.GroupMemberAdapter;
import com.bc.bean.Project;
import com.bc.bean.ProjectMember;
import com.bc.netcore.ResponseResult;
import com.bc.util.DateTextUtils;
import com.bc.util.JsonUtils;
import com.bc.util.SharedPrefs;
import com.bc.widget.ActionClickListener;
import com.bc.widget.CustomListView;
import com.bc.widget.LoadingDialog;
import com.bc.widget.PagerSlidingTabStrip;
import com.bc.widget.dragtoplayout.DragTopLayout;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 竞赛详情
 */
public class ProjectInfoActivity extends FragmentActivity {

	private BaseApplication application;

	private ViewPager viewPager;
	private PagerSlidingTabStrip pagerSlidingTabStrip;
	private DragTopLayout dragLayout;
	/**
	 * Replaced on each setStatus call by the members parsed from the status's pmlist.
	 */
	List projectMemberList = new ArrayList();
	ResponseResult ProjectResult = new ResponseResult();
	ResponseResult EnrollResult = new ResponseResult();
	ResponseResult StatusResult = new ResponseResult();
	/**
	 * Stays 0 when the intent has no ProjectID extra; onCreate then closes the screen.
	 */
	int projectid = 0;
	private CustomListView myGroupList;
	LoadingDialog loadingDialog;
	Project project;
	private ImageView back_btn;
	private ImageView collect_btn;
	private ImageView share_btn;
	private TextView bbsBt;
	private TextView bbsBts;
	private TextView enrollBt;
	private TextView joinBt;
	private TextView createBt;
	private TextView infoBt;
	private RelativeLayout enrollLayout;
	private RelativeLayout joinLayout;
	private RelativeLayout infoLayout;
	private TextView titleText;
	private TextView projectTitleText;
	private TextView orgText;
	private TextView allureText;
	private TextView dateText;
	private TextView infoText;
	private TextView telText;
	private ImageView proImg;
	Context context;
	private GroupMemberAdapter myGroupListApt;
	private int status = 0;
	/**
	 * Only set above 0 by setStatus for team contests; while it is 0, the team BBS button shows a
	 * toast instead of opening the forum.
	 */
	private int groupid = 0;
	int prostatus = 0;
	private int isen = 0;
	int isindividual = 0;
	/**
	 * Status JSON that setStatus reads; while it is null, setStatus leaves the views untouched.
	 */
	JSONObject statusObj;
	/**
	 * Member id from SharedPrefs key "id", 0 if none is stored.
	 */
	int memberid = 0;
	int isimp = 0;


	/**
	 * Writes the project's title, organizer, allure, date range and contact into the header views;
	 * does nothing while project is null.
	 */
	final void initData() {
		if (project != null) {
			titleText.setText(project.getTitle());
			projectTitleText.setText(project.getTitle());
			orgText.setText(project.getOrganizer());
			allureText.setText(project.getAllure());
			// Begin and end timestamps each formatted as yy.MM.dd and joined by " 至 ", e.g.
			// "YY.MM.DD 至 YY.MM.DD".
			dateText.setText(DateTextUtils.formatTimestamp(project.getBegindate(), "yy.MM.dd") + " 至 "
					+ DateTextUtils.formatTimestamp(project.getEnddate(), "yy.MM.dd"));
			telText.setText(project.getLinkman() + " " + project.getLinktel());
			
			// Both BBS buttons get their listener only once project is set: bbsBt opens the
			// contest's forum, bbsBts the team's (its handler reads project.getTitle()).
			bbsBt.setOnClickListener(new BbsOpenClickListener(this));
			bbsBts.setOnClickListener(onBBSClick);
			
			// The image is only requested when the path is non-empty; the path is appended to a
			// fixed prefix, and any exception is logged so a bad image leaves the rest of the page
			// shown.
			if (!TextUtils.isEmpty(project.getMobileimgb())) {
				try {
					ImageLoader.getInstance().displayImage("http://media.example"+project.getMobileimgb(), proImg);
				} catch (Exception ex) {
					Log.e("ProImg", ex.getMessage(),ex);
				}
			}

			if (project.getStatus() == 1 || project.getStatus() == 3 || project.getStatus() != 2) {
			}
		}
	}


	/**
	 * With a team (groupid > 0), opens the team forum with the project id, title and team id,
	 * using request code 1. Otherwise it picks a toast: one for a member already enrolled in an
	 * individual contest, another for having no team.
	 */
	private ActionClickListener onBBSClick = new ActionClickListener() {
		@Override
		public void onActionClick(View v) {

			if ( groupid > 0) {
				Intent i = new Intent(context, MyGroupBBSActivity.class);
				i.putExtra("ProjectID", projectid);
				i.putExtra("ProjectTitle", project.getTitle());
				i.putExtra("TeamID", groupid);
				startActivityForResult(i, 1);
			} else {
				if (isen > 0 && isindividual == 1) {
					Toast.makeText(context, "您已报名本次赛事，无法使用该处居委会！", Toast.LENGTH_LONG).show();
				} else {
					Toast.makeText(context, "您还没有参赛队伍！", Toast.LENGTH_LONG).show();
				}
			}

		}
	};

	/**
	 * Hands each tap to a new MemberItemClickListener2 bound to this activity.
	 */
	private AdapterView.OnItemClickListener groupItemClick = new AdapterView.OnItemClickListener() {
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

			new MemberItemClickListener2(ProjectInfoActivity.this).onItemClick(parent, view, position, id);
		}
	};

	/**
	 * Shows a loading dialog, then starts a ProjectInfoTask with action Enroll.
	 */
	private View.OnClickListener enrollClick = new View.OnClickListener() {
		public void onClick(View v) {

			// ProjectInfoTask's Enroll branch dismisses this dialog, then opens the team list.
			loadingDialog = new LoadingDialog(context, "正在处理中..", R.anim.loading, false);
			loadingDialog.show();
			new ProjectInfoTask(ProjectInfoActivity.this).execute(new String[]{"Enroll"});

		}
	};
	
	private View.OnClickListener backClick = new View.OnClickListener() {
		public void onClick(View v) {
			onBack();
		}
	};

	/**
	 * Drops this activity from the app helper's list, matching pushActivity in onCreate, then
	 * finishes.
	 */
	final void onBack(){
		application.getAppHelper().finishActivity(this);
		finish();
	}
	
	/**
	 * Rebuilds the member list and decides the enroll UI from statusObj. prostatus 1 hides the
	 * enroll area, 3 hides both the enroll and info areas, and 2 shows the enroll area. In case 2
	 * the enroll button only gets a listener when formerid is 0 and either enrollment is still
	 * open to this member or the team list is empty or multiple entries are allowed. Any other
	 * prostatus leaves the layout visibility as it was.
	 */
	final void setStatus() {

		if (statusObj != null) {
			try {
				// Reset first so a team id from an earlier status does not survive one for an
				// individual contest.
				groupid = 0;
				// shown again on each call: a state that hid it may have passed since
				enrollBt.setVisibility(View.VISIBLE);
				prostatus = statusObj.getInt("prostatus");
				isen = statusObj.getInt("isen");
				isindividual = statusObj.getInt("isindividual");
				if (this.isindividual == 0) {
					groupid = statusObj.getInt("groupid");
				}
				
				// The adapter is rebuilt around the new list on every call rather than reusing the
				// old one.
				projectMemberList = (List) JsonUtils.parseList(statusObj.getString("pmlist"), List.class,ProjectMember.class);
				myGroupListApt = new GroupMemberAdapter(context, projectMemberList);
				myGroupList.setAdapter(myGroupListApt);
				myGroupList.setOnItemClickListener(groupItemClick);
						
				if (this.prostatus == 1) {
					enrollLayout.setVisibility(View.GONE);

				} else if (this.prostatus == 2) {

					// Individual contest: with formerid 0, the button stays active if isen is 0 or
					// no members are listed. Otherwise the area is shown but the button is hidden.
					if (this.isindividual == 1) {// 个人赛
						if (statusObj.getInt("formerid") == 0) {
							if (isen == 0) {
								enrollLayout.setVisibility(View.VISIBLE);
								enrollBt.setOnClickListener(enrollClick);
							} else if (projectMemberList.size() == 0) {
								enrollLayout.setVisibility(View.VISIBLE);
								enrollBt.setOnClickListener(enrollClick);

							} else {
								enrollLayout.setVisibility(View.VISIBLE);
								enrollBt.setVisibility(View.GONE);

							}

						} else {
							enrollLayout.setVisibility(View.VISIBLE);
							enrollBt.setVisibility(View.GONE);
						}
					} else {// 团队赛
						// Team contest example: formerid 0, two listed members and isallowmulit 0
						// fall through to the else branch, so the button is hidden.
						if (statusObj.getInt("formerid") == 0) {
							if (projectMemberList.size() == 0
									|| statusObj.getInt("isallowmulit")==1) {
								enrollLayout.setVisibility(View.VISIBLE);
								enrollBt.setOnClickListener(enrollClick);

							} else {
								enrollLayout.setVisibility(View.VISIBLE);
								enrollBt.setVisibility(View.GONE);

							}
						} else {
							enrollLayout.setVisibility(View.VISIBLE);
							enrollBt.setVisibility(View.GONE);
						}
					}
				} else if (this.prostatus == 3) {
					enrollLayout.setVisibility(View.GONE);
					infoLayout.setVisibility(View.GONE);
				}
			} catch (JSONException e) {
				// A missing or mistyped key throws here. Fields and views already changed earlier
				// in this call keep their new values.
				Log.e("ProjectInfo", e.getMessage());
			}
		
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		application = (BaseApplication) getApplication();
		// Registers this activity with the app helper; onBack removes it again.
		application.getAppHelper().pushActivity(this);
		
		context = this;

		projectid = getIntent().getIntExtra("ProjectID", 0);
		if (projectid == 0) {
			// Without a project id, the whole view setup below is skipped.
			onBack();
		} else {
			memberid = SharedPrefs.getInt(this,
					"id", 0);
		

		setContentView(R.layout.activity_project_info);

		titleText = (TextView) findViewById(R.id.titleText);
		projectTitleText = (TextView) findViewById(R.id.projectTitleText);
		orgText = (TextView) findViewById(R.id.orgText);
		telText = (TextView) findViewById(R.id.telText);
		allureText = (TextView) findViewById(R.id.allureText);
		dateText = (TextView) findViewById(R.id.dateText);

		myGroupList = (CustomListView) findViewById(R.id.myGroupList);
		back_btn = (ImageView) findViewById(R.id.backBt);
		share_btn = (ImageView) findViewById(R.id.shareBt);
		collect_btn = (ImageView) findViewById(R.id.collectBt);
		proImg = (ImageView)findViewById(R.id.proImg);
		
		back_btn.setOnClickListener(backClick);
		
		enrollBt = (TextView) findViewById(R.id.enrollBt);
		joinBt = (TextView) findViewById(R.id.joinBt);
		createBt = (TextView) findViewById(R.id.createBt);
		infoBt = (TextView) findViewById(R.id.infoBt);
		bbsBt = (TextView)findViewById(R.id.bbsBt);
		bbsBts = (TextView)findViewById(R.id.bbsBts);
		// The info button's clicks go to ApplyClickListener, which is given this activity.
		infoBt.setOnClickListener(new ApplyClickListener(this));

		enrollLayout = (RelativeLayout) findViewById(R.id.enrollLayout);
		joinLayout = (RelativeLayout) findViewById(R.id.joinLayout);
		infoLayout = (RelativeLayout) findViewById(R.id.infoLayout);


		viewPager = (ViewPager) findViewById(R.id.view_pager);
		dragLayout = (DragTopLayout) findViewById(R.id.drag_layout);

		myGroupList.setEnableScroll(false);

		pagerSlidingTabStrip = (PagerSlidingTabStrip) findViewById(R.id.tabs);
		pagerSlidingTabStrip.setShouldExpand(true);
		pagerSlidingTabStrip.setIndicatorColorResource(R.color.blue);
		pagerSlidingTabStrip.setIndicatorHeight(4);
		pagerSlidingTabStrip.setUnderlineColorResource(R.color.grey);
		pagerSlidingTabStrip.setUnderlineHeight(2);
		pagerSlidingTabStrip.setDividerColorResource(R.color.transpare);
		
		ProjectTabAdapter adapter = new ProjectTabAdapter(this,getSupportFragmentManager());
		viewPager.setAdapter(adapter);
		pagerSlidingTabStrip.setViewPager(viewPager);

		// Loads the project itself; the member status comes from the CheckStatus task started in
		// onResume.
		new ProjectInfoTask(this).execute(new String[]{"GetProjectInfo"});
		
		// Registered after dragLayout is bound, so onEvent never sees it unset.
		de.greenrobot.event.EventBus.getDefault().register(this);
	}}

	@Override
	public void onDestroy(){
		de.greenrobot.event.EventBus.getDefault().unregister(this);
		super.onDestroy();
	}
	
	/**
	 * EventBus 2 delivers any posted Boolean to this onEvent method by its name and parameter
	 * type; true enables drag touches on the top layout, false disables them.
	 */
	public void onEvent(Boolean onoff){
		dragLayout.setTouchEnabled(onoff);
	}
	
	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Runs after onCreate and again on every return to this screen, so the status reflects
		// changes made in screens opened from here.
		new ProjectInfoTask(this).execute(new String[]{"CheckStatus"});
	}

}
